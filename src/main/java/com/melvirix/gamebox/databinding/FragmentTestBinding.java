/*
 * Holds the single TextView tv of the test fragment layout, which FragmentTestBindingImpl supplies
 * from slot 1 of its mapped bindings array.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_test. */
public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull public final TextView tv;

  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }
}
