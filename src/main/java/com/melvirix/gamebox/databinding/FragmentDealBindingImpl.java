/*
 * Binds gameName into tvGame and otherwise only locates the views of FragmentDealBinding.
 * setGameName stores the name, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock and writes the text when either
 * bit is set.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.melvirix.gamebox.BR;

/** Fills fragment_deal from its variables. */
public class FragmentDealBindingImpl extends FragmentDealBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings filled eight slots, and their order differs from the parameter order: slot 3 is
    // refresh, slot 4 is rv, and slots 1 and 2 are tvGame and tvSell.
    super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  /**
   * Any id other than gameName returns false, telling the caller the variable does not belong to
   * this layout.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.gameName == variableId) setGameName((String) variable);
    else return false;
    return true;
  }

  @Override public void setGameName(@Nullable String gameName) {
    this.mGameName = gameName;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.gameName);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    String gameName = mGameName;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(tvGame, gameName);
    }
  }
}
