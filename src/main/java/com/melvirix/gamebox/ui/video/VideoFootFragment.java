/*
 * Shows the user's video history in a two-column grid, with swipe-to-refresh and paging. The
 * adapter wraps the data list itself, so each change to it is followed by notifyDataSetChanged.
 * page is moved on when a request is sent and put back by that request's callback if it fails.
 * Refresh restarts from page 1. Tapping a card opens its game, and tapping its cover opens
 * VideoDetailActivity.
 */
package com.melvirix.gamebox.ui.video;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentRefreshRvBinding;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class VideoFootFragment extends BaseFragment<FragmentRefreshRvBinding> {
    private VideoFootAdapter footAdapter;
    /**
     * The adapter holds this same list instance, so it is only cleared or added to, never
     * replaced.
     */
    private final List<VideoResult.CBean.ListsBean> data = new ArrayList<>();
    /**
     * The page the next request will ask for.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_rv;
    }

    @Override
    protected void init() {
        // The spinner is shown for the first load and turned off by either callback.
        mBinding.srl.setRefreshing(true);
        mBinding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and starts again from page 1; page++ sends 1 and leaves 2 for
                // the next load-more.
                page = 1;
                data.clear();
                footAdapter.notifyDataSetChanged();
                getVideoLikeList(page++);
            }
        });
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        footAdapter = new VideoFootAdapter(R.layout.item_video_foot, data);
        footAdapter.addChildClickViewIds(R.id.iv);
        mBinding.rv.setAdapter(footAdapter);
        footAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(mContext, Integer.valueOf(footAdapter.getItem(position).getGameid()), false);
        });
        footAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                // The item is read from the shared list at the tapped position and travels under
                // the "url" key, which VideoDetailActivity reads.
                intent.putExtra("url", data.get(position));
                getContext().startActivity(intent);
            }
        });

        footAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances when the request is sent; a failed request sets it back.
                getVideoLikeList(page++);
            }
        });
        // The first load sends page 1 and leaves the counter at 2.
        getVideoLikeList(page++);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !MyApplication.isLogined)
            Util.toast(getContext(), "请登录后再查看视频足迹");
    }

    /**
     * The parameter hides the field, so VideoFootFragment.this.page is used to put the counter
     * back on failure. For example, a failed request for page 3 sets the field from 4 back to 3,
     * so the next load-more asks for page 3 again.
     */
    private void getVideoLikeList(int page) {
        NetWork.getInstance().getVideoLikeList(page, new ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.srl.setRefreshing(false);
                VideoFootFragment.this.page = page;
                footAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoResult response) {
                mBinding.srl.setRefreshing(false);
                // A response without its payload is treated like a failed request.
                if (response.getC() == null) {
                    VideoFootFragment.this.page = page;
                    footAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Every page, the first included, is added to the list; refresh relies on its own
                // clear() to start over.
                data.addAll(response.getC().getLists());
                footAdapter.notifyDataSetChanged();
                // The end of paging is reached when the server's current page is at or past its
                // total.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    footAdapter.getLoadMoreModule().loadMoreEnd();
                } else footAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }
}
