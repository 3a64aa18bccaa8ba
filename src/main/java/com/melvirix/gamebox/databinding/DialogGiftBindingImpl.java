/*
 * Keeps the gift dialog's views in step with one card object. setData stores the card, watches it
 * through observation slot 0 and raises dirty bit 0x1, while the constructor's invalidateAll
 * raises bit 0x2. Both paths call requestRebind. executeBindings later takes and clears the bits
 * under the object lock, reads six card values and writes the image and four texts in one pass.
 * Either bit refreshes every view, because both checks use mask 0x3.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

public class DialogGiftBindingImpl extends DialogGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all six entries of the bindings array come from
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views: 0 is the LinearLayout root, 2 and 3 become
        // tvName and tvTime, and 1, 4 and 5 are the image and the other two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that setData registers the
        // card in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // The marker tags are only needed while mapBindings runs; setRootTag then ties the root
        // view to this binding.
        setRootTag(root);
        // The first pass fills every view even if setData is never called; the texts are then null
        // and the time line is formatted from a null end time and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full refresh replaces any pending bits, and
                // 0x2 alone already passes the 0x3 checks.
                mDirtyFlags = 0x2L;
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
        // Moves the slot-0 registration from the previous card to this one before storing it, so
        // change events from the old card stop being routed here.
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
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean Data, int fieldId) {
        // Only a whole-object change (BR._all) marks the card dirty, and returning true lets the
        // base class schedule a rebind. A change to one named field returns false and leaves the
        // views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setData calls made during the pass raise bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataExcerpt = null;
        java.lang.String dataEnd_time = null;
        int dataRemain_num = 0;
        java.lang.String dataCard_context = null;
        java.lang.String dataCard_image = null;
        java.lang.String endTimeRemainNumText = null;
        java.lang.String dataName = null;
        com.melvirix.gamebox.domain.WelfareResult.CBean.CardBean data = mData;

        // The time text is R.string.game_text16 formatted with the end time and then the remain
        // count; with a null card the locals stay null and 0, and the format still runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.excerpt
                    dataExcerpt = data.getExcerpt();
                    // read data.end_time
                    dataEnd_time = data.getEnd_time();
                    // read data.remain_num
                    dataRemain_num = data.getRemain_num();
                    // read data.card_context
                    dataCard_context = data.getCard_context();
                    // read data.card_image
                    dataCard_image = data.getCard_image();
                    // read data.name
                    dataName = data.getName();
                }


                // read @string/game_text16
                endTimeRemainNumText = java.lang.String.format(tvTime.getResources().getString(R.string.game_text16), dataEnd_time, dataRemain_num);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImg receives the card's image string with a null drawable, 0 and false.
            com.melvirix.gamebox.util.DataBindingHelper.setImg(this.mboundView1, dataCard_image, (android.graphics.drawable.Drawable) null, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataExcerpt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataCard_context);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, endTimeRemainNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
