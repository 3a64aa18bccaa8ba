/*
 * Abstract binding that exposes a TabLayout and a RecyclerView from its layout as final public
 * fields. The subclass constructor fills them once, and the class declares no bindable variables.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityRebateBinding extends ViewDataBinding {
  @NonNull public final TabLayout tabLayoutEvent;
  @NonNull public final RecyclerView rv;
  protected ActivityRebateBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutEvent, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutEvent = tabLayoutEvent;
    this.rv = rv;
  }
}
