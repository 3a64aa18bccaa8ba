/*
 * Shows trade listings page by page with pull-to-refresh and load-more, plus buttons to the
 * filter, sell, dynamic, notice and record screens. getDealList requests the page in pageCode for
 * the game name held in the binding, and refresh resets the page to 1 first. The filter screen
 * returns a game name through onActivityResult, which stores it in the binding and refreshes, so
 * later pages keep that filter.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentDealBinding;
import com.melvirix.gamebox.domain.DealBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.DealDetailActivity2;
import com.melvirix.gamebox.ui.DealDynamicActivity;
import com.melvirix.gamebox.ui.DealGameFilterActivity;
import com.melvirix.gamebox.ui.DealNoticeActivity;
import com.melvirix.gamebox.ui.DealRecordActivity;
import com.melvirix.gamebox.ui.DealSellActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

/**
 * MainActivity's 交易 page: the listings on sale, filtered by the game picked in
 * DealGameFilterActivity, with the entries to selling, recent deals, the notice and my trades.
 */
public class DealFragment extends BaseFragment<FragmentDealBinding> implements View.OnClickListener {
    private DealAdapter dealAdapter;
    /**
     * Next page to request: it starts at 1, rises by one after each accepted response, and goes
     * back to 1 on refresh.
     */
    private int pageCode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal;
    }

    @Override
    protected void init() {
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        mBinding.rv.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        // Load-more calls getDealList directly, so it asks for the pageCode the last response
        // left.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        dealAdapter.setEmptyView(R.layout.layout_empty);
        mBinding.refresh.setOnRefreshListener(this::refresh);
        mBinding.tvGame.setOnClickListener(this);
        mBinding.tvSell.setOnClickListener(this);
        mBinding.tvDynamic.setOnClickListener(this);
        mBinding.tvNotice.setOnClickListener(this);
        mBinding.tvRecord.setOnClickListener(this);
        getDealList();
    }

    private void refresh() {
        pageCode = 1;
        getDealList();
    }

    private void getDealList() {
        NetWork.getInstance().requestDealList(false, mBinding.getGameName(), MyApplication.id, "0", "0", pageCode + "",
                new ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mBinding.refresh.setRefreshing(false);
                        // pageCode is unchanged, so the next load-more retries the same page.
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        mBinding.refresh.setRefreshing(false);
                        // A response with no c, or with an a that is not above 0, counts as a
                        // failure and leaves pageCode as it was.
                        if (response.getC() == null || Integer.parseInt(response.getA()) <= 0) {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // Page 1 replaces the whole list, which drops the old rows after a
                        // refresh. Later pages are appended only when they have rows.
                        if (pageCode == 1) {
                            dealAdapter.setNewInstance(response.getC().getLists());
                        } else if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                            dealAdapter.addData(response.getC().getLists());
                        }
                        pageCode++;
                        // For example, with total_page 3, pages 1 and 2 end in loadMoreComplete
                        // and page 3 ends in loadMoreEnd.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            dealAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_game) {
            startActivityForResult(new Intent(mContext, DealGameFilterActivity.class), DealGameFilterActivity.REQUEST_CODE);
        } else if (v.getId() == R.id.tv_dynamic) {
            Util.skip(mContext, DealDynamicActivity.class);
        } else if (v.getId() == R.id.tv_notice) {
            Util.skip(mContext, DealNoticeActivity.class);
        } else {
            // tv_sell and tv_record both go through Util.skipWithLogin rather than Util.skip.
            // tv_sell opens DealSellActivity and any other id opens DealRecordActivity.
            Util.skipWithLogin(mContext, v.getId() == R.id.tv_sell ? DealSellActivity.class : DealRecordActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. data is then read without a null check, and the list restarts at
        // page 1 with the new name.
        if (requestCode == DealGameFilterActivity.REQUEST_CODE && resultCode == DealGameFilterActivity.RESULT_CODE) {
            mBinding.setGameName(data.getStringExtra("gameName"));
            refresh();
        }
    }
}
