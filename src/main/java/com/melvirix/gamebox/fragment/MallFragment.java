/*
 * Shows a two-column, paged list of mall items and opens a detail screen for the tapped item.
 * getData requests the page held in currentPage. Page 1 replaces the list and later pages are
 * appended. The adapter's load-more module calls getData again for each next page until a reply
 * reports the last page.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.MallListAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentMallBinding;
import com.melvirix.gamebox.domain.MallExchangeResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.MallDetailActivity;
import com.melvirix.gamebox.ui.TaskActivity;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

public class MallFragment extends BaseFragment<FragmentMallBinding> {
    private MallListAdapter listAdapter;
    /**
     * Advances only after a reply with code "1", so an error or a null getC result retries the
     * same page on the next load-more.
     */
    private int currentPage = 1;

    @Override
    protected void init() {
        initView();
        getData();
    }

    private void initView() {
        mBinding.tvTask.setOnClickListener(view -> Util.skipWithLogin(mContext, TaskActivity.class));
        initRv();
    }

    private void initRv() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new MallListAdapter(null);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), MallDetailActivity.class);
            // The item's gid is passed as "id" and its name as "name".
            intent.putExtra("id", listAdapter.getItem(position).getGid());
            intent.putExtra("name", listAdapter.getItem(position).getName());
            startActivity(intent);
        });
        // Load-more reuses getData, which reads currentPage, so page order comes from that field
        // alone.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData() {
        NetWork.getInstance().getMallListUrl(currentPage, new ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MallExchangeResult response) {
                if (response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if ("1".equals(response.getA())) {
                    // Page 1 replaces any shown items; on later pages a null or empty list adds
                    // nothing but still advances the page.
                    if (currentPage == 1) {
                        listAdapter.setNewInstance(response.getC().getLists());
                    } else {
                        if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                            listAdapter.addData(response.getC().getLists());
                        }
                    }
                    currentPage++;
                    // With total_page 3, pages 1, 2 and 3 are requested; the third reply has
                    // now_page 3 ≥ 3, so loadMoreEnd stops further requests.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // Other codes only toast, leaving currentPage and the load-more state
                    // unchanged.
                    Util.toast(mContext, response.getB());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }
}
