/*
 * Shows a collection on the home screen as an image and a title, and makes the whole block open
 * CollectionActivity for it. setData stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings then sets the picture, the title and the root's click listener in one pass. With
 * a null bean, the block shows the placeholder, no title and no click listener.
 */
package com.melvirix.gamebox.databinding;

import android.content.Intent;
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
import com.melvirix.gamebox.domain.CollectionDetailResult;
import com.melvirix.gamebox.ui.CollectionActivity;
import com.melvirix.gamebox.util.DataBindingHelper;

/** Binds a collection to the home collection block (image and title). */
public class LayoutHomeCollectionBindingImpl extends LayoutHomeCollectionBinding {
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public LayoutHomeCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the image and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LayoutHomeCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Replaces any pending flags with 0x2 and asks the runtime to rebind.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) { setData((CollectionDetailResult.TopBean) variable); return true; }
    return false;
  }
  @Override public void setData(@Nullable CollectionDetailResult.TopBean data) {
    this.mData = data;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
    CollectionDetailResult.TopBean data = mData;
    DataBindingHelper.setImg(mboundView1, data == null ? null : data.getPic(), AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_placeholder), 10, false);
    TextViewBindingAdapter.setText(mboundView2, data == null ? null : data.getTitle());
    // The listener captures the bean from this bind and sends its getId() as the id extra. Passing
    // null when there is no data clears a listener left from a previous bean, so a reused view
    // cannot open an old collection.
    getRoot().setOnClickListener(data == null ? null : v -> v.getContext().startActivity(new Intent(v.getContext(), CollectionActivity.class).putExtra("id", data.getId())));
  }
}
