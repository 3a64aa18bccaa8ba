/*
 * Declares a layout with a refreshable list, several text actions and a game label, whose only
 * variable is gameName. The Impl subclass writes gameName into tvGame. No listeners are set on the
 * other views here, so callers wire them.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding for fragment_deal: the account market: game filter, sell entry and the listing list. */
public abstract class FragmentDealBinding extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rv;
  @NonNull public final TextView tvGame;
  @NonNull public final TextView tvSell;
  @NonNull public final TextView tvDynamic;
  @NonNull public final TextView tvNotice;
  @NonNull public final TextView tvRecord;
  /**
   * Written into tvGame on each rebind; null is passed straight to the text adapter.
   */
  @Bindable protected String mGameName;

  protected FragmentDealBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refresh, RecyclerView rv, TextView tvGame, TextView tvSell, TextView tvDynamic, TextView tvNotice, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
    this.tvGame = tvGame;
    this.tvSell = tvSell;
    this.tvDynamic = tvDynamic;
    this.tvNotice = tvNotice;
    this.tvRecord = tvRecord;
  }

  public abstract void setGameName(@Nullable String gameName);
  /**
   * Returns the last value given to setGameName, even before a rebind has applied it.
   */
  @Nullable public String getGameName() { return mGameName; }
}
