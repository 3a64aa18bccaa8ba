/*
 * Binds the layout through data binding instead of setContentView: BaseActivity.onCreate calls the
 * overridden initLayout, so mBinding already exists when init runs afterward. The binding gets
 * this activity as lifecycle owner so LiveData-backed expressions update.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class BaseDataBindingActivity<DB extends ViewDataBinding> extends BaseActivity {
    protected DB mBinding;

    protected String SUCCESS = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    private void initActivity() {
        init();
    }


    @Override
    protected void initLayout() {//绑定布局
        if (getLayoutId() > 0) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
            mBinding.setLifecycleOwner(this);
        }
    }

    protected abstract void init();
}
