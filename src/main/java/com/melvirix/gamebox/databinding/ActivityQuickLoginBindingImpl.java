/*
 * Binding that shows a user's avatar, nickname and login label from a UinfoBean. setData sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the flags under a lock and
 * refills all three views when either bit is set. A null bean gives a null image source and null
 * texts.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.Navigation;

public class ActivityQuickLoginBindingImpl extends ActivityQuickLoginBinding {
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 4, after the three expression views, holds the Navigation.
    sViewsWithIds.put(R.id.navigation, 4);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityQuickLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the avatar, two texts and the Navigation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityQuickLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[4]);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * 0x2 is the full-rebind bit; the first pass after construction sees it and fills the views.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // The cast is unchecked, so a non-bean object passed for BR.data throws ClassCastException.
    if (BR.data == variableId) { setData((UserInfo.UinfoBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable UserInfo.UinfoBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    UserInfo.UinfoBean data = mData;
    // Example: after setData the flags are 0x1, and 0x1 & 0x3 = 1, so all three views are
    // refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindingHelper.setImg(this.mboundView1, data == null ? null : data.getAvatar(), AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(this.mboundView2, data == null ? null : data.getNicename());
      // The prefix is added only when the bean exists; a null bean leaves the text null rather
      // than showing the bare prefix.
      TextViewBindingAdapter.setText(this.mboundView3, data == null ? null : "账号：" + data.getLogin());
    }
  }
}
