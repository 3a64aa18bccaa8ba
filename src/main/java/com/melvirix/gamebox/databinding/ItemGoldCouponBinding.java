/*
 * Declares the bindable coupon bean for a gold-priced coupon row and the setter through which
 * implementations store it and trigger a rebind.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.CouponBean;

/** Binding of item_gold_coupon. */
public abstract class ItemGoldCouponBinding extends ViewDataBinding {
  @Bindable protected CouponBean mData;
  protected ItemGoldCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable CouponBean data);
}
