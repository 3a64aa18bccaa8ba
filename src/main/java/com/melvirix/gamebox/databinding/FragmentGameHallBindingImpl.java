/*
 * Applies the click listener of FragmentGameHallBinding to three icons that only this class holds.
 * setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock and
 * rewires the icons when either bit is set.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.BR;

/** Fills fragment_game_hall from its variables. */
public class FragmentGameHallBindingImpl extends FragmentGameHallBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  /**
   * These are private because the base class does not expose them; callers reach them only through
   * the shared listener.
   */
  @NonNull private final ImageView ivSearch;
  @NonNull private final ImageView ivRank;
  @NonNull private final ImageView ivSelect;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGameHallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentGameHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings fills eight slots: 6 is refresh, 7 the game list, 5 the type list and 2 the
    // tabs, while 1, 3 and 4 are the icons kept below.
    super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[5], (TabLayout) bindings[2]);
    this.ivSearch = (ImageView) bindings[1];
    this.ivRank = (ImageView) bindings[3];
    this.ivSelect = (ImageView) bindings[4];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, leaving the variable unhandled.
    if (BR.clickListener == variableId) setClickListener((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    View.OnClickListener clickListener = mClickListener;
    // For example, setClickListener(null) sets 0x1, so this block runs and all three icons lose
    // their listener.
    if ((dirtyFlags & 0x3L) != 0) {
      ivSearch.setOnClickListener(clickListener);
      ivRank.setOnClickListener(clickListener);
      ivSelect.setOnClickListener(clickListener);
    }
  }
}
