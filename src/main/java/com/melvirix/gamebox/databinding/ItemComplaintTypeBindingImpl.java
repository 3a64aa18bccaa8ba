/*
 * The single view in slot 0 shows both the label and the selection state. Each setter stores its
 * value, sets bit 0x1 for data or 0x2 for checked, and requests a rebind. executeBindings clears
 * the flags and always rewrites both the text and the color, whichever bit triggered the pass.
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

/** Binds a complaint type name to a chip; checked marks the chosen one. */
public class ItemComplaintTypeBindingImpl extends ItemComplaintTypeBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemComplaintTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the TextView at index 0 is the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }
  private ItemComplaintTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit 0x4 marks a full invalidate. Setting it in the constructor makes the first pass fill the
   * chip.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((String) variable); return true; }
    // Null is accepted for checked and counts as unchecked when bound.
    if (BR.checked == variableId) { setChecked((Boolean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable String data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    // The label is written as stored, so null data gives null text.
    TextViewBindingAdapter.setText(mboundView0, mData);
    // safeUnbox maps null to false, so only a checked value of true gets the first text color;
    // null or false get the second.
    mboundView0.setTextColor(safeUnbox(mChecked) ? 0xFFFF6A00 : 0xFF666666);
  }
}
