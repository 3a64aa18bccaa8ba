/*
 * Describes a layout with a list and a submit button whose label shows a price in gold. The Impl
 * subclass formats that label from the bindable int price.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for fragment_gold_coupon. */
public abstract class FragmentGoldCouponBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @NonNull public final TextView tvSubmit;
  /**
   * Starts at 0 until setPrice is called.
   */
  @Bindable protected int mPrice;

  protected FragmentGoldCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setPrice(int price);
  public int getPrice() { return mPrice; }
}
