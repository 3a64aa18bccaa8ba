/*
 * Formats the price of FragmentGoldCouponBinding into the submit button's label. setPrice stores
 * the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock and rewrites the label when either bit is set.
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
import com.melvirix.gamebox.BR;

/** Fills fragment_gold_coupon from its variables. */
public class FragmentGoldCouponBindingImpl extends FragmentGoldCouponBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGoldCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentGoldCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the list and slot 2 is the submit button.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // The cast unboxes an Integer, so the variable must be passed as a non-null Integer.
    if (BR.price == variableId) setPrice((int) variable);
    else return false;
    return true;
  }

  @Override public void setPrice(int price) {
    this.mPrice = price;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.price);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    int price = mPrice;
    // For example, setPrice(500) sets the flags to 0x1 and the label becomes 立即兑换（500金币）; the
    // number is inserted as is, with no grouping.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvSubmit, "立即兑换（" + price + "金币）");
    }
  }
}
