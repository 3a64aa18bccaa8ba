/*
 * Wires the click listener of FragmentGameHallOldBinding into four views, two of them held only
 * here. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and rewires
 * all four views when either bit is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.melvirix.gamebox.BR;

/** Fills fragment_game_hall_old from its variables. */
public class FragmentGameHallOldBindingImpl extends FragmentGameHallOldBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  /**
   * The base class does not expose these, so the shared listener is the only binding they get.
   */
  @NonNull private final TextView tvSearch;
  @NonNull private final ImageView ivRank;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGameHallOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentGameHallOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings fills nine slots: 3 is bgType, 7 refresh, 8 the game list, 6 the type list, 4
    // tvEdition and 5 tvSort, while 1 and 2 are kept below.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (SwipeRefreshLayout) bindings[7], (RecyclerView) bindings[8], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
    this.tvSearch = (TextView) bindings[1];
    this.ivRank = (ImageView) bindings[2];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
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

  /**
   * Nothing observable is registered, so field changes never trigger a rebind.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    View.OnClickListener clickListener = mClickListener;
    // This block also runs on the first bind because the constructor's invalidateAll sets 0x2;
    // before any setClickListener call, the listener is null.
    if ((dirtyFlags & 0x3L) != 0) {
      tvSearch.setOnClickListener(clickListener);
      ivRank.setOnClickListener(clickListener);
      tvEdition.setOnClickListener(clickListener);
      tvSort.setOnClickListener(clickListener);
    }
  }
}
