/*
 * Shows the signed-in user's trade listings and purchases as a paged list. Each row opens
 * DealDetailActivity2, and its child buttons edit, take down or explain a listing. The page
 * counter is shared between onResume, the load-more listener and the take-down callback, and all
 * three go through getData. Every successful load advances the counter, and both onResume and a
 * successful take-down reset it to 1 so the list is rebuilt from the first page.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealRecordAdapter;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.DealRecordBean;
import com.melvirix.gamebox.fragment.DialogDealHowtouse;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;

import okhttp3.Request;

/** 我的交易: the user's listings and bought accounts; reloaded whenever the screen shows again. */
public class DealRecordActivity extends BaseDataBindingActivity<ActivityRvBinding> {
    private DealRecordAdapter adapter;
    /**
     * Holds the next page to request. When it is 1 the response replaces the list, and any higher
     * value appends to it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("我的交易");
        // Starts with no data, so the list stays empty until the first getData response arrives.
        adapter = new DealRecordAdapter(R.layout.item_deal_record, null);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
        // Only these three child views report clicks. The listener's else branch therefore means
        // R.id.ll_howtouse.
        adapter.addChildClickViewIds(R.id.ll_modify, R.id.ll_offshelf, R.id.ll_howtouse);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            String id = adapter.getItem(position).getId();
            if (view.getId() == R.id.ll_modify) {
                DealSellActivity.startSelfModify(mContext, id);
            } else if (view.getId() == R.id.ll_offshelf) {
                offShelf(id);
            } else {
                DialogDealHowtouse.showDialog(getSupportFragmentManager());
            }
        });
        mBinding.rv.setAdapter(adapter);
        // Load-more calls getData with the current page, which the previous successful response
        // has already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after init, so this is the first load too. Returning from a
        // detail or edit screen always refetches from page 1.
        page = 1;
        getData();
    }

    private void offShelf(String id) {
        NetWork.getInstance().requestDealsealOff(id, MyApplication.id, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(ABCResult response) {
                toast(response.getB());
                // A is a string here and is parsed as an int. Any value of 0 or more counts as
                // success and reloads from page 1, while a negative value only shows the toast.
                if (Integer.parseInt(response.getA()) >= 0) {
                    page = 1;
                    getData();
                }
            }
        });
    }

    private void getData() {
        NetWork.getInstance().getDealRecord(page, new ResultCallback<DealRecordBean>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(DealRecordBean response) {
                // A missing C is reported as a load-more failure and the page is not advanced, so
                // the next attempt asks for the same page.
                if (response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                // Advanced only after a successful response. For example, once page 1 has loaded,
                // the next load-more requests page 2.
                page++;
                // With total_page 3, the response for now_page 3 ends load-more. At that point
                // page has already moved to 4, but it is never requested.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
