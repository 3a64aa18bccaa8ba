/*
 * Shows the gold string as the navigation bar's more text. setGold stores the value, sets dirty
 * bit 0x1, notifies BR.gold observers and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and passes the string on when either
 * bit is set.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.view.Navigation;

public class ActivityGoldBindingImpl extends ActivityGoldBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1, navigation, is missing here because it is bound and found by its binding tag; slots
    // 2 and 3 are only looked up.
    sViewsWithIds.put(R.id.tab, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityGoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.navigation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.gold == variableId) { setGold((String) variable); return true; }
    return false;
  }
  @Override public void setGold(@Nullable String gold) {
    this.mGold = gold;
    // The lock keeps this OR from racing the read-and-clear in executeBindings.
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.gold);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    String gold = mGold;
    if ((dirtyFlags & 0x3L) != 0) {
      // This also runs on the constructor's invalidateAll, so before setGold is called the
      // navigation bar receives null.
      this.navigation.setMoreText(gold);
    }
  }
}
