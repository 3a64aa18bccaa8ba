/*
 * Hosts the registration screen by setting the title and toolbar, then loading a RegisterFragment
 * that holds the form itself.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.fragment.RegisterFragment;
import com.melvirix.gamebox.util.APPUtil;

public class RegisterActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getString(R.string.register));
        APPUtil.settoolbar(getWindow(),this);
        initView();
    }

    private void initView() {
        RegisterFragment fragment = new RegisterFragment();
        // replace clears whatever is already in R.id.body, so only one form is shown at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
