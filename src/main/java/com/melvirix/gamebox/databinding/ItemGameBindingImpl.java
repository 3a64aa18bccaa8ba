/*
 * Fills a game row with icon, name, type text and a benefit container, and controls two optional
 * views through the hideMore and hideLine flags. Each setter stores its value, sets its own dirty
 * bit (0x1 data, 0x2 hideMore, 0x4 hideLine) and requests a rebind; invalidateAll uses 0x8.
 * executeBindings redraws every view from the current fields, whichever bit was set. None of the
 * values is observed, so changes inside the bean need a fresh setData.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Binds a GameBean to a game row; hideMore and hideLine hide the action and the divider. */
public class ItemGameBindingImpl extends ItemGameBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final LinearLayout mboundView4;
  @NonNull private final TextView mboundView5;
  @NonNull private final View mboundView6;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven bound views: the root at index 0 and the six private views at indexes 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Setting all three variables after construction leaves the mask at 0xF (0x8 | 0x1 | 0x2 | 0x4)
   * until executeBindings resets it to 0.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x8L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((GameBean) variable); return true; }
    if (BR.hideMore == variableId) { setHideMore((Boolean) variable); return true; }
    if (BR.hideLine == variableId) { setHideLine((Boolean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable GameBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override public void setHideMore(@Nullable Boolean hideMore) {
    this.mHideMore = hideMore;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.hideMore);
    super.requestRebind();
  }
  @Override public void setHideLine(@Nullable Boolean hideLine) {
    this.mHideLine = hideLine;
    synchronized (this) { mDirtyFlags |= 0x4L; }
    notifyPropertyChanged(BR.hideLine);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    GameBean data = mData;
    DataBindingHelper.setImg(mboundView1, data == null ? null : data.getPic1(), AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_placeholder), 10, false);
    TextViewBindingAdapter.setText(mboundView2, data == null ? null : data.getGamename());
    TextViewBindingAdapter.setText(mboundView3, data == null ? null : data.getTypeword());
    // The benefit data goes to DataBindingHelper.setBenefit with the LinearLayout as target; null
    // is passed when no bean is set.
    DataBindingHelper.setBenefit(mboundView4, data == null ? null : data.getFuli());
    // safeUnbox maps null to false, so this view stays visible unless hideMore is explicitly true,
    // in which case it becomes GONE and gives up its space.
    mboundView5.setVisibility(safeUnbox(mHideMore) ? View.GONE : View.VISIBLE);
    // hideLine uses INVISIBLE rather than GONE, so the hidden view keeps its size and the row
    // layout does not shift.
    mboundView6.setVisibility(safeUnbox(mHideLine) ? View.INVISIBLE : View.VISIBLE);
  }
}
