/*
 * Base binding for a layout holding a Navigation bar, a TabLayout tab and a RecyclerView rv; it
 * declares no bindable variables and only exposes these three views to the screen that inflates
 * it.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityBillBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final TabLayout tab;
  @NonNull public final RecyclerView rv;
  protected ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, TabLayout tab, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.tab = tab;
    this.rv = rv;
  }
}
