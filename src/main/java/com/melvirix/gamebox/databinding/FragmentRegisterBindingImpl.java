/*
 * Keeps the two register strings and their input fields in step in both directions. Setting a
 * string ORs in its bit (0x1 name, 0x2 password) and requests a rebind, which writes the text into
 * the field. Typing fires a watcher, which calls the same setter with the field's current text.
 * Bit 0x4 comes from invalidateAll; it writes both fields and installs both watchers, so the
 * watchers are attached once, on the first pass.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;

/** Fills fragment_register from its variables. */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  /**
   * Reads the field as a string and stores it through setUsername, so observers and the rebind see
   * typed input.
   */
  private final InverseBindingListener etUsernameTextChanged = () -> setUsername(TextViewBindingAdapter.getTextString(etUsername));
  private final InverseBindingListener etPwdTextChanged = () -> setPassword(TextViewBindingAdapter.getTextString(etPwd));
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[2], (EditText) bindings[1]);
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.username == variableId) setUsername((String) variable);
    else if (BR.password == variableId) setPassword((String) variable);
    else return false;
    return true;
  }

  @Override public void setUsername(@Nullable String username) {
    this.mUsername = username;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.username);
    super.requestRebind();
  }

  @Override public void setPassword(@Nullable String password) {
    this.mPassword = password;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.password);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    String username = mUsername;
    String password = mPassword;
    // 0x5 is name or full invalidate; after setPassword only 0x2 is set, 0x2 & 0x5 is 0, and the
    // name field is not touched.
    if ((dirtyFlags & 0x5L) != 0) {
      // TextViewBindingAdapter.setText leaves unchanged text alone, so the write that follows a
      // watcher callback does not reset the field the user is editing.
      TextViewBindingAdapter.setText(this.etUsername, username);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.etPwd, password);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The null arguments are the before, on and after callbacks, which are unused; only the
      // inverse listener is wired.
      TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameTextChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, etPwdTextChanged);
    }
  }
}
