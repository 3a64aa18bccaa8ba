/*
 * Lists either the user's fans or the users they follow, chosen by the "type" extra, with
 * pull-to-refresh and load-more. Both of these and the first load call getData, which shares the
 * page counter. A refresh resets the counter to 1 so the response replaces the list. Tapping a row
 * opens PersonActivity with that user's username and uid.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityFansBinding;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;

import okhttp3.Request;

/** My fans, or (extra "type" = TYPE_CARE) the users I follow; a row opens that user's page. */
public class FansActivity extends BaseDataBindingActivity<ActivityFansBinding> {
    /**
     * This value, like TYPE_CARE, is passed straight to getFansList as the list type.
     */
    public static final int TYPE_FANS = 1;
    public static final int TYPE_CARE = 2;
    private int type;
    private int page = 1;
    private ListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void init() {
        // Any value other than TYPE_CARE gets the fans title, but the raw value is still sent to
        // the server.
        type = getIntent().getIntExtra("type", TYPE_FANS);
        mBinding.navigation.setTitle(type == TYPE_CARE ? "我的关注" : "我的粉丝");
        adapter = new ListAdapter();
        mBinding.rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        adapter.setEmptyView(R.layout.layout_empty);
        // Both the username and the uid of the tapped row are passed to PersonActivity.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, PersonActivity.class)
                .putExtra("username", adapter.getItem(position).getUsername())
                .putExtra("uid", adapter.getItem(position).getUid())));
        // A refresh restarts from page 1, so its response replaces the whole list.
        mBinding.refresh.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        getData();
    }

    private void getData() {
        NetWork.getInstance().getFansList(type, page, new ResultCallback<FansResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh spinner is cleared on both success and failure, so it never stays
                // spinning.
                mBinding.refresh.setRefreshing(false);
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(FansResult response) {
                mBinding.refresh.setRefreshing(false);
                // A missing C is treated as a failure and the page is not advanced, so a retry
                // asks for the same page.
                if (response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 covers both the first load and every refresh.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                page++;
                // For example, with total_page 2, the response for page 2 ends load-more, while
                // earlier pages allow another request.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Implementing LoadMoreModule is what gives getLoadMoreModule a working module for this
     * adapter.
     */
    private static class ListAdapter extends BaseQuickAdapter<FansResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(R.layout.item_fans);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansResult.CBean.ListsBean item) {
            helper.setText(R.id.tv_name, item.getNicename());
            // The avatar is cropped to a circle, and ic_user is shown while loading and when
            // loading fails.
            Glide.with(getContext()).load(item.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop())
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
