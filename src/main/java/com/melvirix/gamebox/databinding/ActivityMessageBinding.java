/*
 * Base binding for a screen with a pull-to-refresh container and a list. It only stores the two
 * views its subclass finds, so callers can reach them through the public fields.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rv;
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
  }
}
