/*
 * Binds a coupon entry's coupon money, pay amount and time into three TextViews inside a
 * LinearLayout row. setData stores the bean and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2; both request a rebind. executeBindings then takes and clears the bits under the object
 * lock, and if either bit is set it reads the bean's getters and writes all three texts. The bean
 * is not observed, so edits made inside it appear only after setData or invalidateAll runs again.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

public class ItemGameCouponBindingImpl extends ItemGameCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGameCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5; the casts in the private constructor must use the same
        // indexes or the views land in the wrong fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGameCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared after mapping, and setRootTag then attaches this binding to the root
        // view.
        this.couponNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needNumber.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every text, even before setData is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x2 alone already falls inside
                // the 0x3 mask and so refreshes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.melvirix.gamebox.domain.WelfareResult.CBean.CouponsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melvirix.gamebox.domain.WelfareResult.CBean.CouponsBean Data) {
        // The field is written before the bit is set, so the next binding pass reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setData that arrives during a pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String needNumberText = null;
        java.lang.String mDataTime = null;
        java.lang.String mDataCoupon_money = null;
        com.melvirix.gamebox.domain.WelfareResult.CBean.CouponsBean data = mData;
        java.lang.String mDataPay_money = null;

        // The 0x3 mask covers both the data bit and the invalidate bit; after setData alone,
        // dirtyFlags is 0x1, 0x1 & 0x3 = 1, and the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three strings stay null, so the views get null text and the
                // format call receives null as its argument.
                if (data != null) {
                    // read data.time
                    mDataTime = data.getTime();
                    // read data.coupon_money
                    mDataCoupon_money = data.getCoupon_money();
                    // read data.pay_money
                    mDataPay_money = data.getPay_money();
                }


                // read @{String.format(@string/coupon_text1, data.pay_money)}
                needNumberText = java.lang.String.format(needNumber.getResources().getString(R.string.coupon_text1), mDataPay_money);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNumber, mDataCoupon_money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.needNumber, needNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, mDataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
