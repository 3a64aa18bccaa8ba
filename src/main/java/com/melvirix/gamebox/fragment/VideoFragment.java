/*
 * Loads a paged video list into a vertically paging RecyclerView and plays whichever page the
 * layout manager reports as selected, binding that page's player to the item's URL and comments.
 * The pager listener sends page releases and selections here, and the player and mDanmakuView
 * fields keep the views last looked up so tab events and lifecycle callbacks can pause or resume
 * them. Tab changes arrive through EventBus and update mainTab, which playVideo checks before it
 * starts playback. getData runs once at init and then again for each load-more request until the
 * server reports the last page.
 */
package com.melvirix.gamebox.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseLazyLoadFragment;
import com.melvirix.gamebox.databinding.FragmentVideo1Binding;
import com.melvirix.gamebox.dialog.ShareDialog;
import com.melvirix.gamebox.domain.EventBean;
import com.melvirix.gamebox.domain.EventType;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.video.MyGSYVideoPlayer;
import com.melvirix.gamebox.ui.video.PagerLayoutManager;
import com.melvirix.gamebox.ui.video.VideoAdapter;
import com.melvirix.gamebox.ui.video.VideoCommentDialog;
import com.melvirix.gamebox.ui.video.VideoFavoriteActivity;
import com.melvirix.gamebox.ui.video.VideoResult;
import com.melvirix.gamebox.util.Util;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Vertical, one-item-per-page video feed. The selected page plays, a page that leaves is released,
 * and playback starts by itself only while the home tab value in mainTab is 2.
 */
public class VideoFragment extends BaseLazyLoadFragment<FragmentVideo1Binding> implements View.OnClickListener {

    VideoAdapter videoAdapter;
    /**
     * Only advanced after a successful response, so a failed load-more retries the same page.
     */
    int page = 1;//下一页的页数
    PagerLayoutManager manager;
    private DanmakuView mDanmakuView;
    private MyGSYVideoPlayer player;
    /**
     * Starts at 0, so no video starts by itself until a tab event carrying 2 arrives.
     */
    int mainTab = 0;//当前显示的fragment


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a sticky subscriber, registering here delivers the latest tab event at once, so
        // mainTab is set before the first video is bound; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_1;
    }


    @Override
    protected void initFragment() {
        // Danmaku starts visible; playVideo and the iv_danmu toggle both read this bound flag.
        mBinding.setShow(true);
        mBinding.setOnClick(this);
        initRv();
        // Loads page 1, whose result replaces the adapter's data.
        getData();
    }

    private void initRv() {
        // Starts with no data; getData fills it.
        videoAdapter = new VideoAdapter(null);
        mBinding.rv.setAdapter(videoAdapter);
        // Load-more reuses getData, which requests whatever value page holds at that moment.
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        videoAdapter.addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_game, R.id.iv_game);
        // Each branch reads the tapped row's item by position; the game title and the game icon
        // share one action.
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_share:
                    new ShareDialog(getAttachActivity()).setTitle(videoAdapter.getItem(position).getGamename())
                            .setDescribe(videoAdapter.getItem(position).getDescription())
                            .setUrl(videoAdapter.getItem(position).getShare_page())
                            .setImgUrl(videoAdapter.getItem(position).getGameicon())
                            .show();
                    break;
                case R.id.tv_comment:
                    new VideoCommentDialog(getAttachActivity(), videoAdapter.getItem(position).getGameid()).show();
                    break;
                case R.id.tv_game:
                case R.id.iv_game:
                    Util.skipGame(getAttachActivity(), videoAdapter.getItem(position).getGameid(), false);
                    break;
            }

        });


        manager = new PagerLayoutManager(getAttachActivity(), OrientationHelper.VERTICAL);
        mBinding.rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // Plays the first item when the layout first completes, which relies on the list
                // already holding data.
                playVideo(0, view);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                // Releases the player of the page that scrolled away and clears the danmaku from
                // the danmaku view last bound.
                player = view.findViewById(R.id.video_player);
                if (player != null) {
                    player.release();
                }
                if (mDanmakuView != null) {
                    mDanmakuView.removeAllDanmakus(true);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                playVideo(position, view);
            }
        });
    }

    private void getData() {
        NetWork.getInstance().getVideoList(page, new ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                videoAdapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(VideoResult response) {
                // A missing body or list is handled like a network error: the footer shows a
                // failure and page is not advanced.
                if (response.getC() == null || response.getC().getLists() == null) {
                    videoAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    videoAdapter.setNewInstance(response.getC().getLists());
                } else {
                    videoAdapter.addData(response.getC().getLists());
                }
                page++;

                // Example: with now_page 3 and total_page 3 the footer switches to its end state
                // and load-more stops calling getData; with now_page 2 of 3 it stays armed for the
                // next request.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    videoAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    videoAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Binds the page's player and danmaku view to the item at position and stores both in the
     * fields so pause, resume and release reach the current page.
     */
    private void playVideo(final int position, View view) {
        mDanmakuView = view.findViewById(R.id.danmu);
        player = view.findViewById(R.id.video_player);

        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setVisibility(View.GONE);
        // The danmaku context comes from the adapter, while each page supplies its own
        // DanmakuView.
        player.setDanmakuContext(videoAdapter.getDanmakuContext());
        player.setDanmakuView(mDanmakuView);
        player.setUp(videoAdapter.getItem(position).getUrl(), false, "");
        player.setIsTouchWiget(false);
        player.setDanmus(videoAdapter.getItem(position).getComments());
        if (mainTab == 2) {
            player.startPlayLogic();
        }

        // Applies the current toggle to the newly bound view, because the toggle only changes the
        // view that was current when it was tapped.
        if (mBinding.getShow()) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }

        //视频播放完成回调
        player.setFinishListener(() -> {
            //播放下一个
            if (position < videoAdapter.getData().size() - 1) {
                // Example: with 10 items, finishing position 9 does nothing, while finishing
                // position 3 scrolls to 4; the lambda keeps the position passed when it was set.
                mBinding.rv.smoothScrollToPosition(position + 1);
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_favorite) {
            Util.skipWithLogin(getAttachActivity(), VideoFavoriteActivity.class);
        } else if (v.getId() == R.id.iv_danmu) {
            // Flips the flag that playVideo reads for later pages and applies it to the current
            // danmaku view at once.
            mBinding.setShow(!mBinding.getShow());
            if (mDanmakuView != null) {
                mDanmakuView.setVisibility(mBinding.getShow() ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Handles only events of type EventType.首页切换 on the main thread: it stores the value, pauses
     * the current video and danmaku for any value other than 2, and resumes them for 2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventComments(EventBean<Integer> eventBean) {
        if (eventBean.getEventType() == EventType.首页切换) {
            mainTab = eventBean.getMessage();
            if (eventBean.getMessage() != 2) {
                if (player != null) {
                    player.onVideoPause();
                }
                if (mDanmakuView != null) {
                    mDanmakuView.pause();
                }
            } else {
                if (player != null) {
                    player.onVideoResume();
                }
                if (mDanmakuView != null) {
                    mDanmakuView.resume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once prepared, the danmaku view is released here and not only paused; the player is only
        // paused.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
            mDanmakuView.release();
        }
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            log("eventbus unregister");
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
