/*
 * Shows a GameBean's icon and name. setData stores the bean, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings refreshes both views when either bit is set
 * and leaves the flags at zero.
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
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Fills game_layout from its variables. */
public class GameLayoutBindingImpl extends GameLayoutBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView ivIcon;
  @NonNull private final TextView tvName;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public GameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 only has its tag cleared; slots 1 and 2 become ivIcon and tvName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private GameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivIcon = (ImageView) bindings[1];
    this.tvName = (TextView) bindings[2];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) setData((GameBean) variable);
    else return false;
    return true;
  }

  @Override public void setData(@Nullable GameBean data) {
    // The bean is not registered for observation, so changes made inside it show only after
    // another setData or invalidateAll.
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    // Taking a snapshot under the lock lets a setData from another thread add a bit for the next
    // pass.
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    GameBean data = mData;
    if ((dirtyFlags & 0x3L) != 0) {
      // Null data passes a null URL. The placeholder drawable, 10 and false go to
      // DataBindingHelper.setImg as given.
      DataBindingHelper.setImg(ivIcon, data == null ? null : data.getPic1(), AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_placeholder), 10, false);
      // Null data leaves the name with null text.
      TextViewBindingAdapter.setText(tvName, data == null ? null : data.getGamename());
    }
  }
}
