/*
 * Gives typed access to the fragment_core_1 layout. It exposes three RecyclerViews, two ImageViews
 * and three TextViews as final fields, plus two bindable variables: a GameDetail.CBean and a
 * View.OnClickListener. The abstract setters leave it to a subclass to store each value and
 * refresh the views; the getters return what was last stored, or null before any set. Static
 * factories either inflate the layout, with or without a parent, or bind a view already inflated
 * from it. Every overload without a component argument forwards with DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameDetail;

public abstract class FragmentCore1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSwitchIntroduce;

  @NonNull
  public final RecyclerView rvGuess;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvVipSummary;

  /**
   * Game detail last handed to setData; null until then.
   */
  @Bindable
  protected GameDetail.CBean mData;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive from the subclass in its chosen order and are stored once in final fields, so
   * each reference stays fixed for the binding's life.
   */
  protected FragmentCore1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRefresh, ImageView ivSwitchIntroduce, RecyclerView rvGuess, RecyclerView rvPic,
      RecyclerView rvVip, TextView tvIntroduce, TextView tvRefresh, TextView tvVipSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.ivSwitchIntroduce = ivSwitchIntroduce;
    this.rvGuess = rvGuess;
    this.rvPic = rvPic;
    this.rvVip = rvVip;
    this.tvIntroduce = tvIntroduce;
    this.tvRefresh = tvRefresh;
    this.tvVipSummary = tvVipSummary;
  }

  public abstract void setData(@Nullable GameDetail.CBean data);

  @Nullable
  public GameDetail.CBean getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCore1Binding>inflateInternal(inflater, R.layout.fragment_core_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters until it is attached.
    return ViewDataBinding.<FragmentCore1Binding>inflateInternal(inflater, R.layout.fragment_core_1, null, false, component);
  }

  public static FragmentCore1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCore1Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing fragment_core_1 view, so nothing is inflated again.
    return (FragmentCore1Binding)bind(component, view, R.layout.fragment_core_1);
  }
}
