/*
 * Abstract binding base that exposes no child views or variables, only the root view that
 * ViewDataBinding keeps.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRankBinding extends ViewDataBinding {
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
