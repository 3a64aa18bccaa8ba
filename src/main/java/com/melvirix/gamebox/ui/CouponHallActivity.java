/*
 * Lists coupons from NetWork.getCouponHall and lets a logged-in user claim one by tapping it; a
 * guest is sent to LoginActivity instead. Pull-to-refresh and the first load share getData, which
 * clears the spinner on both outcomes. A claim goes through GetDataImpl.getCoupon and removes the
 * row only when the answer's A is 1.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ActivityCouponHallBinding;
import com.melvirix.gamebox.databinding.ItemGameCouponBinding;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.domain.WelfareResult;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

/** 领券中心：可领取的优惠券，点击领取 */
public class CouponHallActivity extends BaseDataBindingActivity<ActivityCouponHallBinding> {

    private BaseDataBindingAdapter<WelfareResult.CBean.CouponsBean, ItemGameCouponBinding> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_hall;
    }

    @Override
    protected void init() {
        immersion(true);
        adapter = new BaseDataBindingAdapter<>(R.layout.item_game_coupon);
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (MyApplication.isLogined) receive(position);
            else Util.skip(this, LoginActivity.class);
        });
        // The refresh listener re-runs the same load, and setNewInstance replaces every row.
        mBinding.refresh.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getCouponHall(new ResultCallback<WelfareResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
                netFailed(e);
            }

            @Override
            public void onResponse(WelfareResult response) {
                mBinding.refresh.setRefreshing(false);
                adapter.setNewInstance(response.getC().getCoupons());
            }
        });
    }

    private void receive(int position) {
        GetDataImpl.getInstance(this).getCoupon(adapter.getItem(position).getId(), new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                // On any other code the row stays, so the coupon can be tapped again after the
                // message.
                if (response.getA() == 1) adapter.removeAt(position);
            }
        });
    }
}
