/*
 * Binds a GameDetail.CBean and a click listener into a fragment layout. setData sets dirty bit
 * 0x1, setOnClick sets bit 0x2 and invalidateAll sets bit 0x4, and each then requests a rebind.
 * executeBindings takes and clears the flags under the lock. It fills the notice text, the picture
 * list and the VIP summary visibility when bit 0x1 is set, and attaches the listener to four views
 * when bit 0x2 or 0x4 is set.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.domain.GameDetail;

/** Binds the game's notice, screenshots and VIP table visibility, and wires the click listener. */
public class FragmentCore1BindingImpl extends FragmentCore1Binding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCore1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentCore1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nine tag-found slots, with the root at 0. The eight views go to the base constructor in its
    // parameter order, which is not slot order, so both sides must change together.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x4 is inside the listener mask 0x6 but not the data mask 0x1. A full invalidate therefore
   * rebinds only the click listeners, and the text, pictures and VIP row change only after
   * setData.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) setData((GameDetail.CBean) variable);
    else if (BR.onClick == variableId) setOnClick((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setData(@Nullable GameDetail.CBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    GameDetail.CBean data = mData;
    View.OnClickListener onClick = mOnClick;
    // When this block runs, rvPic must already carry a BaseQuickAdapter, because its adapter is
    // cast and used without a null check.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.tvIntroduce, data == null ? null : data.getGamenotice());
      ((BaseQuickAdapter) this.rvPic.getAdapter()).setNewInstance(data == null ? null : data.getPhoto());
      // The VIP summary is GONE when data is null, when getVip() is null, or when that list is
      // empty; a list with one entry makes it VISIBLE.
      this.tvVipSummary.setVisibility(data == null || data.getVip() == null || data.getVip().isEmpty() ? View.GONE : View.VISIBLE);
    }
    // Runs for bit 0x2 from setOnClick or bit 0x4 from invalidateAll, so the listener, possibly
    // null, is reapplied to all four views together.
    if ((dirtyFlags & 0x6L) != 0) {
      this.ivRefresh.setOnClickListener(onClick);
      this.tvRefresh.setOnClickListener(onClick);
      this.ivSwitchIntroduce.setOnClickListener(onClick);
      this.tvIntroduce.setOnClickListener(onClick);
    }
  }
}
