/*
 * Keeps the list variable of FragmentCore3Binding in step with the adapter already attached to rv.
 * setData stores the list, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings later takes and clears the flags under the lock, and if either bit is set
 * it passes the list to the adapter.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.domain.NewServerResult;
import java.util.List;

/** Fills fragment_core_3 from its variables. */
public class FragmentCore3BindingImpl extends FragmentCore3Binding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means the data changed and bit 0x2 means rebind everything. The constructor's
   * invalidateAll replaces the all-ones start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCore3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentCore3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) setData((List<NewServerResult>) variable);
    else return false;
    return true;
  }

  @Override public void setData(@Nullable List<NewServerResult> data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    List<NewServerResult> data = mData;
    // For example, setData(list) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the adapter
    // receives the list, or null unchanged. rv must already hold a BaseQuickAdapter when bindings
    // run, or the cast fails.
    if ((dirtyFlags & 0x3L) != 0) {
      ((BaseQuickAdapter) this.rv.getAdapter()).setNewInstance(data);
    }
  }
}
