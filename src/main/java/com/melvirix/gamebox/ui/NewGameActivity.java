/*
 * Shows NewGameFragment inside the body container of a shared layout, with a white background and
 * a fixed navigation title.
 */
package com.melvirix.gamebox.ui;

import android.graphics.Color;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.A1activityExampleBinding;
import com.melvirix.gamebox.fragment.NewGameFragment;

public class NewGameActivity extends BaseDataBindingActivity<A1activityExampleBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.a1activity_example;
    }

    @Override
    protected void init() {
        mBinding.body.setBackgroundColor(Color.WHITE);
        mBinding.navigation.setTitle("新游首发");
        NewGameFragment fragment = new NewGameFragment();
        // replace swaps out any fragment already in body, so only this fragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, fragment).commit();
    }

}
