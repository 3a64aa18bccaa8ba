/*
 * Lists trade listings for one game in pages, using the game name from the "game" extra, and opens
 * DealDetailActivity2 for a tapped row. Each request asks for page, which starts at 1 and rises
 * only after a reply with a positive A. Network failures and non-positive replies mark the load as
 * failed and leave page unchanged, so the next load retries that page. On later pages, rows whose
 * id is already shown are dropped before appending.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealAdapter;
import com.melvirix.gamebox.databinding.ActivityDealMoreBinding;
import com.melvirix.gamebox.domain.DealBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealMoreActivity extends BaseDataBindingActivity<ActivityDealMoreBinding> {
    /**
     * Next page to request, counted from 1.
     */
    private int page = 1;
    private String gameName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_more;
    }

    private DealAdapter dealAdapter;

    @Override
    protected void init() {
        // Read once in init. Every page request filters by this name.
        gameName = getIntent().getStringExtra("game");
        mBinding.navigation.setFinish(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        mBinding.rv.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        // The load-more module calls getDealList again when the user scrolls to the end of the
        // list.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDealList());
        getDealList();
    }

    private void getDealList() {
        NetWork.getInstance().requestDealList(gameName, MyApplication.id, "0",
                "0", String.valueOf(page), new ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        if (Integer.parseInt(response.getA()) > 0) {
                            List<DealBean.CBean.ListsBean> list = new ArrayList<>();
                            boolean inAdapter;
                            // Collects only rows whose id is not yet in the adapter. For example,
                            // page 2 returning ids [8, 9] while the adapter holds [9] keeps [8].
                            for (int i = 0; i < response.getC().getLists().size(); i++) {
                                inAdapter = false;
                                for (int j = 0; j < dealAdapter.getData().size(); j++) {
                                    if (response.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())) {
                                        inAdapter = true;
                                        break;
                                    }
                                }
                                if (!inAdapter) {
                                    list.add(response.getC().getLists().get(i));
                                }
                            }
                            // Page 1 uses the full reply, since on the first load the adapter is
                            // still empty and the filtered list would be the same.
                            if (page == 1) {
                                dealAdapter.setNewInstance(response.getC().getLists());
                            } else {
                                // addData is skipped when every row on the page was already shown.
                                if (list.size() != 0) {
                                    dealAdapter.addData(list);
                                }
                            }
                            // page advances even when every row was a duplicate, so the next load
                            // moves on rather than repeating.
                            page++;
                            // For example, now_page 2 with total_page 2 ends loading, while
                            // now_page 1 of 2 allows another load.
                            if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                dealAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                dealAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            // page is not advanced here, so the next attempt asks for the same
                            // page again.
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                            LogUtils.e("获取商品列表返回数据失败");
                        }
                    }
                });
    }

}
