/*
 * Puts a TopBean's title into the collection layout's Navigation bar: setData records the bean and
 * marks it dirty, and executeBindings reads the title from it. The list view is only looked up by
 * ID and left to the screen.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CollectionDetailResult;
import com.melvirix.gamebox.view.Navigation;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only rv is found by ID; the navigation bar sits in slot 1 as a tagged view, so it stays
    // private as mboundView1.
    sViewsWithIds.put(R.id.rv, 2);
  }
  @NonNull private final Navigation mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
    this.mboundView1 = (Navigation) bindings[1];
    ((View) bindings[0]).setTag(null);
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * 0x2 is the refresh-all bit; 0x1 is the data bit set by setData.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((CollectionDetailResult.TopBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable CollectionDetailResult.TopBean data) {
    // The bean is not observed, so later changes inside it reach the title only when setData or
    // invalidateAll runs again.
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    CollectionDetailResult.TopBean data = mData;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null data passes a null title to setTitle.
      this.mboundView1.setTitle(data == null ? null : data.getTitle());
    }
  }
}
