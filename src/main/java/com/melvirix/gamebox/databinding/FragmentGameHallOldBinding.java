/*
 * Describes a layout with a type strip, a refreshable game list, a type list and two text actions,
 * driven by one click listener. The Impl subclass sets that listener on tvEdition, tvSort and two
 * private views. bgType and the lists are exposed for callers to manage.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding for fragment_game_hall_old. */
public abstract class FragmentGameHallOldBinding extends ViewDataBinding {
  @NonNull public final LinearLayout bgType;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rvGame;
  @NonNull public final RecyclerView rvType;
  @NonNull public final TextView tvEdition;
  @NonNull public final TextView tvSort;
  /**
   * Shared by four views, so the handler receives clicks from each of them.
   */
  @Bindable protected View.OnClickListener mClickListener;

  protected FragmentGameHallOldBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bgType, SwipeRefreshLayout refresh, RecyclerView rvGame, RecyclerView rvType, TextView tvEdition, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgType = bgType;
    this.refresh = refresh;
    this.rvGame = rvGame;
    this.rvType = rvType;
    this.tvEdition = tvEdition;
    this.tvSort = tvSort;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
