/*
 * Defers initFragment until the fragment is both resumed and visible, checking from onResume and
 * from visibility-hint changes, and runs it at most once per view.
 */
package com.melvirix.gamebox.base;

import androidx.databinding.ViewDataBinding;

/**
 * BaseFragment whose initFragment runs the first time the fragment is resumed while visible.
 */
public abstract class BaseLazyLoadFragment<DB extends ViewDataBinding> extends BaseFragment<DB> {
    private boolean isLoaded;

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onResume is ignored here; onResume checks again.
        if (isResumed()) load();
    }

    private void load() {
        if (!isLoaded && !isHidden() && getUserVisibleHint()) {
            isLoaded = true;
            initFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view created after onDestroyView gets initFragment again.
        isLoaded = false;
    }

    protected abstract void initFragment();
}
