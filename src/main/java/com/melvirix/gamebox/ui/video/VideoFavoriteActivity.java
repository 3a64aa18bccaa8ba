/*
 * Lists the user's liked videos in a two-column grid, fetched page by page. The first page
 * replaces the list and later pages are added to it. The page counter moves on only after a page
 * loads, so a failed load retries the same page. Tapping a card opens its game, and tapping its
 * cover opens VideoDetailActivity.
 */
package com.melvirix.gamebox.ui.video;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

public class VideoFavoriteActivity extends BaseDataBindingActivity<ActivityRvBinding> {

    private VideoFootAdapter footAdapter;
    /**
     * The next page to request, starting at 1.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        immersion(R.color.colorBlack, false);
        mBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.colorBlack));
        mBinding.navigation.setTitle(getString(R.string.video_tab2));
        mBinding.navigation.setBackgroundColor(Color.TRANSPARENT);
        mBinding.navigation.setIconTint(Color.WHITE);
        mBinding.navigation.setTextColor(Color.WHITE);
        // No list is passed, so the adapter starts empty and is filled by the first response.
        footAdapter = new VideoFootAdapter(R.layout.item_video_foot, null);
        // Only the cover is registered, so child clicks come from it and any other tap on the card
        // counts as an item click.
        footAdapter.addChildClickViewIds(R.id.iv);
        mBinding.rv.setAdapter(footAdapter);
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 2));

        footAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(this, Integer.valueOf(footAdapter.getItem(position).getGameid()), false);
        });

        footAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv) {
                Intent intent = new Intent(this, VideoDetailActivity.class);
                // The item travels under the "url" key, which VideoDetailActivity reads back as
                // its data.
                intent.putExtra("url", footAdapter.getItem(position));
                startActivity(intent);
            }
        });
        // The load-more module calls this when the list is scrolled near its end; it fetches the
        // current page.
        footAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData();
        });
        getData();
    }

    private void getData() {
        NetWork.getInstance().getVideoLikeList(page, new ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // page is left as is, so the next load-more asks for the same page again.
                footAdapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(VideoResult response) {
                // A missing body, payload or list counts as a failed load, and the counter stays
                // put.
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    footAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1)
                    footAdapter.setNewInstance(response.getC().getLists());
                else
                    footAdapter.addData(response.getC().getLists());
                page++;
                // Paging stops once the server's current page reaches its total. For example,
                // now_page 3 of total_page 3 ends it, while 2 of 3 lets another load happen.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    footAdapter.getLoadMoreModule().loadMoreEnd();
                } else footAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }
}
