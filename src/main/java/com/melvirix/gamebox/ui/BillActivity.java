/*
 * Lists the user's payment records page by page, filtered by the selected tab. init builds the
 * list and the tabs before the first getData, since getData reads both. pagecode is shared by all
 * loads: page 1 replaces the list and later pages append to it. Each successful response advances
 * pagecode, while an error leaves it unchanged for a retry.
 */
package com.melvirix.gamebox.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ActivityBillBinding;
import com.melvirix.gamebox.databinding.ItemBillBinding;
import com.melvirix.gamebox.domain.PayRecordsResult;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

public class BillActivity extends BaseDataBindingActivity<ActivityBillBinding> {

    private BaseDataBindingAdapter<PayRecordsResult.DataBean.ListsBean, ItemBillBinding> listAdapter;
    /**
     * Next page to request; reset to 1 whenever the tab changes.
     */
    private int pagecode=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }



    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        initRv();
        initTab();
        getData();
    }

    private void initRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_bill);
        mBinding.rv.setAdapter(listAdapter);
        // Load-more reuses getData, which reads the current pagecode.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initTab() {
        Util.initWancmsTab(mBinding.tab, 17, 14);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting first makes the response replace the previous tab's records instead of
                // appending to them.
                pagecode=1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getData(){
        // The selected tab's position is sent with the page, so each tab loads its own record
        // list.
        GetDataImpl.getInstance(mContext).searchPtbOrder(pagecode, mBinding.tab.getSelectedTabPosition(), new ResultCallback<PayRecordsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // pagecode stays unchanged, so the next load-more retries the same page.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(PayRecordsResult response) {
                if(pagecode==1){
                    listAdapter.setNewInstance(response.getData().getLists());
                }else {
                    listAdapter.addData(response.getData().getLists());
                }
                pagecode++;
                // Example: now_page 2 of total_page 2 ends loading, while page 1 of 2 allows
                // another request.
                if(response.getData().getNow_page()>=response.getData().getTotal_page()){
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
