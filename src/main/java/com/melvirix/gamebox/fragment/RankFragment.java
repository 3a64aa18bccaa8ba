/*
 * Shows one ranking list, hot or new according to the isHot argument, for the edition chosen by
 * the position argument. init builds a header from layout_rank_top for the first three games and a
 * list adapter for the rest, then requests the ranking once. Both parts are filled from the same
 * response. games keeps the full response so the three header taps can reach the top entries.
 */
package com.melvirix.gamebox.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentRankBinding;
import com.melvirix.gamebox.databinding.ItemGameBinding;
import com.melvirix.gamebox.databinding.LayoutRankTopBinding;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** 排行榜：某版本的热门榜或新游榜，前三名在榜首展示 */
public class RankFragment extends BaseFragment<FragmentRankBinding> {

    private List<GameBean> games = new ArrayList<>();

    /**
     * init reads these arguments back, so the fragment must be created here and not with a bare
     * constructor.
     */
    public static RankFragment newInstance(boolean isHot, int position) {
        Bundle args = new Bundle();
        args.putBoolean("isHot", isHot);
        args.putInt("position", position);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
        boolean isHot = getArguments().getBoolean("isHot");
        mBinding.setIsHot(isHot);
        mBinding.ivBack.setOnClickListener(v -> mContext.finish());

        LayoutRankTopBinding top = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_rank_top, mBinding.rv, false);
        top.ll1.setOnClickListener(v -> skipTop(0));
        top.ll2.setOnClickListener(v -> skipTop(1));
        top.ll3.setOnClickListener(v -> skipTop(2));
        BaseDataBindingAdapter<GameBean, ItemGameBinding> adapter = new BaseDataBindingAdapter<>(R.layout.item_game);
        adapter.addHeaderView(top.getRoot());
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> Util.skipGame(mContext, adapter.getItem(position)));

        // position indexes editionCode, so it must lie within that array.
        NetWork.getInstance().getRankList(editionCode[getArguments().getInt("position")], isHot, new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(AllGameResult response) {
                games = response.getLists();
                top.setGameList(games);
                // The first three games go only to the header. For example, 10 games leave 7 in
                // the list, and 2 games leave it empty. The sublist is copied so the adapter does
                // not hold a view into games.
                adapter.setNewInstance(new ArrayList<>(games.subList(Math.min(3, games.size()), games.size())));
            }
        });
    }

    private void skipTop(int index) {
        // Before the response arrives games is empty. With fewer than three results, taps on the
        // missing slots do nothing.
        if (games.size() > index) Util.skipGame(mContext, games.get(index));
    }
}
