/*
 * Base binding that exposes one bindable variable, the invite result bean, which the subclass's
 * setData stores before requesting a rebind. getData returns whatever was set last, or null before
 * any set.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.InviteResult;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @Bindable protected InviteResult.CBean mData;
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable InviteResult.CBean data);
  @Nullable public InviteResult.CBean getData() { return mData; }
}
