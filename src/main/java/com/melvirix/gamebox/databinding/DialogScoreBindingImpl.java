/*
 * Binds a content string to etInput and a float star to ratingbar in both directions. setContent
 * and setStar raise bits 0x1 and 0x2, and invalidateAll raises 0x4. executeBindings runs after
 * requestRebind; it takes and clears the bits under the lock, then writes only the views they
 * select. User edits come back through two inverse listeners: the field's text goes to setContent
 * and the bar's rating to setStar, and each then schedules another pass.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

public class DialogScoreBindingImpl extends DialogScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnConfirm and viewClose have ids but no expressions, so they take bindings slots 3 and
        // 4 by id.
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.view_close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on each text change in etInput and pushes the text through setContent. The rebind
        // that follows writes it back, where TextViewBindingAdapter.setText ignores an unchanged
        // string.
        @Override
        public void onChange() {
            // Inverse of content
            //         is content
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // content
            java.lang.String content = mContent;

            setContent(callbackArg_0);
        }
    };
    private androidx.databinding.InverseBindingListener ratingbarandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the bar's rating changes. For a rating of 3.5, setStar stores 3.5 and raises
        // 0x2, and the next pass calls setRating with 3.5. RatingBarBindingAdapter then leaves the
        // bar alone, because it already shows 3.5.
        @Override
        public void onChange() {
            // Inverse of star
            //         is star
            float callbackArg_0 = ratingbar.getRating();
            // localize variables for thread safety
            // star
            float star = mStar;

            setStar(callbackArg_0);
        }
    };
    public DialogScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1, 2 and 4 map to btnConfirm, etInput, ratingbar and viewClose; slot 0 is the
        // ConstraintLayout root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RatingBar) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.star == variableId) {
            // The Object is unboxed as a Float, so a null or non-Float value throws instead of
            // setting the star.
            setStar((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setStar(float Star) {
        this.mStar = Star;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.star);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String content = mContent;
        float star = mStar;

        // 0x5 covers a content change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, content);
        }
        // Both listeners are attached only on a full refresh, because setContent and setStar never
        // raise 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingbar, (RatingBar.OnRatingBarChangeListener)null, ratingbarandroidRatingAttrChanged);
        }
        // 0x6 covers a star change or a full refresh; the first pass sets the bar to mStar, which
        // is 0.0f unless setStar ran before it.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingbar, star);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): star
        flag 2 (0x4L): null
    flag mapping end*/
}
