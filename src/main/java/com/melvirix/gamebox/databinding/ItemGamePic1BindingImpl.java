/*
 * Loads a photo URL into the single ImageView that makes up the item_game_pic1 layout. setData
 * stores the bean and sets dirty bit 0x1, and invalidateAll sets 0x2. Each binding pass that sees
 * either bit reads the url and hands it to DataBindingHelper.setImg with a placeholder drawable
 * and the values 10 and false. The bean is not observed, so a changed url shows only after setData
 * or invalidateAll.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

public class ItemGamePic1BindingImpl extends ItemGamePic1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemGamePic1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root itself, which is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGamePic1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because bindings[0] is the root, sdvJianjie and the view passed to setRootTag are the
        // same view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.sdvJianjie.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so an invalidate reloads the image.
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
            setData((com.melvirix.gamebox.domain.GameDetail.CBean.PhotoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melvirix.gamebox.domain.GameDetail.CBean.PhotoBean Data) {
        // No registration is made here, which is why onFieldChange never has anything to handle.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataUrl = null;
        com.melvirix.gamebox.domain.GameDetail.CBean.PhotoBean data = mData;

        // True after setData (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, setImg receives a null url.
                if (data != null) {
                    // read data.url
                    mDataUrl = data.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder is resolved on every pass from the ImageView's context through
            // AppCompatResources.
            com.melvirix.gamebox.util.DataBindingHelper.setImg(this.sdvJianjie, mDataUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sdvJianjie.getContext(), R.drawable.ic_placeholder), 10, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
