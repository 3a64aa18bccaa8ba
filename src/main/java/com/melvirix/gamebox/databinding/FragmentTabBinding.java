/*
 * Declares the view references of the tab fragment layout. These are a TabLayout, a ViewPager and
 * several image, text and container views, each final and set once in the constructor.
 * FragmentTabBindingImpl casts them out of its mapped bindings array and passes them here. The
 * order of its arguments must therefore match this constructor's parameter order.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_tab. */
public abstract class FragmentTabBinding extends ViewDataBinding {
  @NonNull public final ImageView ivCouponPre;
  @NonNull public final LinearLayout ll;
  @NonNull public final TabLayout tab;
  @NonNull public final ImageView tabDown;
  @NonNull public final ImageView tabMessage;
  @NonNull public final TextView tvSearch;
  @NonNull public final View view;
  @NonNull public final ViewPager vp;

  /**
   * The views arrive already cast, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCouponPre, LinearLayout ll, TabLayout tab, ImageView tabDown, ImageView tabMessage, TextView tvSearch, View view, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponPre = ivCouponPre;
    this.ll = ll;
    this.tab = tab;
    this.tabDown = tabDown;
    this.tabMessage = tabMessage;
    this.tvSearch = tvSearch;
    this.view = view;
    this.vp = vp;
  }
}
