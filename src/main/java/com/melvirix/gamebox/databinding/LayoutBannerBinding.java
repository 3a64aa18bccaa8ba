/*
 * Declares the binding for a banner slide image. A SlideBean is kept in mData through the abstract
 * setData, and the subclass loads its picture into the root view.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.SlideBean;

/** Binding of layout_banner. */
public abstract class LayoutBannerBinding extends ViewDataBinding {
  @Bindable protected SlideBean mData;
  protected LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable SlideBean data);
}
