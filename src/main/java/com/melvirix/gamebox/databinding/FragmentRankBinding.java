/*
 * Exposes the back icon and the ranked list as public fields and holds the one bindable flag,
 * isHot, whose setter the subclass supplies to turn it into the title text.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for fragment_rank: a title bar over the ranked game list (header layout_rank_top). */
public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull public final ImageView ivBack;
  @NonNull public final RecyclerView rv;
  /**
   * Chooses which of two fixed title strings the subclass shows.
   */
  @Bindable protected boolean mIsHot;

  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  public abstract void setIsHot(boolean isHot);
  public boolean getIsHot() { return mIsHot; }
}
