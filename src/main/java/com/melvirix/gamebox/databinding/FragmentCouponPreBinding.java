/*
 * Describes a screen with an app bar, a scroll view, two lists and a gift button, driven by three
 * variables: a CouponPreResult, a selected position and a single click listener. The Impl subclass
 * implements the setters and decides which views each change refreshes. Only data has a getter
 * here.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melvirix.gamebox.domain.CouponPreResult;

/** Binding for fragment_coupon_pre. */
public abstract class FragmentCouponPreBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout abl;
  @NonNull public final ImageView ivTitle1;
  @NonNull public final ImageView ivTitle2;
  @NonNull public final NestedScrollView nsv;
  @NonNull public final RecyclerView rv1;
  @NonNull public final RecyclerView rv2;
  @NonNull public final TextView tvGetGift;
  @Bindable protected CouponPreResult mData;
  /**
   * Compared with 1 and 2 to choose which of two buttons shows as selected; any other value
   * selects neither.
   */
  @Bindable protected int mPosition;
  /**
   * Set on four views at once, so one handler receives clicks from all of them.
   */
  @Bindable protected View.OnClickListener mOnClick;

  protected FragmentCouponPreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout abl, ImageView ivTitle1, ImageView ivTitle2, NestedScrollView nsv, RecyclerView rv1, RecyclerView rv2, TextView tvGetGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.nsv = nsv;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvGetGift = tvGetGift;
  }

  public abstract void setData(@Nullable CouponPreResult data);
  @Nullable public CouponPreResult getData() { return mData; }

  public abstract void setPosition(int position);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
