/*
 * setData and setChecked each store a value, set their own dirty bit (0x1 or 0x2) and request a
 * rebind; invalidateAll uses 0x4. executeBindings ignores which bit is set and redraws the icon,
 * name and background together. Toggling checked therefore also passes the icon to
 * DataBindingHelper.setImg again.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/** Binds a played game to a pickable complaint row; checked marks the chosen one. */
public class ItemComplaintGameBindingImpl extends ItemComplaintGameBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final LinearLayout mboundView0;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemComplaintGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the row LinearLayout, 1 the icon and 2 the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemComplaintGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((GameBean) variable); return true; }
    // A null checked value is stored as is, and safeUnbox turns it into false during binding.
    if (BR.checked == variableId) { setChecked((Boolean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable GameBean data) {
    // The GameBean is not observed, so changes inside it show only after another setData.
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    GameBean data = mData;
    // Null data passes a null URL. The placeholder drawable, 10 and false go to setImg as given.
    DataBindingHelper.setImg(mboundView1, data == null ? null : data.getPic1(), AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_placeholder), 10, false);
    TextViewBindingAdapter.setText(mboundView2, data == null ? null : data.getGamename());
    // safeUnbox turns null into false, so null and false both give the second color, and only true
    // gives the first.
    mboundView0.setBackgroundColor(safeUnbox(mChecked) ? 0xFFFFEBD6 : 0xFFFFFFFF);
  }
}
