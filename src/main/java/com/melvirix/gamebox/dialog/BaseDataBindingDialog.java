/*
 * Base for dialogs whose content comes from a data-binding layout. The constructor inflates the
 * layout, keeps the binding in mBinding and sets its root as the dialog content.
 */
package com.melvirix.gamebox.dialog;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog whose content is the data-binding layout named by getLayoutId.
 */
public abstract class BaseDataBindingDialog<DB extends ViewDataBinding, B extends BaseDialogFragment.Builder> extends BaseDialogFragment.Builder<B> {
    protected DB mBinding;

    public BaseDataBindingDialog(FragmentActivity activity) {
        super(activity);
        // getLayoutId runs inside this constructor, before subclass fields are assigned, so it
        // must not depend on them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), new FrameLayout(activity), false);
        setContentView(mBinding.getRoot());
    }

    @LayoutRes
    public abstract int getLayoutId();
}
