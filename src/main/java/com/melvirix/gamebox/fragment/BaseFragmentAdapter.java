/*
 * Pages through fragments in the order they were added, with titles from a parallel array. Add
 * fragments and titles before the adapter is attached. mTitles needs an entry for every fragment
 * index, since getPageTitle indexes it directly.
 */
package com.melvirix.gamebox.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the fragments added with addFragment, titled by setTitle.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public BaseFragmentAdapter(FragmentActivity activity) {
        // With this behavior only the visible page reaches the resumed state; the other pages stop
        // at started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void setTitle(String[] titles) {
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
