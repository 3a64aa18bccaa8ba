/*
 * Lists the user's vouchers page by page. init loads the first page, and load-more fetches the
 * rest until now_page reaches total_page.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.VouchersAdapter;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.domain.VoucherResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import okhttp3.Request;

/** 我的代金券：分页列表 */
public class VouchersActivity extends BaseDataBindingActivity<ActivityRvBinding> {

    private VouchersAdapter adapter;
    /**
     * Page 1 replaces the list and later pages append to it. The counter advances only after a
     * successful response.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        immersion(true);
        mBinding.navigation.setTitle("我的代金券");
        adapter = new VouchersAdapter(null);
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // The first page is requested directly, and later pages come from the load-more listener.
        getData();
    }

    private void getData() {
        NetWork.getInstance().getVouchers(page, new ResultCallback<VoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(VoucherResult response) {
                // The lists for page 1 replace the adapter's data, and any later page is appended.
                if (page == 1) adapter.setNewInstance(response.getC().getLists());
                else adapter.addData(response.getC().getLists());
                page++;
                // For example, with total_page 3, the page-3 response ends load-more. Until then,
                // loadMoreComplete allows another request.
                if (response.getC().getNow_page() >= response.getC().getTotal_page())
                    adapter.getLoadMoreModule().loadMoreEnd();
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }
}
