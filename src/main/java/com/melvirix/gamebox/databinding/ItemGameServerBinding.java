/*
 * Declares the bindable server-opening record for an item layout and the setter that
 * implementations use to store it and request a redraw.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.NewServerResult;

/** Binding of item_game_server. */
public abstract class ItemGameServerBinding extends ViewDataBinding {
  @Bindable protected NewServerResult mData;
  protected ItemGameServerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable NewServerResult data);
}
