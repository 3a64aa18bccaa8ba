/*
 * setData stores one record and requests a rebind, and executeBindings writes three of the
 * record's values into three text views. The dirty bits are set by setData and invalidateAll but
 * only cleared, never tested. Every pass therefore rewrites all three views.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.domain.PayRecordsResult;

/** Binds a payment record to a bill row: type, amount and time. */
public class ItemBillBindingImpl extends ItemBillBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 only has its tag cleared, and indices 1 to 3 are the text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.data is handled. A value of another type for that id fails the cast with
    // ClassCastException.
    if (BR.data == variableId) { setData((PayRecordsResult.DataBean.ListsBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable PayRecordsResult.DataBean.ListsBean data) {
    // The record is not observed, so edits to it after this call show only after another setData
    // or invalidateAll.
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    // The flags are cleared without being read, which makes hasPendingBindings false after the
    // pass.
    synchronized (this) { mDirtyFlags = 0; }
    PayRecordsResult.DataBean.ListsBean data = mData;
    // Null data blanks all three views. Type goes to slot 1, money to slot 2 and time to slot 3.
    TextViewBindingAdapter.setText(mboundView1, data == null ? null : data.getType());
    TextViewBindingAdapter.setText(mboundView2, data == null ? null : data.getMoney());
    TextViewBindingAdapter.setText(mboundView3, data == null ? null : data.getTime());
  }
}
