/*
 * Binds a show flag to a toggle image and one click listener to that image and a text view. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * updates only the groups whose bits are set, after taking and clearing the flags under the lock.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;

/** Fills fragment_video_1 from its variables. */
public class FragmentVideo1BindingImpl extends FragmentVideo1Binding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView tvFavorite;
  @NonNull private final ImageView ivDanmu;
  /**
   * Bit 0x1 is show, 0x2 is onClick and 0x4 is a full invalidate, which the constructor sets.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentVideo1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentVideo1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.tvFavorite = (TextView) bindings[2];
    this.ivDanmu = (ImageView) bindings[3];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // The cast to boolean unboxes the value, so show must be given a non-null Boolean. Ids other
    // than show and onClick return false.
    if (BR.show == variableId) setShow((boolean) variable);
    else if (BR.onClick == variableId) setOnClick((View.OnClickListener) variable);
    else return false;
    return true;
  }

  @Override public void setShow(boolean show) {
    this.mShow = show;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.show);
    super.requestRebind();
  }

  @Override public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  /**
   * No observable is ever registered, so no field change is handled.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    boolean show = mShow;
    View.OnClickListener onClick = mOnClick;
    // This runs on a show change or an invalidate: true picks ic_danmu_open and false picks
    // ic_danmu_close.
    if ((dirtyFlags & 0x5L) != 0) {
      ivDanmu.setImageResource(show ? R.mipmap.ic_danmu_open : R.mipmap.ic_danmu_close);
    }
    // Both views get the same listener, so a single handler receives clicks from either and can
    // tell them apart only by the view passed in.
    if ((dirtyFlags & 0x6L) != 0) {
      tvFavorite.setOnClickListener(onClick);
      ivDanmu.setOnClickListener(onClick);
    }
  }
}
