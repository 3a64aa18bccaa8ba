/*
 * Shows a paged, filterable game list inside a tab layout. The arguments pick the first tab and
 * the type name, and init wires both lists before firing the type and game requests. getType fills
 * the type row and highlights the entry matching typeName. getGame asks for the current page using
 * the selected tab's editionCode, the order and typeName, then replaces or appends the list. Every
 * filter change (tab, type tap, filter dialog, pull-to-refresh) goes through getNewGames, and all
 * callbacks read the shared fields typeName, page and order at the moment they run.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.HallGameAdapter;
import com.melvirix.gamebox.adapter.HallTypeAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentGameHallBinding;
import com.melvirix.gamebox.dialog.HallTypeDialog;
import com.melvirix.gamebox.dialog.WaitDialog;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameTypeResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.LookUpActivity;
import com.melvirix.gamebox.ui.RankActivity;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

///游戏大厅界面
public class GameHallFragment extends BaseFragment<FragmentGameHallBinding> implements View.OnClickListener {

    //typeName中传进来游戏的类型 比如全部游戏
    private String typeName;
    //page表示当前请求的页数 order表示当前是按什么排序进行
    private int page = 1;
    /**
     * Sent to the server as text; the filter dialog stores its zero-based choice plus one, so "1"
     * is the dialog's first option.
     */
    private String order = "1";

    private HallGameAdapter gameAdapter;
    private HallTypeAdapter typeAdapter;
    /**
     * Replaced on every getGame call; the callbacks dismiss whichever dialog the field holds when
     * they run.
     */
    private WaitDialog waitDialog;

    /**
     * The position stored here is later compared with editionCode values in init, not used
     * directly as a tab index.
     */
    public static GameHallFragment newInstance(String type, int position) {
        Bundle args = new Bundle();
        args.putString("gameType", type);
        args.putInt("position",position);
        GameHallFragment fragment = new GameHallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //当进入界面时调用

    @Override
    protected void init() {
        //将事件的监听传入databinding
        mBinding.setClickListener(this);
        //传进来的字段 typeName为 例如'全部游戏'
        typeName = getArguments().getString("gameType");

        // Selects the tab whose editionCode equals the passed position. This runs before the tab
        // listener is added, so it does not trigger a second load. If no code matches, the tab the
        // layout selected stays in place.
        for (int i = 0; i < editionCode.length; i++) {
            //position 为从父页面传进来的版本代码
            if (editionCode[i] == getArguments().getInt("position", 0)) {
                //设置当前tab处于选中状态
                mBinding.tab.getTabAt(i).select();
                break;
            }
        }
        //设置tab的点击事件
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch resets the type filter to all games, reloads the type row so its
                // highlight follows, and restarts paging from page 1.
                typeName = "全部游戏";
                 getType();
                //重新进行初始化
                 getNewGames();
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Both adapters must exist before the requests start, because the callbacks write into
        // them; initType also replaces a null typeName before getGame sends it.
        initType();
        initGame();
        getType();
        getGame();

    }


    /**
     * Pull-to-refresh goes through getNewGames and resets the page. Load-more calls getGame
     * directly, so it asks for the page already advanced by the last response.
     */
    private void initGame() {
        //下拉刷新
        mBinding.refresh.setOnRefreshListener(this::getNewGames);
        gameAdapter = new HallGameAdapter();
        mBinding.rvGame.setAdapter(gameAdapter);
        //设置上拉加载更多的回调
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGame);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        //设置点击进入详情
        gameAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Items opened while the type is "云游戏" go through skipGameCloud. Others use skipGame,
            // whose flag is true only when the selected tab's editionCode is 3.
            if ("云游戏".equals(typeName))
                Util.skipGameCloud(getAttachActivity(), gameAdapter.getItem(i).getId());
            else
                Util.skipGame(getAttachActivity(), gameAdapter.getItem(i).getId(),
                        editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        });
    }

    //游戏类型的初始化
    private void initType() {
        // Only null is replaced here; an empty name is handled later in getType.
        if (typeName == null) typeName = "全部游戏";
        //将适配器付给recyclerView
        typeAdapter = new HallTypeAdapter();
        mBinding.rvType.setAdapter(typeAdapter);
        // Highlights the tapped type, makes its name the filter and reloads from page 1.
        typeAdapter.setOnItemClickListener((adapter, view, i) -> {
            typeAdapter.select(i);
            typeName = typeAdapter.getItem(i).getName();
            getNewGames();
        });
    }

    //请求当前页的游戏列表
    private void getGame() {
        //显示转圈的弹窗
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        // The edition code is concatenated into a string, so a code of 3 is sent as "3".
        NetWork.getInstance().getAllGameData(editionCode[mBinding.tab.getSelectedTabPosition()] + "", page, order, typeName, new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // Marks load-more as failed so it can be retried; page is not advanced, so a retry
                // asks for the same page.
                gameAdapter.getLoadMoreModule().loadMoreFail();
                //关闭下拉刷新
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
            }

            @Override
            public void onResponse(AllGameResult response) {
                //关闭下拉刷新
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                // A null response leaves page and the load-more state unchanged.
                if (response == null) return;
                // On the first page the list replaces the adapter data, and its first item gets
                // item type 1; later pages are appended unchanged, and an empty later page adds
                // nothing.
                if (page == 1) {
                    if (response.getLists().size() > 0)
                        response.getLists().get(0).setItemType(1);
                    gameAdapter.setNewInstance(response.getLists());
                } else if (response.getLists().size() > 0)
                    gameAdapter.addData(response.getLists());
                // Advanced only after a successful response; for example, after page 1 loads, the
                // next load-more requests page 2.
                page++;
                // When now_page reaches total_page (for example 3 of 3), load-more is ended;
                // otherwise it is completed so the next scroll can load more.
                if (response.getNow_page() >= response.getTotal_page())
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                else
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    //发送网络请求 请求顶部游戏类型的列表
    private void getType() {
        NetWork.getInstance().getGameTypeAll(new ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                if (response == null) return;
                // Replaces the whole type list before choosing which entry to highlight.
                typeAdapter.setNewInstance(response.getC());
                // Starts at 0, so if typeName matches no entry the first item is highlighted while
                // typeName keeps its old value.
                int position = 0;
                if (TextUtils.isEmpty(typeName)) {
                    typeName = "全部游戏";
                } else {
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        if (typeAdapter.getItem(i).getName().equals(typeName)) {
                            position = i;
                            break;
                        }
                    }
                }
                typeAdapter.select(position);
            }
        });
    }

    //当调用查询游戏数据前 先置页数为1
    private void getNewGames() {
        // Resetting page first makes the following getGame take the replace branch instead of
        // appending.
        page = 1;
        //在重新获取游戏数据前 尝试将数据置空
        gameAdapter.setNewInstance(null);
        getGame();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //点击搜索
            case R.id.iv_search:
                Util.skip(getAttachActivity(), LookUpActivity.class);
                break;
            //点击筛选
            case R.id.iv_select:
                // Opens the dialog with the zero-based sort index (order "2" gives 1), the current
                // type list and the highlighted type index.
                new HallTypeDialog(getAttachActivity(), Integer.valueOf(order) - 1, typeAdapter.getData(), typeAdapter.getSelectedPosition())
                        .setListener((position, bean, selected) -> {
                            // The chosen sort index is stored plus one, the chosen type becomes
                            // the filter and is highlighted, and scores are shown only for the
                            // third sort option (index 2).
                            order = String.valueOf(position + 1);
                            typeName = bean.getName();
                            typeAdapter.select(selected);
                            gameAdapter.setShowScore(position == 2);
                            getNewGames();
                        }).show();
                break;
            case R.id.iv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // Passes the tab index, not the editionCode value that init matched against.
                intent.putExtra("position", mBinding.tab.getSelectedTabPosition());
                startActivity(intent);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall;
    }
}
