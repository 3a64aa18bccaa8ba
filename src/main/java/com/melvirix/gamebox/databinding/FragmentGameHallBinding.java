/*
 * Describes a layout with tabs, a type list, a refreshable game list and icon actions, driven by
 * one click listener. The Impl subclass applies that listener to icons it keeps privately. The
 * exposed lists and tabs are left for callers to fill.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_game_hall. */
public abstract class FragmentGameHallBinding extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final RecyclerView rvGame;
  @NonNull public final RecyclerView rvType;
  @NonNull public final TabLayout tab;
  /**
   * One listener is shared by every clickable icon, so it receives clicks from all of them.
   */
  @Bindable protected View.OnClickListener mClickListener;

  protected FragmentGameHallBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refresh, RecyclerView rvGame, RecyclerView rvType, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvGame = rvGame;
    this.rvType = rvType;
    this.tab = tab;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
