/*
 * Shows a paged list of trade listings across all games, fetching the next page each time the list
 * reaches its end. page holds the next page to ask for. It starts at 1 and rises only after a
 * reply with a payload, so a failed load retries the same page. Tapping a row opens
 * DealDetailActivity2 for that row's id.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealAdapter;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.domain.DealBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;

import java.util.ArrayList;

import okhttp3.Request;

public class DealDynamicActivity extends BaseDataBindingActivity<ActivityRvBinding> {
    DealAdapter dealAdapter;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("成交动态");
        dealAdapter = new DealAdapter(R.layout.item_deal, new ArrayList<>());
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        mBinding.rv.setAdapter(dealAdapter);
        // The load-more module calls getData again whenever the list reaches its end.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        dealAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {
        // Sends an empty game name and "1" as the fourth argument, where the per-game list screens
        // send a name and "0".
        NetWork.getInstance().requestDealList("", MyApplication.id, "0", "1", page + "", new ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
                dealAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                // A reply without a payload is a failed load; the same page is asked for again.
                if (response.getC() == null) {
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The first page replaces the rows and later pages append to them.
                if (page == 1) {
                    dealAdapter.setNewInstance(response.getC().getLists());
                } else {
                    dealAdapter.addData(response.getC().getLists());
                }
                page++;
                // Loading stops once now_page reaches total_page. For example, now_page 4 of 4
                // ends it, while 3 of 4 allows another load.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    dealAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    dealAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
