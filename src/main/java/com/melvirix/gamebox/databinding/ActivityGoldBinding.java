/*
 * Exposes a navigation bar, a TabLayout and a ViewPager of a gold screen, along with a bindable
 * gold string that is shown on the navigation bar. The string must be set through setGold, so the
 * concrete binding marks itself dirty and rebinds.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityGoldBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final TabLayout tab;
  @NonNull public final ViewPager vp;
  /**
   * Null until setGold is called; getGold returns it unchanged.
   */
  @Bindable protected String mGold;
  protected ActivityGoldBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, TabLayout tab, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.tab = tab;
    this.vp = vp;
  }
  public abstract void setGold(@Nullable String gold);
  @Nullable public String getGold() { return mGold; }
}
