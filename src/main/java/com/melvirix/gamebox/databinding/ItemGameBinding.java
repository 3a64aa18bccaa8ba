/*
 * Declares the bindable game bean and two Boolean flags for a game list row, each with an abstract
 * setter that implementations use to store the value and rebind. Null flags are allowed.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.GameBean;

/** Binding of item_game. */
public abstract class ItemGameBinding extends ViewDataBinding {
  @Bindable protected GameBean mData;
  @Bindable protected Boolean mHideMore;
  @Bindable protected Boolean mHideLine;
  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable GameBean data);
  public abstract void setHideMore(@Nullable Boolean hideMore);
  public abstract void setHideLine(@Nullable Boolean hideLine);
}
