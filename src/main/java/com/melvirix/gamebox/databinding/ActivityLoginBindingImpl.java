/*
 * Binding that switches the login form between phone mode and account mode from one Boolean
 * variable. setPhone stores the value and sets dirty bit 0x1, and invalidateAll sets 0x2. Whenever
 * either bit is set, executeBindings reapplies the username hint, the visibility of two containers
 * and one label. The two containers are driven with opposite values, so exactly one of them is
 * passed true.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.CountdownView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The id-only views take slots 5 to 10; slots 1 to 4 hold the views that have expressions, and
    // slot 0 holds the root.
    sViewsWithIds.put(R.id.btn_login, 5);
    sViewsWithIds.put(R.id.btn_verify, 6);
    sViewsWithIds.put(R.id.cb, 7);
    sViewsWithIds.put(R.id.et_pwd, 8);
    sViewsWithIds.put(R.id.et_verify, 9);
    sViewsWithIds.put(R.id.iv_select, 10);
  }
  @NonNull private final LinearLayout mboundView2;
  @NonNull private final LinearLayout mboundView3;
  @NonNull private final TextView mboundView4;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root, four expression views and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The username field is both public and bound through its hint, so it comes from expression
    // slot 1 rather than from the id map.
    super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[5], (CountdownView) bindings[6], (CheckBox) bindings[7], (EditText) bindings[8], (EditText) bindings[9], (ImageView) bindings[10]);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView4 = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    this.etUsername.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * 0x2 marks a full rebind; 0x1 belongs to phone.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // A non-Boolean value passed for BR.phone throws ClassCastException at this cast.
    if (BR.phone == variableId) { setPhone((Boolean) variable); return true; }
    return false;
  }
  @Override public void setPhone(@Nullable Boolean phone) {
    this.mPhone = phone;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.phone);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    // A null phone unboxes to false, so before setPhone is called the account-mode hint,
    // visibilities and label are applied.
    boolean phone = ViewDataBinding.safeUnbox(mPhone);
    if ((dirtyFlags & 0x3L) != 0) {
      // true selects the first hint literal; false or null selects the second.
      this.etUsername.setHint(phone ? "请输入手机号" : "请输入账号");
      // mboundView2 receives phone and mboundView3 receives its negation. With phone true the
      // helper gets true for the first container and false for the second, and the reverse holds
      // in account mode.
      DataBindingHelper.setViewGone(this.mboundView2, phone);
      DataBindingHelper.setViewGone(this.mboundView3, !phone);
      // The label swaps on the same phone value as the hint, so the hint and the label always
      // change together.
      TextViewBindingAdapter.setText(this.mboundView4, phone ? "账号密码登录" : "手机验证码登录");
    }
  }
}
