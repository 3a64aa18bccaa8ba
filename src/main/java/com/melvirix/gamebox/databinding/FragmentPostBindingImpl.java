/*
 * Maps the post layout into seven slots and casts each one to its view type for the parent. It
 * then requests a first rebind, which only clears the dirty flag because no expressions are bound.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/** Fills fragment_post. */
public class FragmentPostBindingImpl extends FragmentPostBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is that of the mapped layout: 1 more text, 2 topic list, 3 tabs, 4 refresh, 5
    // community list, 6 edit icon. A change in the layout must keep these casts in step.
    super(bindingComponent, root, 0, (ImageView) bindings[6], (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[2], (TabLayout) bindings[3], (TextView) bindings[1]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, as no variable is declared.
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
  }
}
