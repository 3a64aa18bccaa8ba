/*
 * Declares the typed holder for the item_game_recommend layout, which exposes a game ImageView,
 * four TextViews and the bindable GameBean that a subclass renders. The static inflate overloads
 * create the layout and its binding, while bind attaches to a view that is already inflated. The
 * overloads without a component argument forward to DataBindingUtil's default component.
 */
package com.melvirix.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;

public abstract class ItemGameRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView vipText;

  /**
   * Set by the subclass's setData and returned unchanged by getData.
   */
  @Bindable
  protected GameBean mData;

  /**
   * The views are stored once here; the Impl passes a local field count of 0, so nothing in the
   * bean is observed.
   */
  protected ItemGameRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame, TextView tvDownload, TextView tvName, TextView tvType, TextView vipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame = ivGame;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvType = tvType;
    this.vipText = vipText;
  }

  public abstract void setData(@Nullable GameBean data);

  @Nullable
  public GameBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ItemGameRecommendBinding>inflateInternal(inflater, R.layout.item_game_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied.
    return ViewDataBinding.<ItemGameRecommendBinding>inflateInternal(inflater, R.layout.item_game_recommend, null, false, component);
  }

  public static ItemGameRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_recommend.
    return (ItemGameRecommendBinding)bind(component, view, R.layout.item_game_recommend);
  }
}
