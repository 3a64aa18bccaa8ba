/*
 * Renders a GameBean into a FrameLayout row: a cover image from pic1, the name and type texts, and
 * two optional labels from shortwelfare and game_tag that become INVISIBLE when empty. setData
 * stores the bean and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the
 * bits under the lock, and if either was set it reads all five getters and updates every view in
 * one pass. The bean is not observed, so edits to it need another setData or invalidateAll.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

public class ItemGameRecommendBindingImpl extends ItemGameRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemGameRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, all filled from the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGameRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order must line up with the parent constructor's parameters: ivGame 2,
        // tvDownload 5, tvName 3, tvType 4, vipText 1; slot 0 is the root FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.ivGame.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDownload.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        this.vipText.setTag(null);
        setRootTag(root);
        // Ensures the first pass binds every view even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is inside the 0x3 mask, so an invalidate refreshes the whole row.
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
            setData((com.melvirix.gamebox.domain.GameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melvirix.gamebox.domain.GameBean Data) {
        // The field is written before the dirty bit is set, so the next pass reads the new bean.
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
            // Zeroing the bits under the lock means a setData during this pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mDataShortwelfare = null;
        java.lang.String mDataGamename = null;
        boolean androidTextUtilsIsEmptyMDataShortwelfare = false;
        java.lang.String mDataGetGametype = null;
        java.lang.String mDataGetGame_tag = null;
        java.lang.String mDataPic1 = null;
        int androidTextUtilsIsEmptyMDataShortwelfareAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;
        com.melvirix.gamebox.domain.GameBean data = mData;
        boolean androidTextUtilsIsEmptyMDataGameTag = false;
        int androidTextUtilsIsEmptyMDataGameTagAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null; TextUtils.isEmpty(null) is true, so both
                // labels become INVISIBLE.
                if (data != null) {
                    // read data.shortwelfare
                    mDataShortwelfare = data.getShortwelfare();
                    // read data.game_tag
                    mDataGetGame_tag = data.getGame_tag();
                    // read data.gamename
                    mDataGamename = data.getGamename();
                    // read data.gametype
                    mDataGetGametype = data.getGametype();
                    // read data.pic1
                    mDataPic1 = data.getPic1();
                }


                // read TextUtils.isEmpty(data.shortwelfare)
                androidTextUtilsIsEmptyMDataShortwelfare = android.text.TextUtils.isEmpty(mDataShortwelfare);
                // read TextUtils.isEmpty(data.game_tag)
                androidTextUtilsIsEmptyMDataGameTag = android.text.TextUtils.isEmpty(mDataGetGame_tag);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextUtilsIsEmptyMDataShortwelfare) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextUtilsIsEmptyMDataGameTag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (TextUtils.isEmpty(data.shortwelfare)) ? View.INVISIBLE : View.VISIBLE
                androidTextUtilsIsEmptyMDataShortwelfareAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = ((androidTextUtilsIsEmptyMDataShortwelfare) ? View.INVISIBLE : View.VISIBLE);
                // read (TextUtils.isEmpty(data.game_tag)) ? View.INVISIBLE : View.VISIBLE
                androidTextUtilsIsEmptyMDataGameTagAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = ((androidTextUtilsIsEmptyMDataGameTag) ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder is resolved from ivGame's context on each pass and passed to setImg
            // with the values 0 and false.
            com.melvirix.gamebox.util.DataBindingHelper.setImg(this.ivGame, mDataPic1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivGame.getContext(), R.drawable.ic_placeholder), 0, false);
            // The text is set even when it is empty. For example, shortwelfare "" gives
            // setText("") and then INVISIBLE, while "x" gives VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, mDataShortwelfare);
            this.tvDownload.setVisibility(androidTextUtilsIsEmptyMDataShortwelfareAndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mDataGamename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, mDataGetGametype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipText, mDataGetGame_tag);
            // vipText follows the same rule using game_tag.
            this.vipText.setVisibility(androidTextUtilsIsEmptyMDataGameTagAndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(data.shortwelfare) ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(data.shortwelfare) ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(data.game_tag) ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(data.game_tag) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
