/*
 * Shows a paged list of event entries for the selected tab, loaded with NetWork.getGameMessageUrl.
 * The request sends the tab position plus one and the current page. Selecting a tab resets page to
 * 1 and reloads, which replaces the list; load-more calls fetch the next page and append it.
 * Tapping an entry opens its openurl in a web page through Util.openWeb with an empty title.
 */
package com.melvirix.gamebox.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentEventBinding;
import com.melvirix.gamebox.databinding.ItemEventBinding;
import com.melvirix.gamebox.domain.MessageNewsResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

/**
 * 页面：活动
 */

public class EventFragment extends BaseFragment<FragmentEventBinding> {
    private BaseDataBindingAdapter<MessageNewsResult.ListsBean, ItemEventBinding> eventAdapter;
    /**
     * Next page to request; starts at 1, goes back to 1 on tab selection, and moves ahead only
     * after a reply with a non-null list.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    protected void init() {
        Util.initWancmsTab(mBinding.tab);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting page first sends the reply through setNewInstance, replacing the
                // previous tab's items instead of appending to them.
                page = 1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initRv();
        // First load for the tab selected at start; initRv has to run before it because the reply
        // handler uses eventAdapter.
        getData();

    }

    private void initRv() {
        eventAdapter = new BaseDataBindingAdapter<>(R.layout.item_event);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(eventAdapter);

        eventAdapter.setEmptyView(R.layout.layout_empty);
        eventAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.openWeb(getAttachActivity(), "", eventAdapter.getItem(position).getOpenurl());
        });
        eventAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
    }

    private void getData() {
        // Tab positions start at 0 but are sent from 1, e.g. the third tab requests type 3.
        NetWork.getInstance().getGameMessageUrl(mBinding.tab.getSelectedTabPosition() + 1, page, new ResultCallback<MessageNewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                eventAdapter.getLoadMoreModule().loadMoreFail();

            }

            @Override
            public void onResponse(MessageNewsResult result) {
                if (result != null && result.getLists() != null) {
                    // Page 1 replaces the list even with an empty result, so the empty layout can
                    // show; later pages are appended only when they contain items.
                    if (page == 1) {
                        eventAdapter.setNewInstance(result.getLists());
                    } else {
                        if (result.getLists().size() > 0) {
                            eventAdapter.addData(result.getLists());
                        }
                    }
                    page++;
                    // E.g. now_page 3 with total_page 3 ends load-more, while 2 of 3 lets the next
                    // scroll ask for page 3.
                    if (result.getNow_page() >= result.getTotal_page()) {
                        eventAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        eventAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    eventAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

}
