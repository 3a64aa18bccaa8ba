/*
 * Lists deal entries for one game in pages. The filters are the game name and the ish5 flag from
 * the arguments, plus fixed status and reverse-order values of "0". init reads the arguments, sets
 * up the adapter and asks for page 1; the adapter's load-more then asks for each following page
 * with the same filters. Tapping an entry opens DealDetailActivity2 with that entry's id.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentRvBinding;
import com.melvirix.gamebox.domain.DealBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.DealDetailActivity2;
import com.melvirix.gamebox.util.MyApplication;

import okhttp3.Request;

public class GameDealFragment extends BaseFragment<FragmentRvBinding> {
    private DealAdapter dealAdapter;
    /**
     * Sent unchanged as a string parameter with every list request, as is status below.
     */
    private final String reverseOrder = "0";
    private final String status = "0";
    /**
     * Next page to request; it grows only after a reply that has data and whose getA parses to a
     * number above 0.
     */
    private int pageCode = 1;
    private String gameName;
    private boolean ish5 = false;

    /**
     * The game name and ish5 travel in the arguments, so each instance, and one the system
     * recreates, asks for its own game's deals.
     */
    public static Fragment getInstance(String gameName, boolean ish5) {
        GameDealFragment fragment = new GameDealFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ish5", ish5);
        bundle.putString("GameName", gameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }


    @Override
    protected void init() {
        gameName = getArguments().getString("GameName");
        ish5 = getArguments().getBoolean("ish5");
        // initView must run before initData, because the reply handler writes into dealAdapter.
        initView();
        initData();
    }

    private void initData() {
        getDealList();
    }

    private void initView() {
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        mBinding.rv.setHasFixedSize(true);
        // With no item animator, appended pages show up without change animations.
        mBinding.rv.setItemAnimator(null);
        mBinding.rv.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            // The detail screen receives the deal's id under the "id" extra.
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);

        dealAdapter.setEmptyView(R.layout.layout_empty);

    }

    private void getDealList() {
        // The page number travels as a string, e.g. pageCode 2 is sent as "2".
        NetWork.getInstance().requestDealList(ish5,
                gameName, MyApplication.id,
                status, reverseOrder, pageCode + "",
                new ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        // A reply without its data part counts as a failed load; pageCode stays
                        // put, so a retry asks for the same page.
                        if (response.getC() == null) {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // getA has to parse as an integer; 0 or below also counts as a failed load
                        // and keeps pageCode.
                        if (Integer.parseInt(response.getA()) > 0) {
                            if (pageCode == 1) {
                                // Page 1 replaces the list; later pages are appended only when
                                // their list is non-null and non-empty.
                                dealAdapter.setNewData(response.getC().getLists());
                            } else {
                                if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                                    dealAdapter.addData(response.getC().getLists());
                                }
                            }
                            pageCode++;
                            // E.g. now_page 5 with total_page 5 shows the no-more-data footer,
                            // while 4 of 5 allows one more load.
                            if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                //已是最后一页,显示没有更多数据布局
                                dealAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                dealAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
