/*
 * Hosts a view pager whose pages are the fragments in a local list, which now holds one
 * EventFragment.
 */
package com.melvirix.gamebox.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityEventBinding;
import com.melvirix.gamebox.fragment.EventFragment;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends BaseDataBindingActivity<ActivityEventBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void init() {
        List<Fragment> fragments = new ArrayList<>();
        // The adapter captures this list and hands back the same fragment instance for each
        // position.
        fragments.add(new EventFragment());

        // Page count comes from fragments, so adding a fragment to the list adds a page with no
        // other change.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        mBinding.eventViewpager.setAdapter(fragmentPagerAdapter);

    }
}
