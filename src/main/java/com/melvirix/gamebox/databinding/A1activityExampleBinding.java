/*
 * Base binding for a layout with a Navigation bar and a FrameLayout body; it exposes both views,
 * declares no bindable variables and leaves finding the views to the Impl class.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.view.Navigation;

public abstract class A1activityExampleBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final FrameLayout body;
  protected A1activityExampleBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, FrameLayout body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.body = body;
  }
}
