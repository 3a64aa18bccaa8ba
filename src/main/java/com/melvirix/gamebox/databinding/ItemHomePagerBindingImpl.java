/*
 * Holds the views of a home pager page together with a game list, but never writes that list into
 * a view. bg and rv are located by id and passed to the base class. setData stores the list, sets
 * dirty bit 0x1 and requests a rebind. executeBindings only resets the flags, so no view here is
 * changed by mData.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import java.util.List;

/** One home pager page: a card holding a nested game list. */
public class ItemHomePagerBindingImpl extends ItemHomePagerBinding {
  /**
   * bg and rv carry no binding expression, so they are looked up by id into slots 1 and 2.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.rv, 2);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemHomePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, bg at 1 and rv at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemHomePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // The cast is unchecked. A List with another element type passes here and fails only where an
    // element is read as a GameBean.
    if (BR.data == variableId) { setData((List<GameBean>) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable List<GameBean> data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  /**
   * Nothing is written; clearing the flags is what makes hasPendingBindings return false after a
   * pass.
   */
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
  }
}
