/*
 * Shows the top three games of a ranking, each as an icon and a name. setGameList stores the list,
 * sets bit 0x1 and schedules a rebind. executeBindings then walks places 0 to 2, pairing the icon
 * and name views in layout order. Missing places fall back to the placeholder image and empty
 * text.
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
import java.util.List;

/** Binds the first three games of a ranking to the podium header. */
public class LayoutRankTopBindingImpl extends LayoutRankTopBinding {
  /**
   * Only the three podium containers are mapped by id, into slots 7 to 9, which the constructor
   * passes to the base class.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_1, 7);
    sViewsWithIds.put(R.id.ll_2, 8);
    sViewsWithIds.put(R.id.ll_3, 9);
  }
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final ImageView mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final ImageView mboundView5;
  @NonNull private final TextView mboundView6;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public LayoutRankTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, six bound views and three containers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private LayoutRankTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only the gameList variable id and returns false for any other, telling the caller
    // the value was not applied.
    if (BR.gameList == variableId) { setGameList((List<GameBean>) variable); return true; }
    return false;
  }
  @Override public void setGameList(@Nullable List<GameBean> gameList) {
    this.mGameList = gameList;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.gameList);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    List<GameBean> list = mGameList;
    // Place i uses icons[i] and names[i]: slots 1 and 2 for the first game, 3 and 4 for the
    // second, and 5 and 6 for the third.
    ImageView[] icons = {mboundView1, mboundView3, mboundView5};
    TextView[] names = {mboundView2, mboundView4, mboundView6};
    for (int i = 0; i < 3; i++) {
      // The size check keeps short lists in range. For example, a list of 2 fills the first two
      // places and clears the third.
      GameBean game = list != null && list.size() > i ? list.get(i) : null;
      // Every place is rebound on each pass, so a shrinking list resets stale icons to the
      // placeholder.
      DataBindingHelper.setImg(icons[i], game == null ? null : game.getPic1(), AppCompatResources.getDrawable(icons[i].getContext(), R.drawable.ic_placeholder), 10, false);
      TextViewBindingAdapter.setText(names[i], game == null ? null : game.getGamename());
    }
  }
}
