/*
 * Exposes the action and delete text views of a download row as public fields. It declares
 * bindable Apk and manager values, and the Apk can be read back through getGame so code holding
 * the binding can find the row's item.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.Apk;

/** Binding of item_download. */
public abstract class ItemDownloadBinding extends ViewDataBinding {
  @NonNull public final TextView tvAction;
  @NonNull public final TextView tvDelete;
  @Bindable protected Apk mGame;
  @Bindable protected Boolean mManager;
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAction, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.tvDelete = tvDelete;
  }
  public abstract void setGame(@Nullable Apk game);
  /**
   * Returns the last value passed to setGame, or null before any call.
   */
  @Nullable public Apk getGame() { return mGame; }
  public abstract void setManager(@Nullable Boolean manager);
}
