/*
 * Each row holds a list of games and shows it in a nested RecyclerView with a new
 * RecommendGameAdapter on every bind. Tapping a game calls Util.skipGame with its id as text and
 * whether it is an H5 game. Only the last row shows the trailing view.
 */
package com.melvirix.gamebox.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.Util;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MainRecommendAdapter extends BaseQuickAdapter<List<GameBean>, BaseViewHolder> {
    public MainRecommendAdapter(List<List<GameBean>> data) {
        super(R.layout.weekhot_list_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, List<GameBean> item) {
        RecyclerView rv = helper.getView(R.id.list);
        RecommendGameAdapter adapter = new RecommendGameAdapter(item);
        // position indexes this row's inner list, so the game is taken from item and not from the
        // outer data.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                Util.skipGame(getContext(), item.get(position).getId() + "", (item.get(position).getH5() == 1)));
        rv.setAdapter(adapter);
        // Only the last row shows the trailing view; a recycled row hides it again.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else helper.getView(R.id.view).setVisibility(View.GONE);
    }
}
