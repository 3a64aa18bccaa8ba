/*
 * Holds the pre-sale game bean shown by an item layout and declares the setter that subclasses
 * implement to store it and schedule a rebind. The field is bindable, so a new value raises a
 * property notification.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.CouponPreResult;

/** Binding of item_coupon_pre_game. */
public abstract class ItemCouponPreGameBinding extends ViewDataBinding {
  @Bindable protected CouponPreResult.GamesBean mData;
  protected ItemCouponPreGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations store the bean, mark it dirty and request a redraw.
   */
  public abstract void setData(@Nullable CouponPreResult.GamesBean data);
}
