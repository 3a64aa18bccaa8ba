/*
 * Displays a coupon's money value, a formatted pay amount and its gold price, and tints the row
 * when the coupon is selected. setData registers the bean as observed field 0. A change
 * notification from the bean runs onFieldChange, which sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then rewrites all three texts and the background.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CouponBean;

/** Binds a gold-priced coupon; observes the bean so selection redraws the row. */
public class ItemGoldCouponBindingImpl extends ItemGoldCouponBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemGoldCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemGoldCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    if (BR.data == variableId) { setData((CouponBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable CouponBean data) {
    updateRegistration(0, data);
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  /**
   * Any other slot id returns false; slot 0 is the bean, and returning true tells the base class
   * to schedule executeBindings.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) return false;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    return true;
  }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    CouponBean data = mData;
    TextViewBindingAdapter.setText(mboundView1, data == null ? null : data.getCoupon_money());
    // The pay amount is inserted into the coupon_text1 string resource with String.format; with no
    // bean, null is passed as the argument.
    TextViewBindingAdapter.setText(mboundView2, String.format(mboundView2.getResources().getString(R.string.coupon_text1), data == null ? null : data.getPay_money()));
    // The gold amount is concatenated with a fixed suffix, so a gold value of 50 gives 50 followed
    // by that suffix; with no bean the text is null.
    TextViewBindingAdapter.setText(mboundView3, data == null ? null : data.getGold() + "金币");
    // Selected beans get the tinted background and everything else gets opaque white, so
    // deselecting through the observed bean turns the row white again.
    mboundView0.setBackgroundColor(data != null && data.isSelected() ? 0xFFFFEBD6 : 0xFFFFFFFF);
  }
}
