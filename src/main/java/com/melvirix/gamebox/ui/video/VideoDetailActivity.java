/*
 * Shows one video from the item passed under the "url" extra: it plays the clip, fills in the
 * game's details and runs a scrolling comment overlay on top of the player. onCreate calls
 * initView, which binds views and click handlers and then runs initData and initDanmu in that
 * order. The overlay only gets its comments once the view reports it is prepared, through the
 * callback set in initDanmu. isShowDanmu is shared by initData and changeDanmu to keep the
 * overlay's visibility and toggle icon in step. onPause releases the player and pauses the
 * overlay, and onResume restarts both.
 */
package com.melvirix.gamebox.ui.video;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.dialog.ShareDialog;
import com.melvirix.gamebox.ui.BaseActivity;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Util;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
    private MyGSYVideoPlayer player;
    private ImageView ivGame, ivBack,ivDanmu;
    private TextView tvGame, tvGood, tvComment, tvShare, tvIntroduce;
    private LinearLayout benefitLayout;
    private VideoResult.CBean.ListsBean data;
    private DanmakuView mDanmakuView;
    private DanmakuContext danmakuContext;
    /**
     * Starts true, so the overlay is shown when the screen opens; changeDanmu flips it on each
     * tap.
     */
    private boolean isShowDanmu=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorBlack).statusBarDarkFont(false).init();
        // The item is Serializable and is sent under the "url" key by the list screens; every
        // later method reads its fields.
        data = (VideoResult.CBean.ListsBean) getIntent().getSerializableExtra("url");
        initView();
    }

    private void initView() {
        mDanmakuView = findViewById(R.id.danmu);
        player = findViewById(R.id.video_player);
        ivGame = findViewById(R.id.iv_game);
        tvGame = findViewById(R.id.tv_game);
        benefitLayout = findViewById(R.id.ll_benefit);
        tvGood = findViewById(R.id.tv_good);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        tvIntroduce = findViewById(R.id.tv_introduce);
        ivDanmu=findViewById(R.id.iv_danmu);
        ivDanmu.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(this);
        ivGame.setOnClickListener(this);
        tvGame.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        initData();
        initDanmu();
    }

    private void initData() {
        // Each benefit word gets its index, which Util.addBenefitWord receives along with the
        // text.
        for (int i = 0; i < data.getFuli().size(); i++) {
            Util.addBenefitWord(this, i, data.getFuli().get(i), benefitLayout);
        }
        tvGood.setText(data.getGood());
        tvComment.setText(data.getCommentsnum());
        tvGame.setText(data.getGamename());
        tvShare.setText(data.getShare());
        tvIntroduce.setText(data.getExcerpt());
        Glide.with(this).load(data.getGameicon()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).circleCrop().into(ivGame);

        mDanmakuView=findViewById(R.id.danmu);
        player=findViewById(R.id.video_player);
        // The player gets the same overlay view and context that initDanmu sets up, so both work
        // on one overlay.
        player.setDanmakuContext(danmakuContext);
        player.setDanmakuView(mDanmakuView);
        player.setUp(data.getUrl(), false, "");
        player.getTitleTextView().setVisibility(View.GONE);
        player.getFullscreenButton().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.GONE);
        if (isShowDanmu) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }
        player.getBackButton().setImageResource(R.mipmap.video_back);//修改全屏状态的返回键的图标
        // Turns off the player's touch gestures on this screen.
        player.setIsTouchWiget(false);
        player.startPlayLogic();
        // The same comment list also feeds sendDanmu once the overlay is prepared.
        player.setDanmus(data.getComments());
    }


    /**
     * Builds the overlay settings: at most 3 rows of right-to-left scrolling items, and a 40
     * margin between items. Text is scaled and scroll speed raised by a factor of 1.2. Items are
     * drawn through BackgroundCacheStuffer. Only when the view exists does it attach the callback
     * and prepare it.
     */
    private void initDanmu() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Scrolling and fixed-top items are both added to the map passed to preventOverlapping.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext = DanmakuContext.create();
        // 描边样式
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(this), new BaseCacheStuffer.Proxy() {
                    @Override
                    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
                    }

                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                        if (danmaku.text instanceof Spanned) {
                            // 图文混合的Span，释放时还原为纯文本
                            danmaku.text = "";
                        }
                    }
                })
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // prepare() is asynchronous; items are added only from here, after the view is
                    // ready.
                    startDanmu();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {

                }
            });
            // The parser yields an empty set, so the overlay starts with nothing and every item
            // comes from addDanmaku.
            mDanmakuView.prepare(createParser(),danmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }

    }

    private BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * isPrepared() is checked again so start() and the item adds run only on a view that is ready.
     */
    private void startDanmu(){
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            LogUtils.e("开始弹幕");
            mDanmakuView.start();
           sendDanmu();
        }
    }
    /**
     * The index of each comment is its delay in seconds, so the comments come one second apart.
     */
    private void sendDanmu(){
        for (int i = 0; i < data.getComments().size(); i++) {
            addDanmaku(data.getComments().get(i),i);
        }
    }
    /**
     * Schedules one scrolling item at second seconds after the overlay's current time. For
     * example, if the current time is 5000 ms and second is 2, the item is timed at 5000 + 2 *
     * 1000 = 7000 ms. When the factory returns null or there is no view, it logs and adds nothing.
     */
    private void addDanmaku(String text,int second) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmaku == null || mDanmakuView == null) {
            LogUtils.e("mDanmakuView为空");
            return;
        }
        danmaku.text =text;
        danmaku.padding = 5;
        danmaku.priority = 0;
        // isLive false means the item is placed by its set time and not drawn at once.
        danmaku.isLive = false;
        danmaku.setTime(mDanmakuView.getCurrentTime() + second * 1000);
        danmaku.textSize = 25f ;
        danmaku.textColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_game:
            case R.id.tv_game:
                // gameid is a string; Integer.valueOf throws NumberFormatException if it is not
                // numeric.
                Util.skipGame(this, Integer.valueOf(data.getGameid()), false);
                break;
            case R.id.iv_danmu:
                changeDanmu();
                break;
            case R.id.tv_comment:
                new VideoCommentDialog(this, data.getGameid()).show();
                break;
            case R.id.tv_share:
                new ShareDialog(this).setTitle(data.getGamename())
                        .setDescribe(data.getDescription())
                        .setUrl(data.getShare_page())
                        .setImgUrl(data.getVideo_pic())
                        .show();
                break;
        }
    }

    /**
     * Toggles the flag, the icon and the overlay together. hide() only stops drawing, so scheduled
     * items stay queued.
     */
    private void changeDanmu() {
        if (isShowDanmu) {
            isShowDanmu = false;
            ivDanmu.setImageResource(R.mipmap.ic_danmu_close);
            mDanmakuView.hide();
        } else {
            isShowDanmu = true;
            ivDanmu.setImageResource(R.mipmap.ic_danmu_open);
            mDanmakuView.show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (player!=null) {
            // onPause releases the player, so on return this presses the start button one second
            // later if playback has not resumed and the screen is still in front.
            player.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !player.isInPlayingState())
                        player.getStartButton().performClick();
                }
            }, 1000);
        }


        if (mDanmakuView != null) {
            // The context is handed to the player again, since onPause released it.
            player.setDanmakuContext(danmakuContext);
            mDanmakuView.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player!=null) {
            // The player is released as well as paused, which is why onResume has to restart
            // playback.
            player.onVideoPause();
            player.release();
        }
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause only pauses the comment overlay; the screen's end releases it.
        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
    }
}
