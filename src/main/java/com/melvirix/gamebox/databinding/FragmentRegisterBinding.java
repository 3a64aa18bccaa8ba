/*
 * Exposes the register button and the name and password fields as public views, and holds the two
 * bindable strings. The subclass writes each string into its field and, through text watchers,
 * writes typed text back through the setters, so mUsername and mPassword follow what the user
 * enters.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_register: user name and password, two-way bound to their fields. */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull public final TextView btnRegister;
  @NonNull public final EditText etPwd;
  @NonNull public final EditText etUsername;
  /**
   * Null until it is set or until the user types.
   */
  @Bindable protected String mUsername;
  @Bindable protected String mPassword;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRegister, EditText etPwd, EditText etUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
  }

  public abstract void setUsername(@Nullable String username);
  @Nullable public String getUsername() { return mUsername; }

  public abstract void setPassword(@Nullable String password);
  @Nullable public String getPassword() { return mPassword; }
}
