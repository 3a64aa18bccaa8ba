/*
 * Abstract binding that exposes the Navigation view and the RecyclerView as final fields and holds
 * one bindable UserInfo variable. The subclass implements setUser to store the value and schedule
 * a rebind that fills private views from it. getUser returns whatever was last set, which may be
 * null.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.view.Navigation;

/** Binding for activity_vip: the VIP centre: the user card over the VIP level list. */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final RecyclerView rv;
  /**
   * Null until setUser is called.
   */
  @Bindable protected UserInfo mUser;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }

  public abstract void setUser(@Nullable UserInfo user);
  @Nullable public UserInfo getUser() { return mUser; }
}
