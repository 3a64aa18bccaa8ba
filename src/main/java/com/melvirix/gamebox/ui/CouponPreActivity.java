/*
 * Hosts CouponPreFragment in the body container, under the title set on the navigation.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.A1activityExampleBinding;
import com.melvirix.gamebox.fragment.CouponPreFragment;

/** 新人福利页：承载 CouponPreFragment */
public class CouponPreActivity extends BaseDataBindingActivity<A1activityExampleBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.a1activity_example;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("新人福利");
        // replace puts a fresh fragment into the body each time init runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, new CouponPreFragment()).commit();
    }
}
