/*
 * Declares the typed holder for the item_game_gift layout, which exposes a Button, two TextViews
 * and the bindable CardBean. Static factories either inflate that layout or bind a view that is
 * already inflated. Each factory without a component argument forwards to the overload that takes
 * DataBindingUtil's default component. Writing bean values into the views is left to a subclass's
 * setData.
 */
package com.melvirix.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.WelfareResult;

public abstract class ItemGameGiftBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView giftContent;

  /**
   * Set by the subclass's setData; getData returns it as stored, including null.
   */
  @Bindable
  protected WelfareResult.CBean.CardBean mData;

  /**
   * _localFieldCount is the number of observable slots a subclass can register; the Impl passes 1
   * for the bean.
   */
  protected ItemGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, TextView gameName, TextView giftContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.gameName = gameName;
    this.giftContent = giftContent;
  }

  public abstract void setData(@Nullable WelfareResult.CBean.CardBean data);

  @Nullable
  public WelfareResult.CBean.CardBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters only apply if one was installed
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way the binding is
    // returned.
    return ViewDataBinding.<ItemGameGiftBinding>inflateInternal(inflater, R.layout.item_game_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ItemGameGiftBinding>inflateInternal(inflater, R.layout.item_game_gift, null, false, component);
  }

  public static ItemGameGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_gift.
    return (ItemGameGiftBinding)bind(component, view, R.layout.item_game_gift);
  }
}
