/*
 * Abstract binding for the ranking podium. It exposes the three podium containers as public fields
 * and holds the bindable game list that the generated subclass spreads over them.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.GameBean;
import java.util.List;

/** Binding of layout_rank_top. */
public abstract class LayoutRankTopBinding extends ViewDataBinding {
  @NonNull public final LinearLayout ll1;
  @NonNull public final LinearLayout ll2;
  @NonNull public final LinearLayout ll3;
  /**
   * Only the first three entries are read; a shorter or null list leaves the remaining places
   * empty.
   */
  @Bindable protected List<GameBean> mGameList;
  protected LayoutRankTopBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }
  public abstract void setGameList(@Nullable List<GameBean> gameList);
}
