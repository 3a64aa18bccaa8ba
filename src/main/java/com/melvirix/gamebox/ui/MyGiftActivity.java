/*
 * Lists the gift codes the user has claimed, page by page, with a button on each row. initView
 * wires back navigation and sets up the adapter, then fetches page 1 for MyApplication.id. The
 * button's child click copies the row's card info. The adapter's load-more calls getData again
 * with the advanced page. The server's data sits under response.getC(): a reply without it counts
 * as a failed load, and network errors are also passed to netFailed.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.MyGift;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class MyGiftActivity extends BaseActivity {


    private ListAdapter listAdapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        APPUtil.settoolbar(getWindow(), this);
    }


    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        initRv();

        getData();
    }

    private void initRv() {
        RecyclerView rv = findViewById(R.id.mygift_rv);
        // Tells the RecyclerView that changes to its contents do not change its own size, so it
        // can skip re-measuring itself.
        rv.setHasFixedSize(true);

        listAdapter = new ListAdapter(null);
        // Only clicks on the btn_download view reach the child-click listener set below.
        listAdapter.addChildClickViewIds(R.id.btn_download);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // Copies the clicked row's card info text.
            Util.copyString(this, listAdapter.getItem(position).getCard_info());
        }));
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData() {
        // Requests the gift list for the user id held in MyApplication.id at the current page.
        NetWork.getInstance().getMygiftUrl(MyApplication.id, page, new ResultCallback<MyGift>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(MyGift response) {

                // A reply without its C part is treated as a failed load, and page is not
                // advanced.
                if (response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                if (page == 1) {
                    // Page 1 replaces the rows; later pages are appended only when their list is
                    // non-null and non-empty.
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                        listAdapter.addData(response.getC().getLists());
                    }
                }
                page++;
                // Using >= ends loading once now_page reaches total_page, for example page 3 of 3.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private class ListAdapter extends BaseQuickAdapter<MyGift.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter(List<MyGift.CBean.ListsBean> data) {
            super(R.layout.item_gift, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyGift.CBean.ListsBean item) {
            // The same placeholder is shown while the image loads and when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder);
            Glide.with(getContext())
                    .load(item.getCard_image())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.game_item_sdv));
            // The card info is inserted into the gift_text1 format string; the time is shown as
            // received.
            helper.setText(R.id.tv_content, item.getName())
                    .setText(R.id.game_tv_size, String.format(getString(R.string.gift_text1), item.getCard_info()))
                    .setText(R.id.game_tv_content, item.getTime());
        }
    }
}
