/*
 * Base binding that exposes the Navigation view and one bindable variable, the inner user bean
 * from UserInfo. The subclass implements setData to store the bean and rebind, and getData returns
 * the last value, or null before any set.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @Bindable protected UserInfo.UinfoBean mData;
  protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }
  public abstract void setData(@Nullable UserInfo.UinfoBean data);
  @Nullable public UserInfo.UinfoBean getData() { return mData; }
}
