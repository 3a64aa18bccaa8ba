/*
 * Lists the user's savings-card purchase records page by page, with a header row of column labels.
 * getData requests the current page, replaces the list for the first page and appends later ones.
 * It advances page only after success, so a failed request retries the same page.
 */
package com.melvirix.gamebox.ui;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.databinding.ItemCardRecordBinding;
import com.melvirix.gamebox.domain.PayRecordsResult;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;

import okhttp3.Request;

/**
 * 描述: 省钱卡 -- 购买记录
 */
public class CardRecordActivity extends BaseDataBindingActivity<ActivityRvBinding> {

    /**
     * Row adapter binding each record to the item_card_record layout.
     */
    BaseDataBindingAdapter<PayRecordsResult.DataBean.ListsBean, ItemCardRecordBinding> listAdapter;
    int page = 1;

    /**
     * Header row built from the same item layout, so its labels line up with the record columns.
     */
    ItemCardRecordBinding headBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("购买记录");
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_card_record);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        listAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {

        // Requests the page held in the page field, with 11 as the second argument; the callback
        // reads the same field to choose first-page handling.
        GetDataImpl.getInstance(mContext).searchPtbOrder(page, 11, new ResultCallback<PayRecordsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(PayRecordsResult response) {
                // On the first page, a record filled with label strings instead of data is bound
                // as a header, and the list is replaced rather than appended.
                if (page == 1) {
                    headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_card_record, (ViewGroup) mBinding.rv.getParent(), false);
                    PayRecordsResult.DataBean.ListsBean header=new PayRecordsResult.DataBean.ListsBean();
                    header.setTime("购买时间");
                    header.setType("种类");
                    header.setEnd_time("到期时间");
                    headBinding.setData(header);
                    listAdapter.addHeaderView(headBinding.getRoot());
                    listAdapter.setNewInstance(response.getData().getLists());
                } else {
                    listAdapter.addData(response.getData().getLists());
                }
                page++;
                // Example: now_page 1 of total_page 1 ends load-more at once.
                if (response.getData().getNow_page() >= response.getData().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
