/*
 * Concrete binding that finds the tab layout and the list by id, passes them to the base
 * constructor and requests a first rebind. It binds no variables, so each rebind only clears the
 * dirty flags.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.R;

public class ActivityRebateBindingImpl extends ActivityRebateBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    // Maps R.id.tab_layout_event to slot 1 and R.id.rv to slot 2 of the array that mapBindings
    // returns. The casts in the private constructor depend on that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout_event, 1);
    sViewsWithIds.put(R.id.rv, 2);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root and 1 and 2 are the id-mapped views; null means there are
    // no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityRebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabLayout) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
