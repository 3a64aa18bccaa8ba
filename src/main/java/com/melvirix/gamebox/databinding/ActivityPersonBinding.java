/*
 * Base binding for a user profile screen. It exposes the follow text view, a Navigation view and a
 * list as public fields. It also declares two bindable variables, the user info and a click
 * listener; the subclass implements their setters so that each records a dirty bit and requests a
 * rebind.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityPersonBinding extends ViewDataBinding {
  @NonNull public final TextView tvFollow;
  @NonNull public final Navigation navigation;
  @NonNull public final RecyclerView rv;
  @Bindable protected UserInfo mData;
  /**
   * The subclass attaches this listener only to the follow view.
   */
  @Bindable protected View.OnClickListener mOnClick;
  protected ActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFollow, Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollow = tvFollow;
    this.navigation = navigation;
    this.rv = rv;
  }
  public abstract void setData(@Nullable UserInfo data);
  @Nullable public UserInfo getData() { return mData; }
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
  @Nullable public View.OnClickListener getOnClick() { return mOnClick; }
}
