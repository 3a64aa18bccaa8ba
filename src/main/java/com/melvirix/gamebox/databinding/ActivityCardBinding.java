/*
 * Base binding for a card screen: it exposes the navigation, nsv and v views and holds one
 * bindable UserInfo, user. The Impl class implements its setter to refresh the avatar, nickname
 * and end-time line.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityCardBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final NestedScrollView nsv;
  @NonNull public final View v;
  @Bindable protected UserInfo mUser;
  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, NestedScrollView nsv, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.nsv = nsv;
    this.v = v;
  }
  public abstract void setUser(@Nullable UserInfo user);
  /**
   * Returns the last value passed to setUser, which may be null.
   */
  @Nullable public UserInfo getUser() { return mUser; }
}
