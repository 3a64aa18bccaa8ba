/*
 * Lists gold-purchasable coupons page by page, lets the user select one, and submits an exchange.
 * Tapping an item marks it as the only selected coupon and puts its gold cost into the binding's
 * price. submit checks that a coupon is selected and that the price does not exceed the host
 * GoldActivity's gold, then posts an encrypted request. On a result of 1 it asks the activity to
 * refresh its gold. The fragment casts mContext to GoldActivity, so it must be hosted by that
 * activity.
 */
package com.melvirix.gamebox.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentGoldCouponBinding;
import com.melvirix.gamebox.databinding.ItemGoldCouponBinding;
import com.melvirix.gamebox.domain.CouponBean;
import com.melvirix.gamebox.domain.GoldCouponResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.OkHttpClientManager;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.GoldActivity;
import com.melvirix.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class GoldCouponFragment extends BaseFragment<FragmentGoldCouponBinding> {


    BaseDataBindingAdapter<CouponBean, ItemGoldCouponBinding> mAdapter;

    /**
     * Starts at 1 and advances after each successful response; nothing here resets it.
     */
    int page = 1;

    @Override
    protected void init() {
        // A price of 0 shows nothing chosen yet.
        mBinding.setPrice(0);
        initRv();
        mBinding.tvSubmit.setOnClickListener(view -> submit());
        getData();
    }

    private void initRv(){
        mAdapter = new BaseDataBindingAdapter<>(R.layout.item_gold_coupon);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // Keeps a single selection: the loop clears the first selected bean, which is the only one
        // because each tap leaves just one selected, then marks the tapped item and shows its gold
        // cost as the price.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (CouponBean bean : mAdapter.getData())
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    break;
                }
            mAdapter.getItem(i).setSelected(true);
            mBinding.setPrice(mAdapter.getItem(i).getGold());
        });
        mBinding.rv.setAdapter(mAdapter);
        // The submit button is hidden while the list scrolls and shown again once scrolling stops.
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    mBinding.tvSubmit.setVisibility(View.VISIBLE);
                else
                    mBinding.tvSubmit.setVisibility(View.GONE);
            }
        });
    }

    private void getData(){
        NetWork.getInstance().getGoldCoupons(page, new ResultCallback<GoldCouponResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Marks load-more as failed; page is not advanced, so a retry asks for the same
                // page.
                mAdapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GoldCouponResult response) {
                // The first page replaces the data and later pages are appended. For example, once
                // now_page equals total_page, loading more is ended.
                if (page == 1)
                    mAdapter.setNewInstance(response.getC().getLists());
                else 
                    mAdapter.addData(response.getC().getLists());
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page())
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                else
                    mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    private void submit(){
        CouponBean bean = null;
        // Looks for the selected coupon; if there is none, a hint is shown and nothing is sent.
        for(CouponBean coupon : mAdapter.getData())
            if (coupon.isSelected()) {
                bean = coupon;
                break;
            }
        if (bean == null){
            toast(R.string.gold_text9);
            return;
        }
        // Rejects the exchange when the price exceeds the activity's gold, for example a price of
        // 500 against 300 gold.
        if (mBinding.getPrice() > ((GoldActivity)mContext).gold){
            toast(R.string.gold_text8);
            return;
        }
        // If checkClick returns true, the submission stops here.
        if (checkClick()) return;
        // LinkedHashMap keeps the parameters in the order they are inserted.
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("username", MyApplication.username);
        map.put("uid",MyApplication.id);
        map.put("gold",mBinding.getPrice());
        map.put("id",bean.getCid());
        map.put("appid",MyApplication.appId);
        OkHttpClientManager.postEncrypt(HttpUrl.URL_GOLD_TO_COUPON, map, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                // The server's message is shown either way; the gold balance is refreshed only
                // when the result code is 1.
                toast(response.getB());
                if (response.getA() == 1)
                    ((GoldActivity) mContext).getGold();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_coupon;
    }
}
