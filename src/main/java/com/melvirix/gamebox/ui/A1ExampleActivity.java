/*
 * Activity that only inflates a1activity_example through the data-binding base class; init sets up
 * nothing.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.A1activityExampleBinding;

public class A1ExampleActivity extends BaseDataBindingActivity<A1activityExampleBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.a1activity_example;
    }

    @Override
    protected void init() {

    }
}
