/*
 * Binds each list item to a data-binding row by setting it as the layout variable data and
 * flushing the binding at once. An optional Fun callback lets a caller adjust the holder before
 * that happens, and the adapter supports load-more paging.
 */
package com.melvirix.gamebox.adapter;

import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melvirix.gamebox.BR;

import java.util.List;

public class BaseDataBindingAdapter<T, BD extends ViewDataBinding>
        extends BaseQuickAdapter<T, BaseDataBindingHolder<BD>>
        implements LoadMoreModule {

    /**
     * May stay null when a constructor without a callback is used; convert then only sets the
     * variable.
     */
    Fun<BD, T> mFun;

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseDataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(int layoutResId, Fun<BD, T> fun) {
      super(layoutResId);
      mFun = fun;
    }

    public BaseDataBindingAdapter(int layoutResId, List<T> data, Fun<BD, T> fun) {
        super(layoutResId, data);
        mFun = fun;
    }

    @Override
    protected void convert(BaseDataBindingHolder<BD> holder, T t) {
        // Rows whose layout has no binding are left untouched, and neither the callback nor
        // setVariable runs for them.
        if (holder.getDataBinding() != null) {
            if (mFun != null) {
                // A failing callback is logged and does not stop the row from getting its data.
                try {
                    mFun.extra(holder, t);
                } catch (Exception e) {
                    Log.e("Adapter", "convert: ", e);
                }
            }
            // The callback runs first, so this setVariable comes after any work it did on the
            // holder.
            holder.getDataBinding().setVariable(BR.data, t);
            // Runs the bindings now rather than on the next frame, so a recycled row never briefly
            // shows its previous item.
            holder.getDataBinding().executePendingBindings();
        }
    }

    /**
     * Lets a caller set up a holder and its item beyond the data variable, for example listeners
     * or views the layout does not bind.
     */
    public interface Fun<BD extends ViewDataBinding, T> {
        void extra(BaseDataBindingHolder<BD> vh, T item);
    }
}
