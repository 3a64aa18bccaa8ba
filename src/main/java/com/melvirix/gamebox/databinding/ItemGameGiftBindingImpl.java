/*
 * Writes a gift card's name, excerpt, end time with remaining count, and a status-driven button
 * into a RelativeLayout row. setData registers the bean as observed field 0. When the bean reports
 * a change, onFieldChange sets dirty bit 0x1 for a whole-object change or 0x2 for a status change,
 * and returning true lets the base class schedule a rebind. executeBindings clears the bits under
 * the lock. It recomputes the three texts only for bit 0x1 or 0x4, and the button's selected,
 * enabled and label state for any of 0x1, 0x2 or 0x4.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

public class ItemGameGiftBindingImpl extends ItemGameGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all five slots are filled from the layout's bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemGameGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, the slot setData registers the bean
        // in.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btn.setTag(null);
        this.gameName.setTag(null);
        this.giftContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x7 masks, so an invalidate refreshes the texts and
                // the button together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean Data) {
        // Moves the change listener from the previous bean to the new one before mData is
        // replaced; a null bean leaves slot 0 with nothing registered.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and nothing rebinds.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean Data, int fieldId) {
        // BR._all is treated like a new bean (bit 0x1), BR.status sets only 0x2, and any other
        // field id returns false without a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataExcerpt = null;
        boolean dataStatusEquals0 = false;
        java.lang.String mDataName = null;
        int mDataGetRemainNum = 0;
        com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean data = mData;
        boolean dataStatusEquals1 = false;
        java.lang.String endTimeRemainNumText = null;
        java.lang.String mDataStatus = null;
        java.lang.String mDataEndTime = null;
        java.lang.String btnText = null;

        // The 0x7 mask covers data, status and invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


            // The texts use mask 0x5, which excludes status: a status-only change gives 0x2 & 0x5
            // = 0, so the name, excerpt and end-time texts keep their previous values.
            if ((dirtyFlags & 0x5L) != 0) {


                if (data != null) {
                    // read data.excerpt
                    mDataExcerpt = data.getExcerpt();
                    // read data.end_time
                    mDataEndTime = data.getEnd_time();
                    // read data.name
                    mDataName = data.getName();
                    // read data.remain_num
                    mDataGetRemainNum = data.getRemain_num();
                }


                // read @{String.format(@string/game_text16, data.end_time, data.remain_num)}
                endTimeRemainNumText = java.lang.String.format(mboundView3.getResources().getString(R.string.game_text16), mDataEndTime, mDataGetRemainNum);
            }

            if (data != null) {
                // read data.status
                mDataStatus = data.getStatus();
            }


            // read ("0".equals(data.status))
            dataStatusEquals0 = ("0".equals(mDataStatus));
            // read ("1".equals(data.status))
            dataStatusEquals1 = ("1".equals(mDataStatus));
            if((dirtyFlags & 0x7L) != 0) {
                if(dataStatusEquals1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read ("1".equals(data.status)? @string/game_text14 : @string/game_text15)
            btnText = ("1".equals(mDataStatus)? btn.getResources().getString(R.string.game_text14) : btn.getResources().getString(R.string.game_text15));
        }

        // All three button properties share mask 0x7 and are set in order: selected, enabled, then
        // text.
        if ((dirtyFlags & 0x7L) != 0) {

            com.melvirix.gamebox.util.DataBindingHelper.setSelected(this.btn, dataStatusEquals1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled only for status "0". Status "1" gives selected true, enabled false and label
            // game_text14. Status "0" gives selected false, enabled true and label game_text15.
            // Any other value, or null, gives false, false and game_text15.
            this.btn.setEnabled(dataStatusEquals0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, btnText);
        }
        // Skipped for status-only changes, as the 0x5 mask above shows.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, mDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftContent, mDataExcerpt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, endTimeRemainNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.status
        flag 2 (0x4L): null
        flag 3 (0x8L): "1".equals(data.status) is false
        flag 4 (0x10L): "1".equals(data.status) is true
    flag mapping end*/
}
