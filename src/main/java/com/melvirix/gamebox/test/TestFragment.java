/*
 * Fragment that shows in its text view the name string passed through getInstance.
 */
package com.melvirix.gamebox.test;

import android.os.Bundle;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentTestBinding;

public class TestFragment extends BaseFragment<FragmentTestBinding> {
    public static TestFragment getInstance(String name) {
        TestFragment fragment = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void init() {
        // getArguments() is null when the fragment was built without getInstance, so init would
        // throw here.
        mBinding.tv.setText(getArguments().getString("name"));

    }
}
