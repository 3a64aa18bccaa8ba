/*
 * Loads a slide's picture into the root ImageView of a banner page. setData stores the SlideBean,
 * sets dirty bit 0x1 and requests a rebind. executeBindings clears all flags and hands the slide
 * picture source to DataBindingHelper.setImg, with the ic_placeholder drawable as fallback.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.SlideBean;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Binds a slide to a banner image. */
public class LayoutBannerBindingImpl extends LayoutBannerBinding {
  /**
   * Null because the root ImageView is the only bound view, taken from slot 0 with no id lookup.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public LayoutBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root, which is also the bound image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }
  private LayoutBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit 0x2 lies above the data bit, so the constructor's first pass runs without marking data as
   * set.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((SlideBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable SlideBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    // A null SlideBean passes a null source, leaving the placeholder to setImg. 10 and false are
    // passed through unchanged, and the drawable is fetched again on every pass.
    DataBindingHelper.setImg(mboundView0, mData == null ? null : mData.getSlide_pic(), AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ic_placeholder), 10, false);
  }
}
