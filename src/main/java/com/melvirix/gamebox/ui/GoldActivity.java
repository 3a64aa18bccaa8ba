/*
 * Shows the user's gold balance above two tabbed fragment pages, and loads that balance from the
 * account info request. init puts a gold icon on the navigation bar's "more" text, builds the
 * tabs, then sends the request. When the response carries a non-null C payload, its gold value is
 * stored in the binding for display and also parsed into the public gold field; until then gold
 * stays 0.
 */
package com.melvirix.gamebox.ui;

import android.graphics.drawable.Drawable;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityGoldBinding;
import com.melvirix.gamebox.domain.MyResult;
import com.melvirix.gamebox.fragment.BaseFragmentAdapter;
import com.melvirix.gamebox.fragment.GoldCouponFragment;
import com.melvirix.gamebox.fragment.GoldVoucherFragment;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

public class GoldActivity extends BaseDataBindingActivity<ActivityGoldBinding> {

    /**
     * Integer copy of the displayed balance, readable from outside since it is public; it stays 0
     * until a response with a C payload arrives.
     */
    public int gold = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold;
    }

    @Override
    protected void init() {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_gold);
        mBinding.navigation.getTvMore().setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        initTab();
        getGold();
    }
    private void initTab() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        adapter.addFragment(new GoldVoucherFragment());
        adapter.addFragment(new GoldCouponFragment());
        // Titles follow the order in which the fragments were added, so the voucher page is tab 0
        // and the coupon page is tab 1.
        adapter.setTitle(new String[]{getString(R.string.voucher),getString(R.string.coupon)});
        mBinding.vp.setAdapter(adapter);
        Util.initWancmsTab(mBinding.tab);
        // Called after the adapter is set, so the tab layout takes its tabs and titles from that
        // adapter.
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }
    public void getGold() {
        NetWork.getInstance().getMyInfo(new ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("我的："+e.getLocalizedMessage());
            }
            @Override
            public void onResponse(MyResult response) {
                if (response.getC()!=null){
                    mBinding.setGold(response.getC().getGold());
                    // Reads back the string just set on the binding; parseInt needs a plain
                    // base-10 integer such as "120", which gives 120.
                    gold = Integer.parseInt(mBinding.getGold());

                }

            }
        });
    }
}
