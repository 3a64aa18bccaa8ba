/*
 * Keeps a list and the pull-to-refresh container around it as final public fields, assigned once
 * in the constructor; with no variables, the owning code sets the adapter and refresh handling
 * itself.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding for fragment_refresh_rv. */
public abstract class FragmentRefreshRvBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rv;
  @NonNull public final SwipeRefreshLayout srl;

  protected FragmentRefreshRvBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }
}
