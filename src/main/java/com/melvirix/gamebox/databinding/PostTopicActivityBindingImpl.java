/*
 * Binds the topic post screen layout by id only. The six views are looked up through the id map
 * and handed to the base fields. There are no variables or expressions, so executeBindings does
 * nothing beyond clearing its flags.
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
import com.melvirix.gamebox.R;

/** Topic post list screen: title bar, refreshable post list and a write button. */
public class PostTopicActivityBindingImpl extends PostTopicActivityBinding {
  /**
   * Slots 1 to 6 must follow the order of the base constructor's arguments; changing one order
   * without the other would cast the wrong view.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_title_bg, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.navigation_title, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.iv_edit, 6);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public PostTopicActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PostTopicActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[5], (ImageView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Uses bit 0x1 because this layout has no variable that claims it.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, because the layout declares no variables.
    return false;
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
  }
}
