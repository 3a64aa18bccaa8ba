/*
 * Shows an account's username in a row that also holds a delete icon. The icon is found by id and
 * handed to the base class as ivDelete; this class never writes to it. setData stores the account,
 * sets dirty bit 0x1 and requests a rebind. executeBindings clears the flags and rewrites the name
 * text.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.Account;

/** Binds a saved account to a row of the account picker. */
public class ItemPopAccountBindingImpl extends ItemPopAccountBinding {
  /**
   * iv_delete has no binding expression, so it is located by id into slot 2.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_delete, 2);
  }
  @NonNull private final TextView mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemPopAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemPopAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] is the delete icon; its tag is not cleared, since no binding tag was used to
    // find it.
    super(bindingComponent, root, 0, (ImageView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit 0x2 lies above the data bit and forces the first full pass on its own.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((Account) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable Account data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    // Reads the username field directly rather than through a getter. A null Account gives null
    // text.
    TextViewBindingAdapter.setText(mboundView1, mData == null ? null : mData.username);
  }
}
