/*
 * Shows who is taking part in the current round of a coin treasure, using the id from the hosting
 * activity's "id" intent extra. init binds a ListAdapter to the shared datas list and then calls
 * getdatas. getdatas clears that list and requests the current details. It appends rows and
 * refreshes the adapter only when A is "1" and the list has rows; otherwise layout_empty stays in
 * view.
 */
package com.melvirix.gamebox.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentRvBinding;
import com.melvirix.gamebox.domain.CoinDetailsNowResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoinTreasureNowFragment extends BaseFragment<FragmentRvBinding> {
    /**
     * The adapter is built on this same list, so getdatas fills it in place and then needs only a
     * notify to redraw.
     */
    private final List<CoinDetailsNowResult.CBean.ListsBean> datas = new ArrayList<>();
    private ListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void init() {
        listAdapter = new ListAdapter(datas);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);

        getdatas();
    }

    public void getdatas() {
        datas.clear();
        // The id is turned into a string by concatenation, so a missing extra is sent as "-1".
        NetWork.getInstance().getCoinDetailsNow(mContext.getIntent().getIntExtra("id", -1) + "", new ResultCallback<CoinDetailsNowResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CoinDetailsNowResult response) {
                // The list is cleared before the request, so a response with any other A, or with
                // no rows, leaves the list empty.
                if ("1".equals(response.getA()))
                    if (response.getC().getLists().size() > 0) {
                        datas.addAll(response.getC().getLists());
                        listAdapter.notifyDataSetChanged();
                    }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CoinDetailsNowResult.CBean.ListsBean, BaseViewHolder> {

        public ListAdapter(List<CoinDetailsNowResult.CBean.ListsBean> data) {
            super(R.layout.coin_participate_user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinDetailsNowResult.CBean.ListsBean item) {
            ImageView icon = helper.getView(R.id.user_icon);
            // With no avatar, Glide is not called and the view keeps its layout or recycled image;
            // a failed load shows ic_user.
            if (item.getAvatar() != null) {
                RequestOptions myOptions = new RequestOptions();
                myOptions.circleCrop();
                Glide.with(mContext).load(item.getAvatar()).apply(myOptions).error(R.drawable.ic_user).into(icon);
            }

            helper.setText(R.id.user_name, item.getNickname());
            helper.setText(R.id.time, item.getDay());
            helper.setText(R.id.coin_number, getString(R.string.treasure_text27, item.getNum()));
        }
    }
}
