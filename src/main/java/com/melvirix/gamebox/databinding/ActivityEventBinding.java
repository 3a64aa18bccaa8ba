/*
 * Exposes the single ViewPager of an event screen as a final field, assigned once by the concrete
 * binding's constructor.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityEventBinding extends ViewDataBinding {
  @NonNull public final ViewPager eventViewpager;
  protected ActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager eventViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventViewpager = eventViewpager;
  }
}
