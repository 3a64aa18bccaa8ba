/*
 * Builds the home page from one server response for the chosen edition. init wires each list to
 * its adapter and click target, then getData binds a HomeBean, refills the rebate adapter and
 * rebuilds the recommendation group pages. The group shows six games per page; the rvGroup tag
 * holds the current page index, and the change button advances it. Scrolling posts its offset
 * through EventBus and releases all video players. The edition index from newInstance picks the
 * server edition code and is forwarded to the game hall and rank screens.
 */
package com.melvirix.gamebox.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.adapter.HomeCloudAdapter;
import com.melvirix.gamebox.adapter.HomePagerAdapter;
import com.melvirix.gamebox.adapter.HomeRebateAdapter;
import com.melvirix.gamebox.adapter.MainServerAdapter;
import com.melvirix.gamebox.adapter.MainTypeGameAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentHomeBinding;
import com.melvirix.gamebox.databinding.ItemHomeGameBannerBinding;
import com.melvirix.gamebox.databinding.ItemHomeGameNewBinding;
import com.melvirix.gamebox.domain.EventBean;
import com.melvirix.gamebox.domain.EventType;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.domain.HomeBean;
import com.melvirix.gamebox.domain.SlideBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BookGameActivity;
import com.melvirix.gamebox.ui.CouponHallActivity;
import com.melvirix.gamebox.ui.GameHallActivity;
import com.melvirix.gamebox.ui.RankActivity;
import com.melvirix.gamebox.ui.TaskActivity;
import com.melvirix.gamebox.ui.treasure.IndexActivity;
import com.melvirix.gamebox.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页
 */

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Last vertical scroll position of the nested scroll view, in pixels, re-posted on every
     * scroll change.
     */
    float scrollOffset = 0;
    /**
     * Index into editionCode; stays 0 when no arguments are set, and must be a valid index or init
     * throws.
     */
    int edition = 0;


    /**
     * Stores position in the arguments under "edition" so init reads the same value after the
     * fragment is recreated.
     */
    public static HomeFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("edition", position);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            edition = getArguments().getInt("edition", 0);
        }
        // Only an edition code of 2 sets the binding's isH5 flag.
        mBinding.setIsH5(editionCode[edition] == 2);
        // An empty bean is bound first, so initGroup and the click handlers read a non-null bean
        // before any response arrives.
        mBinding.setData(new HomeBean());
        mBinding.setOnClick(this);
        // Pull-to-refresh re-runs getData, which also rebuilds the group pages.
        mBinding.srl.setOnRefreshListener(this::getData);
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            scrollOffset = scrollY;
            postScrollOffset();
            // Every scroll change, however small, stops all videos, so playback does not continue
            // off screen.
            GSYVideoManager.releaseAllVideos();
        });
        mBinding.cb.setOnItemClickListener(position -> {
            SlideBean slide = mBinding.getData().getSlide().get(position);
            // A gid of 0 makes the tap do nothing.
            if (slide.getGid() != 0) {
                Util.skipGame(getAttachActivity(), slide.getGid(), slide.getH5());
            }
        });
        // Created here but filled only in getData's response.
        rebateAdapter = new HomeRebateAdapter(getAttachActivity());
        mBinding.vf.setAdapter(rebateAdapter);
        // initRv must run before initGroup, because initGroup fills groupAdapter and initRv is
        // what creates it. The group page starts at 0 until the first response resets it.
        mBinding.rvGroup.setTag(0);
        initRv();
        initGroup();
        getData();
    }

    void getData() {
        NetWork.getInstance().getHomeData(editionCode[edition], new ResultCallback<HomeBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks stop the refresh indicator; an error is only logged and leaves
                // the previously bound data in place.
                mBinding.srl.setRefreshing(false);
                Log.e(TAG, "onError: " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(HomeBean response) {
                mBinding.srl.setRefreshing(false);
                // Resetting the page before initGroup makes the change button start again from the
                // first page of the new data.
                mBinding.rvGroup.setTag(0);
                mBinding.setData(response);
                // Reads from the bean bound on the line above, so the adapter and the layout show
                // the same response.
                rebateAdapter.setData(mBinding.getData().getFanli());
                rebateAdapter.notifyDataSetChanged();
                initGroup();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Creates every list's adapter and click action; only rebateAdapter and groupAdapter are kept
     * as fields, because getData and initGroup fill them later.
     */
    void initRv() {
        BaseDataBindingAdapter<GameBean, ViewDataBinding> recommendAdapter = new BaseDataBindingAdapter<>(R.layout.item_game_recommend);
        mBinding.rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), recommendAdapter.getItem(position)));

        HomePagerAdapter hotAdapter = new HomePagerAdapter();
        mBinding.rvHot.setAdapter(hotAdapter);
        // The snap helper stops the horizontal list on one item after a fling, and the indicator
        // follows the same list.
        new LinearSnapHelper().attachToRecyclerView(mBinding.rvHot);
        mBinding.indicatorHot.attachToRecyclerView(mBinding.rvHot);
        HomeCloudAdapter cloudAdapter = new HomeCloudAdapter();
        mBinding.rvCloud.setAdapter(cloudAdapter);
        // Cloud games are opened by their id converted to a string.
        cloudAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGameCloud(getAttachActivity(), cloudAdapter.getItem(position).getId() + ""));


        BaseDataBindingAdapter<GameBean, ItemHomeGameNewBinding> newAdapter = new BaseDataBindingAdapter<>(R.layout.item_home_game_new, (holder, bean) -> {
            // The play button opens the same game as tapping the whole row.
            holder.getDataBinding().setScore(true);
            holder.getDataBinding().ivPlay.setOnClickListener(view -> Util.skipGame(getAttachActivity(), bean));
        });
        mBinding.rvNew.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), newAdapter.getItem(position)));
        MainServerAdapter serverAdapter = new MainServerAdapter(new ArrayList<>());
        mBinding.rvServer.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), serverAdapter.getItem(position)));
        HomePagerAdapter privilegeAdapter = new HomePagerAdapter();
        mBinding.rvHot2.setAdapter(privilegeAdapter);
        new LinearSnapHelper().attachToRecyclerView(mBinding.rvHot2);
        mBinding.indicatorHot2.attachToRecyclerView(mBinding.rvHot2);

        groupAdapter = new MainTypeGameAdapter(new ArrayList<>());
        mBinding.rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), groupAdapter.getItem(position)));


        BaseDataBindingAdapter<HomeBean.Type, ViewDataBinding> typeAdapter = new BaseDataBindingAdapter<>(R.layout.item_home_type);
        mBinding.rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), GameHallActivity.class);
            intent.putExtra("edition", edition);
            // The hall receives the edition and the tapped type's name as "gametype".
            intent.putExtra("gametype", typeAdapter.getItem(position).getName());
            startActivity(intent);
        });

        BaseDataBindingAdapter<GameBean, ItemHomeGameBannerBinding> bookAdapter = new BaseDataBindingAdapter<>(R.layout.item_home_game_banner, (holder, bean) -> {
            holder.getDataBinding().setScore(true);
        });
        mBinding.rvBanner.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), bookAdapter.getItem(position)));

    }

    HomeRebateAdapter rebateAdapter;


    MainTypeGameAdapter groupAdapter;
    List<List<GameBean>> games;

    /**
     * Resets the pages and the button label to home_text1 on each call; with no recommendation
     * group it returns before groupAdapter is touched.
     */
    void initGroup() {
        games = new ArrayList<>();
        mBinding.tvGroupChange.setText(R.string.home_text1);
        if (mBinding.getData().getGetrecommendation() == null || mBinding.getData().getGetrecommendation().size() <= 0) {
            return;
        }
        // 把第一个推荐分组的游戏按每页 6 个拆分
        int gameSize = mBinding.getData().getGetrecommendation().get(0).getGames().size();
        // Ceiling division: 14 games give 14 / 6 = 2 full pages, plus one for the remainder 2, so
        // pages [0,6), [6,12) and [12,14).
        int pageCount = gameSize / 6;
        if (gameSize % 6 != 0) pageCount += 1;
        for (int i = 0; i < pageCount; i++) {
            List<GameBean> gameBeans;
            if (i == pageCount - 1) {
                // The last page ends at gameSize and may hold fewer than six; subList pages are
                // views into the group's list, not copies.
                gameBeans = mBinding.getData().getGetrecommendation().get(0).getGames().subList(i * 6, gameSize);
            } else {
                gameBeans = mBinding.getData().getGetrecommendation().get(0).getGames().subList(i * 6, (i + 1) * 6);
            }
            games.add(gameBeans);
        }
        // Zero games give pageCount 0, so the adapter keeps its current items.
        if (games.size() > 0) groupAdapter.setNewInstance(games.get(0));
    }

    public void postScrollOffset() {
        // Subscribers receive the offset as a float under this event type.
        EventBus.getDefault().post(new EventBean<>(EventType.主页滑动, scrollOffset));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_book:
                Util.skipWithLogin(getAttachActivity(), BookGameActivity.class);
                break;
            case R.id.tv_group_change:
                // The tag is the current page index, set to 0 by init and by each successful getData
                // response.
                int position = (Integer) mBinding.rvGroup.getTag();
                // With 3 pages, taps move the tag 0 to 1, then 1 to 2; reaching the last index
                // switches the label to home_text2, and the next tap opens the hall for the first
                // group's name. With one page, the first tap opens the hall.
                if (position < games.size() - 1) {
                    mBinding.rvGroup.setTag(position + 1);
                    groupAdapter.setNewInstance(games.get(position + 1));
                    if (position + 1 == games.size() - 1)
                        mBinding.tvGroupChange.setText(getResources().getString(R.string.home_text2));
                } else if (!games.isEmpty()) {
                    // With no recommendation group there is no page and no group to open.
                    Intent intent = new Intent(getAttachActivity(), GameHallActivity.class);
                    intent.putExtra("edition", edition);
                    intent.putExtra("gametype", mBinding.getData().getGetrecommendation().get(0).getName());
                    startActivity(intent);
                }
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
                // An inner switch on the same id picks the target for the five shortcut entries.
                switch (view.getId()) {
                    case R.id.tv_1://优惠卷大厅
                        Util.skip(getAttachActivity(), CouponHallActivity.class);
                        break;
                    case R.id.tv_2://任务大厅
                        Util.skipWithLogin(getAttachActivity(), TaskActivity.class);
                        break;
                    case R.id.tv_3://宝箱抽奖
                        Util.skipWithLogin(getAttachActivity(), IndexActivity.class);
                        break;
                    case R.id.tv_4://总榜
                        Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                        // RankActivity gets the edition under "position" rather than "edition".
                        intent.putExtra("position", edition);
                        startActivity(intent);
                        break;
                    case R.id.tv_5://更多
                        Intent hallIntent = new Intent(getAttachActivity(), GameHallActivity.class);
                        hallIntent.putExtra("edition", edition);
                        startActivity(hallIntent);
                        break;
                }
                break;
        }
    }
}
