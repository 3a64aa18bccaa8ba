/*
 * Pushes the coupon and activity lists of a WelfareResult.CBean into two RecyclerView adapters.
 * setData sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings copies and clears the flags under the lock and refreshes both lists if either
 * bit is set. The remaining views are only exposed, not bound.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.domain.WelfareResult;

/** Fills fragment_core_2 from its variables. */
public class FragmentCore2BindingImpl extends FragmentCore2Binding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCore2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentCore2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six slots, with the root at 0. The base parameter order differs from slot order (btnRebate
    // 3, giftTab 4, rvActivity 2, rvCoupon 1, rvGift 5), so the casts must match the tags.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TabLayout) bindings[4], (RecyclerView) bindings[2], (RecyclerView) bindings[1], (RecyclerView) bindings[5]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) setData((WelfareResult.CBean) variable);
    else return false;
    return true;
  }

  @Override public void setData(@Nullable WelfareResult.CBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    WelfareResult.CBean data = mData;
    // Mask 0x3 includes the invalidate bit, so even the first pass with no data casts and calls
    // both adapters. rvCoupon and rvActivity therefore need a BaseQuickAdapter before bindings
    // execute, and a null data passes null lists.
    if ((dirtyFlags & 0x3L) != 0) {
      ((BaseQuickAdapter) this.rvCoupon.getAdapter()).setNewInstance(data == null ? null : data.getCoupons());
      ((BaseQuickAdapter) this.rvActivity.getAdapter()).setNewInstance(data == null ? null : data.getLists());
    }
  }
}
