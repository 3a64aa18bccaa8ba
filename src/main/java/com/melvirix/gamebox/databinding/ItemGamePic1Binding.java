/*
 * Declares the typed holder for the item_game_pic1 layout, whose only bound view is an ImageView,
 * along with the bindable PhotoBean a subclass turns into an image. The static inflate and bind
 * overloads without a component argument forward to the overloads taking DataBindingUtil's default
 * component. Those overloads then inflate or bind item_game_pic1 through the ViewDataBinding
 * helpers.
 */
package com.melvirix.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameDetail;

public abstract class ItemGamePic1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView sdvJianjie;

  /**
   * Written by the subclass's setData and returned as stored by getData, which may be null.
   */
  @Bindable
  protected GameDetail.CBean.PhotoBean mData;

  /**
   * The Impl passes a local field count of 0, so nothing in the bean is observed.
   */
  protected ItemGamePic1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sdvJianjie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvJianjie = sdvJianjie;
  }

  public abstract void setData(@Nullable GameDetail.CBean.PhotoBean data);

  @Nullable
  public GameDetail.CBean.PhotoBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGamePic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGamePic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<ItemGamePic1Binding>inflateInternal(inflater, R.layout.item_game_pic1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGamePic1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGamePic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied.
    return ViewDataBinding.<ItemGamePic1Binding>inflateInternal(inflater, R.layout.item_game_pic1, null, false, component);
  }

  public static ItemGamePic1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGamePic1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_game_pic1.
    return (ItemGamePic1Binding)bind(component, view, R.layout.item_game_pic1);
  }
}
