/*
 * Base binding for the login screen. It holds the username, password and verification fields, the
 * login button, the countdown verify button, a check box and an image, plus a nullable Boolean
 * phone flag. The subclass supplies the views from its bindings array and implements setPhone,
 * which switches the form between two modes.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.view.CountdownView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull public final EditText etUsername;
  @NonNull public final TextView btnLogin;
  @NonNull public final CountdownView btnVerify;
  @NonNull public final CheckBox cb;
  @NonNull public final EditText etPwd;
  @NonNull public final EditText etVerify;
  @NonNull public final ImageView ivSelect;
  /**
   * Boxed so that it can be null; the subclass unboxes it and treats null as false.
   */
  @Bindable protected Boolean mPhone;
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etUsername, TextView btnLogin, CountdownView btnVerify, CheckBox cb, EditText etPwd, EditText etVerify, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUsername = etUsername;
    this.btnLogin = btnLogin;
    this.btnVerify = btnVerify;
    this.cb = cb;
    this.etPwd = etPwd;
    this.etVerify = etVerify;
    this.ivSelect = ivSelect;
  }
  public abstract void setPhone(@Nullable Boolean phone);
  @Nullable public Boolean getPhone() { return mPhone; }
}
