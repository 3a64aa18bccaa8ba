/*
 * Lists the user's exchange records page by page, with pull-to-refresh and load-more both driven
 * by getData and the shared currentPage. Each row is either a code record (type "1") or an item
 * that needs a delivery address, and its action button acts on that. For a code the action copies
 * it; for an item it opens an address dialog whose submission goes to submitAddress, and a
 * successful submit reloads from page 1 so the row shows the new state.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.dialog.AddressDialog;
import com.melvirix.gamebox.domain.ExchageRecordResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import java.util.List;

import okhttp3.Request;

public class ExchageRecordActivity extends BaseActivity {

    /**
     * Next page to load; reset to 1 by pull-to-refresh and by a successful address submit, and
     * advanced after each response that has a body.
     */
    private int currentPage = 1;
    private RecyclerView recyclerView;
    private ListAdapter listAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchage_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(R.id.navigation_title, R.id.iv_back, getString(R.string.mall_text7));
        recyclerView = findViewById(R.id.mall_exchage_rv);
        // The adapter must exist before getData, since the response callback writes into it.
        initRv();
        getData();

        swipeRefreshLayout = findViewById(R.id.mall_exchage_srl);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            getData();
        });
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setEmptyView below shows layout_empty while the list is empty.
        listAdapter = new ListAdapter(null);
        // Registering tv_action is what makes the child click listener fire for that view.
        listAdapter.addChildClickViewIds(R.id.tv_action);
        recyclerView.setAdapter(listAdapter);

        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);

        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchageRecordResult.CBean.ListsBean listsBean = listAdapter.getItem(position);
            // getItem gives null for a position outside the data, so the handler stops there.
            if (listsBean == null) {
                return;
            }
            if (view.getId() == R.id.tv_action) {
                if ("1".equals(listsBean.getType())) { //礼包码

                    // An empty code gets a toast instead of copying an empty string.
                    if (TextUtils.isEmpty(listsBean.getIntegral_number())) {
                        Util.toast(mContext, R.string.mall_text13);
                    } else {
                        Util.copyString(mContext, listsBean.getIntegral_number());
                    }

                } else { //礼物
                    // The second argument tells the dialog whether this record has no address yet;
                    // setText prefills the stored name, phone and address.
                    new AddressDialog((FragmentActivity) mContext, TextUtils.isEmpty(listsBean.getAddress()))
                            .setListener((name, phone, address) -> {
                                submitAddress(listsBean.getLid(), name, phone, address);
                            })
                            .setText(listsBean.getRealname(), listsBean.getTel(), listsBean.getAddress())
                            .show();
                }
            }
        });
    }

    /**
     * Sends the filled address for record lid; the server message is shown either way, and only a
     * = 1 triggers a reload from page 1.
     */
    private void submitAddress(String lid, String name, String phone, String address) {
        GetDataImpl.getInstance(this).submitAddress(lid, name, phone, address, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                if (response.getA() == 1) {
                    currentPage = 1;
                    getData();
                }
            }
        });
    }

    private void getData() {
        NetWork.getInstance().getExchageRecordUrl(MyApplication.id, currentPage, new ResultCallback<ExchageRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stop the refresh spinner on both paths so a failed pull does not leave it
                // spinning.
                swipeRefreshLayout.setRefreshing(false);
                listAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(ExchageRecordResult response) {
                swipeRefreshLayout.setRefreshing(false);
                // With no body, paging is marked failed and currentPage stays, so load-more
                // retries the same page.
                if (response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                // Page 1 always replaces the data, so a refresh with an empty list clears old
                // rows; later pages append only when they have rows.
                if (currentPage == 1) {
                    listAdapter.setNewData(response.getC().getLists());
                } else if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                    listAdapter.addData(response.getC().getLists());
                }
                currentPage++;
                // Load-more ends once the server's current page reaches the total, e.g. page 2 of
                // 2 calls loadMoreEnd.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the load-more module used through
     * getLoadMoreModule.
     */
    class ListAdapter extends BaseQuickAdapter<ExchageRecordResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter(List<ExchageRecordResult.CBean.ListsBean> data) {
            super(R.layout.item_mall_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExchageRecordResult.CBean.ListsBean item) {
            // Item image is center-cropped with corners rounded by the dp_5 dimension, and shows
            // the placeholder while loading or on error.
            Glide.with(getContext())
                    .load(item.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .centerCrop()
                            .transform(new RoundedCorners(ExchageRecordActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_5))))
                    .into((ImageView) helper.getView(R.id.iv));

            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_money, item.getPrice() + ExchageRecordActivity.this.getString(R.string.gold))
                    .setText(R.id.tv_time, String.format(ExchageRecordActivity.this.getString(R.string.mall_text12), item.getReceive_time()));

            // The labels follow the same split as the click handler: code records show the code
            // and a copy label, item records show one of two label pairs depending on whether an
            // address is stored.
            if ("1".equals(item.getType())) {
                helper.setText(R.id.tv_extra, String.format(ExchageRecordActivity.this.getString(R.string.gift_text1), item.getIntegral_number()))
                        .setText(R.id.tv_action, R.string.copy);
            } else {
                if (TextUtils.isEmpty(item.getAddress())) {
                    helper.setText(R.id.tv_extra, R.string.mall_text8)
                            .setText(R.id.tv_action, R.string.mall_text9);
                } else {
                    helper.setText(R.id.tv_extra, R.string.mall_text10)
                            .setText(R.id.tv_action, R.string.mall_text11);
                }
            }

        }
    }
}
