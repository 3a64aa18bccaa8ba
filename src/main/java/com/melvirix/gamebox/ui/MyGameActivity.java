/*
 * Shows the games the user has played as a paged list. onCreate sets up the list and fetches page
 * 1. The adapter's load-more calls getData again with the advanced page, and tapping a row opens
 * that game through Util.skipGame. Page 1 replaces the adapter contents and later pages are
 * appended.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ItemGameBinding;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

public class MyGameActivity extends BaseActivity {

    private TabLayout tab;
    private RecyclerView rv;
    private BaseDataBindingAdapter<GameBean, ItemGameBinding> gameAdapter;

    /**
     * Next page to fetch, counted from 1, and advanced after each successful reply.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_game;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initView();
        getData();
    }


    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        tab = findViewById(R.id.tab);

        rv = findViewById(R.id.rv);
        initRV();
    }

    private void initRV() {

        gameAdapter = new BaseDataBindingAdapter<>(R.layout.item_game);
        rv.setAdapter(gameAdapter);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                Util.skipGame(mContext, gameAdapter.getData().get(position)));
        gameAdapter.setEmptyView(R.layout.layout_empty);
    }


    private void getData() {
        NetWork.getInstance().getPlayedGame(page, new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // page is not advanced here, so the next load-more asks for the same page.
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                if (page == 1) {
                    // Page 1 replaces the list; any later page is appended to it.
                    gameAdapter.setNewInstance(response.getLists());
                } else {
                    gameAdapter.addData(response.getLists());
                }
                page++;

                // Using >= stops loading once the current page reaches the total, for example now
                // 2 of total 2.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


}
