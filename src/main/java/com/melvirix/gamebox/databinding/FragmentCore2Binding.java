/*
 * Abstract binding that exposes a TextView, a TabLayout and three RecyclerViews as final public
 * fields, plus one bindable WelfareResult.CBean. The subclass implements setData to store the
 * value and schedule a rebind. getData returns the last value set, which may be null.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.domain.WelfareResult;

/** Binding for fragment_core_2. */
public abstract class FragmentCore2Binding extends ViewDataBinding {
  @NonNull public final TextView btnRebate;
  @NonNull public final TabLayout giftTab;
  @NonNull public final RecyclerView rvActivity;
  @NonNull public final RecyclerView rvCoupon;
  @NonNull public final RecyclerView rvGift;
  /**
   * Null until setData runs; the rebind reads it to fill the coupon and activity lists.
   */
  @Bindable protected WelfareResult.CBean mData;

  protected FragmentCore2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRebate, TabLayout giftTab, RecyclerView rvActivity, RecyclerView rvCoupon, RecyclerView rvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRebate = btnRebate;
    this.giftTab = giftTab;
    this.rvActivity = rvActivity;
    this.rvCoupon = rvCoupon;
    this.rvGift = rvGift;
  }

  public abstract void setData(@Nullable WelfareResult.CBean data);
  @Nullable public WelfareResult.CBean getData() { return mData; }
}
