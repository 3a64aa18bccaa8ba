/*
 * Binds game rows that each hold a video player, along with the icon, tag, score, intro text and
 * benefit words. When attached, the adapter adds a scroll listener that releases all GSY videos on
 * every change of scroll state, so playback stops as soon as the list starts or stops moving.
 */
package com.melvirix.gamebox.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.WancmsStandardPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.jetbrains.annotations.NotNull;

public class HallVideoGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> implements LoadMoreModule {
    public HallVideoGameAdapter() {
        super(R.layout.item_hall_game_video);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        //加载游戏图片
        ImageView icon = helper.getView(R.id.game_item_sdv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(options)
                .into(icon);
        helper.setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag()))
                .setText(R.id.game_item_discount, item.getGame_tag());
        // For example, a scoreavg of 4.5 is shown as "4.5分".
        helper.setText(R.id.tv_score, item.getScoreavg() + "分");
        //游戏导语
        if (item.getH5() == 1) {
            // H5 games leave out the size. For example, typeword "RPG" with downloadnum 1200 gives
            // "RPG 1200人在玩", and a 56M game gives "RPG 56M 1200人在玩".
            helper.setText(R.id.game_intro,
                    item.getTypeword()
                            + " "
                            + item.getDownloadnum()
                            + "人在玩");
        } else {
            helper.setText(R.id.game_intro,
                    item.getTypeword()
                            + " "
                            + item.getGamesize()
                            + " "

                            + item.getDownloadnum()
                            + "人在玩");
        }
        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // Cleared first so a recycled row does not keep the previous game's benefit words.
        ll_benefit.removeAllViews();//优惠信息
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll_benefit);
            }
        }
        WancmsStandardPlayer player = helper.getView(R.id.player);
        // Clips drawing to the view's outline, so the video follows the outline's shape.
        player.setClipToOutline(true);
        // Passes the video URL and pic4 to the player's setUp.
        player.setUp(item.getVideoUrl(), item.getPic4());
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // getRecyclerView is read after super.onAttachedToRecyclerView. The listener calls
        // GSYVideoManager.releaseAllVideos for every state change (dragging, settling, idle), and
        // that call is not limited to this list's players.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GSYVideoManager.releaseAllVideos();
            }
        });
    }
}
