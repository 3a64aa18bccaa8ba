/*
 * Declares the user fragment binding: one public ImageView and two bindable variables, a UserInfo
 * object and a click listener. FragmentUserBindingImpl implements the setters, which store into
 * mData and mListener and schedule a rebind. getData returns whatever was last stored, or null
 * before any set.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;

/** Binding for fragment_user. */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull public final ImageView ivSetting;
  @Bindable protected UserInfo mData;
  @Bindable protected View.OnClickListener mListener;

  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
  }

  public abstract void setData(@Nullable UserInfo data);
  @Nullable public UserInfo getData() { return mData; }

  /**
   * The listener has a setter but no getter.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);
}
