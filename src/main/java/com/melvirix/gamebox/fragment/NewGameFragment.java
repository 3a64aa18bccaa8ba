/*
 * Lists new games with a date header row before each run of games that share a start time. init
 * attaches the adapter and pull-to-refresh, and both call getData. Each response rebuilds the
 * whole list, so there is no paging.
 */
package com.melvirix.gamebox.fragment;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.NewGameAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentNewGameBinding;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.domain.NewGameListBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** 新游首发：按首发日期分组的新游戏列表 */
public class NewGameFragment extends BaseFragment<FragmentNewGameBinding> {

    private NewGameAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_game;
    }

    @Override
    protected void init() {
        adapter = new NewGameAdapter();
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        mBinding.refresh.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getNewGameList(new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
                netFailed(e);
            }

            @Override
            public void onResponse(AllGameResult response) {
                mBinding.refresh.setRefreshing(false);
                // 日期变化处插入一行日期头
                List<NewGameListBean> list = new ArrayList<>();
                // time starts as null, so the first game always gets a header.
                String time = null;
                for (GameBean game : response.getLists()) {
                    // A header is added only when the time differs from the previous game's, so
                    // the list must arrive sorted by start time. Times A, A, B give header A, two
                    // games, header B, one game, while A, B, A would show header A twice.
                    if (!game.getStartTime().equals(time)) {
                        time = game.getStartTime();
                        // Type 1 is a header row holding only the time; type 0 rows carry the
                        // game.
                        list.add(new NewGameListBean(1, time, null));
                    }
                    list.add(new NewGameListBean(0, time, game));
                }
                adapter.setNewInstance(list);
            }
        });
    }
}
