/*
 * Builds the tab fragment binding, which has no variables. The constructor maps the tagged views
 * into an array, hands slots 1 to 8 to FragmentTabBinding and clears every tag. Nothing is bound,
 * so the dirty flags only carry the invalidate bit, and executeBindings just clears it.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Fills fragment_tab. */
public class FragmentTabBindingImpl extends FragmentTabBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 sizes the bindings array: indices 1 to 8 become fields, and index 0 only has its
    // tag cleared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[2], (TabLayout) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[3], (View) bindings[1], (ViewPager) bindings[8]);
    // Every mapped view gets its tag cleared after mapping, and setRootTag then ties this binding
    // to root.
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    // Setting the dirty bit here makes hasPendingBindings true right after construction, until the
    // first pass runs.
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  /**
   * No variable ids exist for this layout, so every request is reported as unhandled.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
  }
}
