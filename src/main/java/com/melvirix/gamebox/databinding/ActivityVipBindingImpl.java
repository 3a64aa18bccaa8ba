/*
 * Fills the avatar image and the name text from the bound UserInfo. setUser stores the user, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings rebinds
 * both views if either bit is set.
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
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.view.Navigation;

/** Fills activity_vip from its variables. */
public class ActivityVipBindingImpl extends ActivityVipBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView ivAvatar;
  @NonNull private final TextView tvName;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five tag-found slots: root 0, navigation 1, avatar 2, name 3 and list 4. The private
    // constructor keeps slots 2 and 3 in its own fields because the base class does not expose
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Navigation) bindings[1], (RecyclerView) bindings[4]);
    this.ivAvatar = (ImageView) bindings[2];
    this.tvName = (TextView) bindings[3];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  /**
   * Returns true only for BR.user; any other id returns false, so callers know the layout has no
   * such variable. Passing a value that is not a UserInfo for BR.user throws ClassCastException.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.user == variableId) setUser((UserInfo) variable);
    else return false;
    return true;
  }

  @Override public void setUser(@Nullable UserInfo user) {
    this.mUser = user;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags in one synchronized block means that a setUser arriving during
    // the bind sets a fresh bit and triggers another pass, so the change is not lost.
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    UserInfo user = mUser;
    // Mask 0x3 covers both setUser and a full invalidate. The first pass after construction has
    // flags 0x2, so with no user yet both views are bound from a null uinfo.
    if ((dirtyFlags & 0x3L) != 0) {
      UserInfo.UinfoBean uinfo = user == null ? null : user.getUinfo();
      DataBindingHelper.setImg(ivAvatar, uinfo == null ? null : uinfo.getAvatar(), AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_user), 0, true);
      TextViewBindingAdapter.setText(tvName, uinfo == null ? null : uinfo.getNicename());
    }
  }
}
