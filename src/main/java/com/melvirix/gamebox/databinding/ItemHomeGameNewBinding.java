/*
 * Declares the new-game row binding. ivPlay is a public field for direct access to the play icon,
 * which no expression binds. The GameBean in mData and the Boolean in mScore are set through
 * abstract setters and bound by the subclass.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.GameBean;

/** Binding of item_home_game_new. */
public abstract class ItemHomeGameNewBinding extends ViewDataBinding {
  @NonNull public final ImageView ivPlay;
  @Bindable protected GameBean mData;
  @Bindable protected Boolean mScore;
  protected ItemHomeGameNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
  }
  public abstract void setData(@Nullable GameBean data);
  public abstract void setScore(@Nullable Boolean score);
}
