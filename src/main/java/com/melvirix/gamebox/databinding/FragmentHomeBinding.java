/*
 * Exposes the views of the home screen layout as public fields and holds its three bindable
 * variables, while the subclass supplies the setters that turn each change into view updates.
 * Callers set data, isH5 and onClick through the abstract setters. The subclass flags what changed
 * and rebinds on its next pass, reading the protected fields there rather than pushing them to
 * views here. The view fields are final and are filled once in the constructor from the views the
 * subclass finds in the inflated layout.
 */
package com.melvirix.gamebox.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melvirix.gamebox.domain.HomeBean;
import com.melvirix.gamebox.view.PageIndicator;

/** Binding for fragment_home: banner, entry row, rebate ticker and the game lists of one home edition. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Banner carousel, fed the slide list of the current data on each data rebind.
   */
  @NonNull public final ConvenientBanner cb;
  @NonNull public final PageIndicator indicatorHot;
  @NonNull public final PageIndicator indicatorHot2;
  @NonNull public final NestedScrollView nsv;
  @NonNull public final RecyclerView rvBanner;
  @NonNull public final RecyclerView rvCloud;
  @NonNull public final RecyclerView rvGroup;
  @NonNull public final RecyclerView rvHot;
  @NonNull public final RecyclerView rvHot2;
  @NonNull public final RecyclerView rvNew;
  @NonNull public final RecyclerView rvRecommend;
  @NonNull public final RecyclerView rvServer;
  @NonNull public final RecyclerView rvType;
  @NonNull public final SwipeRefreshLayout srl;
  @NonNull public final TextView tvGroupChange;
  @NonNull public final AdapterViewFlipper vf;
  /**
   * When true, the rebind hides the cloud-game and book rows; only the subclass reads it.
   */
  @Bindable protected boolean mIsH5;
  /**
   * The whole home payload; null clears every list and hides the collection block.
   */
  @Bindable protected HomeBean mData;
  /**
   * One listener shared by the five entry texts, the group-change text and the book text.
   */
  @Bindable protected View.OnClickListener mOnClick;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConvenientBanner cb, PageIndicator indicatorHot, PageIndicator indicatorHot2, NestedScrollView nsv, RecyclerView rvBanner, RecyclerView rvCloud, RecyclerView rvGroup, RecyclerView rvHot, RecyclerView rvHot2, RecyclerView rvNew, RecyclerView rvRecommend, RecyclerView rvServer, RecyclerView rvType, SwipeRefreshLayout srl, TextView tvGroupChange, AdapterViewFlipper vf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.indicatorHot = indicatorHot;
    this.indicatorHot2 = indicatorHot2;
    this.nsv = nsv;
    this.rvBanner = rvBanner;
    this.rvCloud = rvCloud;
    this.rvGroup = rvGroup;
    this.rvHot = rvHot;
    this.rvHot2 = rvHot2;
    this.rvNew = rvNew;
    this.rvRecommend = rvRecommend;
    this.rvServer = rvServer;
    this.rvType = rvType;
    this.srl = srl;
    this.tvGroupChange = tvGroupChange;
    this.vf = vf;
  }

  public abstract void setIsH5(boolean isH5);

  public abstract void setData(@Nullable HomeBean data);
  @Nullable public HomeBean getData() { return mData; }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
