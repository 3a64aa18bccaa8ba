/*
 * Two-way binds four text inputs to a ForgetPwdDataBean. Outward, executeBindings copies the
 * bean's phone, code, password and password2 into the inputs when setData (bit 0x1) or
 * invalidateAll (bit 0x2) has marked the binding dirty. Inward, each input gets an
 * InverseBindingListener that reads its text and calls the matching bean setter. These watchers
 * are attached only on a full invalidation, which the constructor always triggers, so they are in
 * place from the first bind. The CountdownView is only looked up, never bound.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ForgetPwdDataBean;
import com.melvirix.gamebox.view.CountdownView;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the countdown button needs an ID entry; slots 1 to 4 are the bound inputs, found
    // through their binding tags.
    sViewsWithIds.put(R.id.btn_verify, 5);
  }
  /**
   * Reads mData when the text changes instead of capturing it, so a bean swapped in later by
   * setData receives the edits. With no bean, the text is dropped.
   */
  private final InverseBindingListener etUsernameandroidTextAttrChanged = () -> {
    ForgetPwdDataBean data = mData;
    if (data != null) data.setPhone(TextViewBindingAdapter.getTextString(etUsername));
  };
  private final InverseBindingListener etVerifyandroidTextAttrChanged = () -> {
    ForgetPwdDataBean data = mData;
    if (data != null) data.setCode(TextViewBindingAdapter.getTextString(etVerify));
  };
  private final InverseBindingListener etPasswordandroidTextAttrChanged = () -> {
    ForgetPwdDataBean data = mData;
    if (data != null) data.setPassword(TextViewBindingAdapter.getTextString(etPassword));
  };
  /**
   * Confirmation text goes to setPassword2, not setPassword, which keeps the two entries apart in
   * the bean.
   */
  private final InverseBindingListener etPasswordConfirmandroidTextAttrChanged = () -> {
    ForgetPwdDataBean data = mData;
    if (data != null) data.setPassword2(TextViewBindingAdapter.getTextString(etPasswordConfirm));
  };
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (CountdownView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.etUsername.setTag(null);
    this.etVerify.setTag(null);
    this.etPassword.setTag(null);
    this.etPasswordConfirm.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((ForgetPwdDataBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable ForgetPwdDataBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    ForgetPwdDataBean data = mData;
    // Either bit writes all four inputs, and a null bean passes null text to each.
    // TextViewBindingAdapter.setText skips text that has not changed, so pushing back values the
    // watchers just wrote does not loop.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.etUsername, data == null ? null : data.getPhone());
      TextViewBindingAdapter.setText(this.etVerify, data == null ? null : data.getCode());
      TextViewBindingAdapter.setText(this.etPassword, data == null ? null : data.getPassword());
      TextViewBindingAdapter.setText(this.etPasswordConfirm, data == null ? null : data.getPassword2());
    }
    // Only the full-rebind bit attaches the watchers, so setData alone never adds them again; the
    // constructor's invalidateAll installs them once. The null before, on and after callbacks
    // leave only the inverse listener active.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etVerify, null, null, null, etVerifyandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, null, null, null, etPasswordConfirmandroidTextAttrChanged);
    }
  }
}
