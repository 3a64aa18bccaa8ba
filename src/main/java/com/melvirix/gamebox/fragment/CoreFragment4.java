/*
 * Lists trade deals for the current game page by page and opens a deal's detail screen on tap. A
 * change of the shared game triggers the first request, and later pages come from the adapter's
 * load-more callback. Both paths go through getData, which uses the page counter to decide whether
 * to replace or append the rows.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentCore4Binding;
import com.melvirix.gamebox.domain.DealBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.DealDetailActivity2;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.WancmsViewModel;

import java.util.ArrayList;

import okhttp3.Request;

public class CoreFragment4 extends BaseFragment<FragmentCore4Binding> {

    /**
     * Next page to request. It starts at 1 and is advanced only after a successful response.
     */
    int page = 1;
    WancmsViewModel vm;
    DealAdapter dealAdapter;

    @Override
    protected void init() {
        dealAdapter = new DealAdapter(R.layout.item_deal, new ArrayList<>());
        mBinding.rv.setAdapter(dealAdapter);
        dealAdapter.setEmptyView(R.layout.layout_empty);
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        dealAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            // Passes the tapped deal's id to the detail activity under the key "id".
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        }));

        vm = new ViewModelProvider(getAttachActivity(), new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);
        vm.getGame().observe(this, bean -> getData());


    }

    void getData() {
        NetWork.getInstance().requestDealList(vm.getGame().getValue().getH5() == 1
                , vm.getGame().getValue().getGamename(), MyApplication.id, "0", "0", page + "", new ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // Reports the failed load-more to the adapter. page is left unchanged, so the next
                // load-more asks for the same page again.
                dealAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                if (page == 1) {
                    dealAdapter.setNewInstance(response.getC().getLists());
                } else {
                    dealAdapter.addData(response.getC().getLists());
                }
                page++;
                // Stops further loading once the server's current page reaches its total. For
                // example, now_page 3 of total_page 3 ends it, while 2 of 3 only completes this
                // round.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    dealAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    dealAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_core_4;
    }
}
