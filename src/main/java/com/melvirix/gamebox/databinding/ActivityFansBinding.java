/*
 * Exposes a navigation bar, a SwipeRefreshLayout and a RecyclerView of one screen as final fields.
 * They are assigned once by the concrete binding's constructor and marked never null, so screen
 * code can reach them without looking them up by ID.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityFansBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rv;
  protected ActivityFansBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, SwipeRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.refresh = refresh;
    this.rv = rv;
  }
}
