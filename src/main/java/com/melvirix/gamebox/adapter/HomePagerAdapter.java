/*
 * Each page item is itself a list of games, shown as a card that is 20dp narrower than the screen.
 * The games go into a nested data-binding adapter that hides each game's more button and the
 * divider under the last game. Tapping a game opens it through Util.skipGame.
 */
package com.melvirix.gamebox.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ItemGameBinding;
import com.melvirix.gamebox.databinding.ItemHomePagerBinding;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.DimensionUtil;
import com.melvirix.gamebox.util.Util;

import java.util.List;

public class HomePagerAdapter extends BaseQuickAdapter<List<GameBean>, BaseDataBindingHolder<ItemHomePagerBinding>> {
    public HomePagerAdapter() {
        super(R.layout.item_home_pager);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHomePagerBinding> helper, List<GameBean> item) {

        int margin = Util.dpToPx(getContext(), 20);
        int width = DimensionUtil.getWidth(getContext()) - margin;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every page after the first is pulled left by the margin, and the last page gets that
        // margin on its right. For example, on a 1080px-wide screen where 20dp is 60px, each card
        // is 1020px wide, cards after the first sit at -60, and the last ends 60px from the edge.
        if (helper.getLayoutPosition() > 0) {
            params.leftMargin = -margin;
        }
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            params.rightMargin = margin;
        }
        helper.getDataBinding().bg.setLayoutParams(params);


        // A new inner adapter is built on every bind. The divider is hidden only for the game at
        // the last position of this page's list.
        BaseDataBindingAdapter<GameBean, ItemGameBinding> adapter = new BaseDataBindingAdapter<>(R.layout.item_game, item, (holder, itemBean) -> {
            holder.getDataBinding().setHideMore(true);
            holder.getDataBinding().setHideLine(holder.getLayoutPosition() == item.size() - 1);
        });
        // The click reads the game from the inner adapter, so position is relative to this page's
        // list.
        adapter.setOnItemClickListener((a, view, position) -> Util.skipGame(getContext(), adapter.getItem(position)));

        helper.getDataBinding().rv.setAdapter(adapter);
        helper.getDataBinding().setData(item);
    }
}
