/*
 * Abstract binding that exposes an ImageView and four TextViews from its layout as final public
 * fields, all assigned once in the constructor. No variables are declared, so callers fill these
 * views directly and not through binding expressions.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySafeBinding extends ViewDataBinding {
  @NonNull public final ImageView ivUser;
  @NonNull public final TextView tvIdentify;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvPhone;
  @NonNull public final TextView tvUsername;
  protected ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUser, TextView tvIdentify, TextView tvNickname, TextView tvPhone, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.tvIdentify = tvIdentify;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }
}
