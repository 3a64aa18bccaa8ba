/*
 * Drives the navigation bar's more text from a Boolean manager flag, switching between the cancel
 * and manager strings. The mManager field and the navigation and rv views come from
 * ActivityGameDownloadBinding. setManager sets dirty bit 0x1 and requests a rebind, invalidateAll
 * sets 0x2, and executeBindings redraws the text when either bit is set.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.view.Navigation;

public class ActivityGameDownloadBindingImpl extends ActivityGameDownloadBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only rv needs an ID entry. navigation, in slot 1, is found by its binding tag, which the
    // constructor clears.
    sViewsWithIds.put(R.id.rv, 2);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityGameDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityGameDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.navigation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // A non-Boolean value fails the cast, while null is accepted.
    if (BR.manager == variableId) { setManager((Boolean) variable); return true; }
    return false;
  }
  @Override public void setManager(@Nullable Boolean manager) {
    this.mManager = manager;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.manager);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    Boolean manager = mManager;
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null manager into false, so before setManager is called the text is the
      // manager string. A value of true selects cancel.
      this.navigation.setMoreText(this.navigation.getResources().getString(ViewDataBinding.safeUnbox(manager) ? R.string.cancel : R.string.manager));
    }
  }
}
