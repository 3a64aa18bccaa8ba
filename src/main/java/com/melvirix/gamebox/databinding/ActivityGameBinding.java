/*
 * Defines the typed handle for the activity_game layout. Public final fields hold the views found
 * when the layout was inflated, and three observable variables feed the layout's expressions: a
 * game detail, a download progress and a booking flag. Callers get an instance from the static
 * inflate or bind factories, which all pass the activity_game layout id to ViewDataBinding. Data
 * then goes in through the abstract setters, which a concrete subclass implements; the getters
 * only return the last value stored.
 */
package com.melvirix.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.view.Navigation;
import com.melvirix.gamebox.view.WancmsStandardPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Progress;

public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView ivComment;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final WancmsStandardPlayer player;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvH5;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager vp;

  /**
   * Last game passed to setGame, read by the subclass on each rebind; it may be null, and the
   * layout's expressions then use their default values.
   */
  @Bindable
  protected GameDetail.CBean mGame;

  /**
   * Last download progress passed to setProgress, kept for the next rebind.
   */
  @Bindable
  protected Progress mProgress;

  /**
   * Boxed booking flag; null is allowed and the subclass unboxes it to false.
   */
  @Bindable
  protected Boolean mBook;

  /**
   * Receives views the subclass has already located and cast from the inflated hierarchy;
   * _localFieldCount tells the base class how many observable objects this binding may watch.
   */
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar bar, Barrier barrier, TextView gameScore, TextView ivComment,
      ImageView ivGame, TextView ivShare, RelativeLayout layoutDownload, LinearLayout llBenefit,
      LinearLayout llCoupon, LinearLayout llScore, Navigation navigation,
      WancmsStandardPlayer player, AppCompatRatingBar ratingbar, TabLayout tab, TextView tvBook,
      TextView tvGameIntro, TextView tvGameName, TextView tvH5, TextView tvOpen, TextView tvStatus,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bar = bar;
    this.barrier = barrier;
    this.gameScore = gameScore;
    this.ivComment = ivComment;
    this.ivGame = ivGame;
    this.ivShare = ivShare;
    this.layoutDownload = layoutDownload;
    this.llBenefit = llBenefit;
    this.llCoupon = llCoupon;
    this.llScore = llScore;
    this.navigation = navigation;
    this.player = player;
    this.ratingbar = ratingbar;
    this.tab = tab;
    this.tvBook = tvBook;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvH5 = tvH5;
    this.tvOpen = tvOpen;
    this.tvStatus = tvStatus;
    this.vp = vp;
  }

  /**
   * The subclass stores the value, marks the game-based expressions dirty and schedules a rebind.
   * Views change when the pending binding runs, or at once through executePendingBindings.
   */
  public abstract void setGame(@Nullable GameDetail.CBean game);

  @Nullable
  public GameDetail.CBean getGame() {
    return mGame;
  }

  public abstract void setProgress(@Nullable Progress progress);

  @Nullable
  public Progress getProgress() {
    return mProgress;
  }

  public abstract void setBook(@Nullable Boolean book);

  @Nullable
  public Boolean getBook() {
    return mBook;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot true the new hierarchy is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in one of these two inflateInternal calls, which inflate
   * activity_game and return the binding generated for it.
   */
  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, null, false, component);
  }

  /**
   * Attaches a binding to a hierarchy already inflated from activity_game, such as an activity's
   * content view, instead of inflating a new one.
   */
  public static ActivityGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameBinding)bind(component, view, R.layout.activity_game);
  }
}
