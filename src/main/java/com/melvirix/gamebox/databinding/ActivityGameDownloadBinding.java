/*
 * Defines the typed handle for the activity_game_download layout. It holds a navigation view and a
 * RecyclerView located at inflation, plus one observable Boolean, manager, that the layout's
 * expressions read. Instances come from the static inflate or bind factories, and setManager is
 * left to a concrete subclass.
 */
package com.melvirix.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.view.Navigation;

public abstract class ActivityGameDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  /**
   * Value last handed to setManager; getManager returns it unchanged.
   */
  @Bindable
  protected Boolean mManager;

  /**
   * Receives views the subclass has already found; _localFieldCount is the number of observable
   * objects the base class tracks.
   */
  protected ActivityGameDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }

  public abstract void setManager(@Nullable Boolean manager);

  @Nullable
  public Boolean getManager() {
    return mManager;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDownloadBinding>inflateInternal(inflater, R.layout.activity_game_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDownloadBinding>inflateInternal(inflater, R.layout.activity_game_download, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_game_download, such as an activity's content view,
   * instead of inflating a new one.
   */
  public static ActivityGameDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameDownloadBinding)bind(component, view, R.layout.activity_game_download);
  }
}
