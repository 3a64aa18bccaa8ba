/*
 * Pages through the past rounds of a coin treasure, using the id from the hosting activity's "id"
 * intent extra. getData requests the page held in page. The first page replaces the adapter's
 * rows, later pages are appended, and page then moves on. When the list end is reached, the
 * adapter's load-more module calls getData again. The module is told to end once now_page reaches
 * total_page, and to fail on a network error.
 */
package com.melvirix.gamebox.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentRvBinding;
import com.melvirix.gamebox.domain.CoinDetailsHistoryResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import java.util.List;

import okhttp3.Request;

public class CoinTreeasureHistoryFragment extends BaseFragment<FragmentRvBinding> {
    private ListAdapter listAdapter;
    private RecyclerView list;
    private View view;
    /**
     * This is the next page to request, starting at 1. It advances only after a successful
     * response, so a failed page is requested again when loading is retried.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void init() {
        // The adapter starts with no rows, and the first response fills it through setNewInstance.
        listAdapter = new ListAdapter(null);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        // Passing getData as the listener keeps one request path for the first page and every
        // later one.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        getData();
    }


    private void getData() {
        NetWork.getInstance().getCoinDetailsHistory(mContext.getIntent().getIntExtra("id", -1) + "", page, new ResultCallback<CoinDetailsHistoryResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // Marking the load as failed lets the user retry, and because page was not
                // advanced the same page is fetched again.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CoinDetailsHistoryResult response) {
                if (page == 1) listAdapter.setNewInstance(response.getC().getLists());
                else listAdapter.addData(response.getC().getLists());
                page++;
                // With total_page 3, for example, the third response has now_page 3, so
                // loadMoreEnd stops further loads.
                if (response.getC().getNow_page() >= response.getC().getTotal_page())
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                else listAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    /**
     * Implementing LoadMoreModule gives this adapter the load-more module that init and getData
     * use.
     */
    class ListAdapter extends BaseQuickAdapter<CoinDetailsHistoryResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public ListAdapter(List<CoinDetailsHistoryResult.CBean.ListsBean> data) {
            super(R.layout.item_treasure_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinDetailsHistoryResult.CBean.ListsBean item) {
            ImageView icon = helper.getView(R.id.user_icon);
            if (item.getAvatar() != null) {
                RequestOptions myOptions = new RequestOptions();
                myOptions.circleCrop();
                Glide.with(mContext).load(item.getAvatar()).apply(myOptions).error(R.drawable.ic_user).into(icon);
            }

            helper.setText(R.id.qihao, getString(R.string.treasure_text11) + item.getQishu());
            helper.setText(R.id.user_name, item.getNickname());
            helper.setText(R.id.time, item.getTreasure_time());
            helper.setText(R.id.coin_number, getString(R.string.treasure_text27, item.getNum()));
            helper.setText(R.id.tv_code, String.valueOf(item.getTreasure_code()));

        }
    }
}
