/*
 * Exposes the password-reset form's views (username, verification code, new password and
 * confirmation inputs, plus a CountdownView) and holds the ForgetPwdDataBean they are two-way
 * bound to. The bean must be set through setData, so the concrete binding can push its values into
 * the inputs and write typed text back.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melvirix.gamebox.domain.ForgetPwdDataBean;
import com.melvirix.gamebox.view.CountdownView;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull public final EditText etUsername;
  @NonNull public final EditText etVerify;
  @NonNull public final EditText etPassword;
  @NonNull public final EditText etPasswordConfirm;
  @NonNull public final CountdownView btnVerify;
  /**
   * Null until setData is called; while it is null, typed text is not written anywhere.
   */
  @Bindable protected ForgetPwdDataBean mData;
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etUsername, EditText etVerify, EditText etPassword, EditText etPasswordConfirm, CountdownView btnVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUsername = etUsername;
    this.etVerify = etVerify;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.btnVerify = btnVerify;
  }
  public abstract void setData(@Nullable ForgetPwdDataBean data);
  @Nullable public ForgetPwdDataBean getData() { return mData; }
}
