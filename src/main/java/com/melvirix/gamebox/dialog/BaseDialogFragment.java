/*
 * Hosts a dialog built by BaseDialog.Builder inside a DialogFragment, so the fragment manager
 * shows and dismisses it. Builder.show() creates the fragment, stores the built dialog in it and
 * copies the cancelable flag. It then shows the fragment with the builder's class name as tag, and
 * onCreateDialog hands the stored dialog back. Once a fragment exists, Builder.dismiss() goes
 * through it instead of the base builder.
 */
package com.melvirix.gamebox.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * DialogFragment host for a BaseDialog, so the dialog follows the activity's lifecycle.
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Assigned only by Builder.show() before the fragment is shown, and never written to the state
     * bundle, so a fragment the system recreates sees null here.
     */
    private BaseDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Recreated by the system without its builder: nothing to show.
        if (mDialog == null) {
            dismissAllowingStateLoss();
            // Returning the superclass dialog keeps the @NonNull contract while the fragment is
            // already being dismissed.
            return super.onCreateDialog(savedInstanceState);
        }
        return mDialog;
    }

    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {
        private final FragmentActivity mActivity;
        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
        }

        @Override
        public FragmentActivity getActivity() {
            return mActivity;
        }

        @Override
        public BaseDialog show() {
            mFragment = new BaseDialogFragment();
            mFragment.mDialog = getDialog();
            mFragment.setCancelable(isCancelable());
            mFragment.show(mActivity.getSupportFragmentManager(), getClass().getName());
            return getDialog();
        }

        @Override
        public void dismiss() {
            if (mFragment != null) {
                mFragment.dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        }
    }
}
