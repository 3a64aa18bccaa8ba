/*
 * Declares the complaint game row binding with two bindable variables: a GameBean and a nullable
 * Boolean checked flag. ItemComplaintGameBindingImpl implements both setters.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.GameBean;

/** Binding of item_complaint_game. */
public abstract class ItemComplaintGameBinding extends ViewDataBinding {
  @Bindable protected GameBean mData;
  @Bindable protected Boolean mChecked;
  protected ItemComplaintGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable GameBean data);
  /**
   * A Boolean object rather than a primitive, so null can be passed and means unchecked at binding
   * time.
   */
  public abstract void setChecked(@Nullable Boolean checked);
}
