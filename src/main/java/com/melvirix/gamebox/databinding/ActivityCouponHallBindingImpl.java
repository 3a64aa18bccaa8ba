/*
 * Fills ActivityCouponHallBinding's three view fields from the layout by ID and binds nothing
 * else, so each rebind only resets the dirty flags.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.view.Navigation;

public class ActivityCouponHallBindingImpl extends ActivityCouponHallBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the casts in the private constructor; a mismatch fails with
    // ClassCastException during construction.
    sViewsWithIds.put(R.id.navigation, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityCouponHallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root in slot 0 and the three ID'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityCouponHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[1], (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Lets the binding be found again from its root view.
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  /**
   * Nothing is registered for observation, so no field change is handled.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
