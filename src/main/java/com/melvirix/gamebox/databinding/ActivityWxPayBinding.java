/*
 * Abstract binding with final public fields for a Navigation view and a WebView, assigned once by
 * the subclass constructor. No bindable variables are declared, so callers drive the WebView
 * through the web field.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.view.Navigation;

/** Binding for activity_wx_pay: the pay page in a WebView. */
public abstract class ActivityWxPayBinding extends ViewDataBinding {
  @NonNull public final Navigation navigation;
  @NonNull public final WebView web;

  protected ActivityWxPayBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.web = web;
  }
}
