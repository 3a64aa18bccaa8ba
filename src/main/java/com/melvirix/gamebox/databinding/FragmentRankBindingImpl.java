/*
 * Binds the rank title from the isHot flag. setIsHot stores the value, sets bit 0x1 and requests a
 * rebind; executeBindings, run later, reads and clears the bits and writes the title when any bit
 * is set. invalidateAll uses bit 0x2, so the first pass writes the title even before isHot is set,
 * showing the false-case string.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.BR;

/** Fills fragment_rank from its variables. */
public class FragmentRankBindingImpl extends FragmentRankBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  /**
   * Kept private, since only the binding writes it.
   */
  @NonNull private final TextView tvTitle;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3]);
    this.tvTitle = (TextView) bindings[2];
    for (Object v : bindings) ((View) v).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }

  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.isHot == variableId) setIsHot((boolean) variable);
    else return false;
    return true;
  }

  @Override public void setIsHot(boolean isHot) {
    this.mIsHot = isHot;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.isHot);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    boolean isHot = mIsHot;
    // 0x3 covers both bits. After setIsHot(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the
    // title becomes the first string. After invalidateAll alone the flags are 0x2 with isHot still
    // false, which gives the second string.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(tvTitle, isHot ? "热门榜" : "新游榜");
    }
  }
}
