/*
 * Gives typed access to the dialog_score layout: a confirm text, an input field, a rating bar and
 * a close view, plus a content string and a star rating. The setters are abstract; the getters
 * return the stored values, with content null and star 0.0f until set. The factories inflate the
 * layout or bind an existing view. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.melvirix.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.R;

public abstract class DialogScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final View viewClose;

  /**
   * Also written back from etInput as the user types.
   */
  @Bindable
  protected String mContent;

  /**
   * Also written back from the rating bar when the user changes it, so getStar returns the rating
   * the bar shows.
   */
  @Bindable
  protected float mStar;

  protected DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, EditText etInput, RatingBar ratingbar, View viewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.ratingbar = ratingbar;
    this.viewClose = viewClose;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setStar(float star);

  public float getStar() {
    return mStar;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root has no layout parameters until it is added to one.
    return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, null, false, component);
  }

  public static DialogScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the tags on a view already inflated from dialog_score instead of inflating again.
    return (DialogScoreBinding)bind(component, view, R.layout.dialog_score);
  }
}
