/*
 * Abstract binding for the home collection block. It holds the bindable TopBean, and the generated
 * subclass implements setData to store it and rebind the image, title and click target.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.CollectionDetailResult;

/** Binding of layout_home_collection. */
public abstract class LayoutHomeCollectionBinding extends ViewDataBinding {
  @Bindable protected CollectionDetailResult.TopBean mData;
  protected LayoutHomeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable CollectionDetailResult.TopBean data);
}
