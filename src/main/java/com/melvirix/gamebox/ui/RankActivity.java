/*
 * Hosts a single RankFragment in the body container, passing on the caller's "isHot" and
 * "position" extras.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityRankBinding;
import com.melvirix.gamebox.fragment.RankFragment;

public class RankActivity extends BaseDataBindingActivity<ActivityRankBinding> {
    @Override
    protected void init() {

        immersion(R.color.transparent, false);
        //将参数传递给Fragment
        RankFragment rankFragment = RankFragment.newInstance(getIntent().getBooleanExtra("isHot", true), getIntent().getIntExtra("position",0));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.body, rankFragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }
}
