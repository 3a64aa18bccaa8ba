/*
 * Keeps the pull-to-refresh container and the list it wraps as final public fields, set once in
 * the constructor; the layout declares no variables, so callers drive both views directly.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding for fragment_new_game: the new-game list (NewGameAdapter) under pull to refresh. */
public abstract class FragmentNewGameBinding extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rv;

  protected FragmentNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
  }
}
