/*
 * Exposes five views of a coupon row as public fields for direct access: the number text, an
 * image, the requirement text, the time text and one more text view. It also declares the bindable
 * coupon bean with its abstract setter.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.WelfareResult;

/** Binding of item_game_coupon: a coupon row of the game welfare tab. */
public abstract class ItemGameCouponBinding extends ViewDataBinding {
  @NonNull public final TextView couponNumber;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView needNumber;
  @NonNull public final TextView time;
  @NonNull public final TextView tv;
  @Bindable protected WelfareResult.CBean.CouponsBean mData;
  /**
   * The five views arrive already resolved from the layout and are kept as final, non-null fields.
   */
  protected ItemGameCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView couponNumber, ImageView imageView, TextView needNumber, TextView time, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponNumber = couponNumber;
    this.imageView = imageView;
    this.needNumber = needNumber;
    this.time = time;
    this.tv = tv;
  }
  public abstract void setData(@Nullable WelfareResult.CBean.CouponsBean data);
}
