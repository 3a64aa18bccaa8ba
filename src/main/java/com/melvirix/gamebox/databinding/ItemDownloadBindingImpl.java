/*
 * Renders one download entry: icon, name, progress bar, size text, speed and an action label, and
 * switches between the action and delete views by manager mode. The Apk is observed as field 0, so
 * progress or state changes it announces redraw the row by themselves. Manager mode is a plain
 * variable that only redraws when setManager is called. Dirty bits are 0x1 for the game, 0x2 for
 * manager and 0x4 for the full refresh from invalidateAll.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.Apk;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Binds an observed Apk to a download row; manager mode shows the delete action. */
public class ItemDownloadBindingImpl extends ItemDownloadBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final ProgressBar mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final TextView mboundView5;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight bound views: the root, five private views, and the two public text views at indexes 6
    // and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 6 and 7 are passed up as tvAction and tvDelete; local field count 1 is the slot for
    // the observed Apk.
    super(bindingComponent, root, 1, (TextView) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvAction.setTag(null);
    this.tvDelete.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.game == variableId) { setGame((Apk) variable); return true; }
    if (BR.manager == variableId) { setManager((Boolean) variable); return true; }
    return false;
  }
  @Override public void setGame(@Nullable Apk game) {
    updateRegistration(0, game);
    this.mGame = game;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.game);
    super.requestRebind();
  }
  @Override public void setManager(@Nullable Boolean manager) {
    this.mManager = manager;
    synchronized (this) { mDirtyFlags |= 0x2L; }
    notifyPropertyChanged(BR.manager);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) return false;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    return true;
  }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    Apk game = mGame;
    // safeUnbox turns a null manager into false, so a row with no mode set shows the action view
    // and hides delete.
    boolean manager = safeUnbox(mManager);
    DataBindingHelper.setImg(mboundView1, game == null ? null : game.getIcon(), AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_placeholder), 10, false);
    TextViewBindingAdapter.setText(mboundView2, game == null ? null : game.getName());
    mboundView3.setProgress(game == null ? 0 : game.getFraction());
    // Size text appears only when a total size exists: a current size of 30 and a total of 100
    // give "30/100", while a null total or no game leaves the text null.
    TextViewBindingAdapter.setText(mboundView4, game == null || game.getTotalSize() == null ? null : game.getCurrentSize() + "/" + game.getTotalSize());
    TextViewBindingAdapter.setText(mboundView5, game == null ? null : game.getSpeed());
    TextViewBindingAdapter.setText(tvAction, game == null ? null : game.getDownloadText());
    // The two visibilities are always opposite: manager true shows only delete, while false or
    // null shows only the action.
    tvAction.setVisibility(manager ? View.GONE : View.VISIBLE);
    tvDelete.setVisibility(manager ? View.VISIBLE : View.GONE);
  }
}
