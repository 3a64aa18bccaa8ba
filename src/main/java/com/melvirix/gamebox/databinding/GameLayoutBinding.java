/*
 * Declares the game layout binding with a single bindable GameBean variable and no public view
 * fields. GameLayoutBindingImpl implements setData and keeps its icon and name views private.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;

/** Binding for game_layout. */
public abstract class GameLayoutBinding extends ViewDataBinding {
  @Bindable protected GameBean mData;

  protected GameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable GameBean data);
}
