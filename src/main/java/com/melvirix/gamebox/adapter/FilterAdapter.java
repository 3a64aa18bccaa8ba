/*
 * Shows games from a filter result with a name, an icon with a placeholder, an optional discount
 * tag, a type line and a row of benefit labels. The data for each row comes from the item's
 * gameinfo, so an item without gameinfo throws on the first read.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.FilterGameBean;
import com.melvirix.gamebox.util.Util;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterGameBean.CBean, BaseViewHolder> {
    public FilterAdapter(int layoutResId, @Nullable List<FilterGameBean.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterGameBean.CBean item) {
        FilterGameBean.CBean.GameinfoBean gameBean = item.getGameinfo();
        helper.setText(R.id.tv_game_name, gameBean.getGamename());
        // The download view is always hidden in this list.
        helper.setGone(R.id.tv_download, true);
        ImageView imageView = helper.getView(R.id.game_item_sdv);
        //显示预留图片
        RequestOptions myOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));

        Glide.with(getContext()).load(gameBean.getPic1()).apply(myOptions).into(imageView);

        // Null and empty discounts both hide the tag; any other text, such as "0.1", is shown and
        // the tag made visible.
        if (gameBean.getBox_discount() == null || "".equals(gameBean.getBox_discount())) {
            helper.setGone(R.id.game_item_discount, true);
        } else {
            helper.setText(R.id.game_item_discount, gameBean.getBox_discount())
                    .setGone(R.id.game_item_discount, false);
        }
        // A null type word clears the text rather than leaving a recycled row's old value.
        if (gameBean.getTypeword() != null) {
            helper.setText(R.id.game_intro, gameBean.getTypeword());
        } else {
            helper.setText(R.id.game_intro, "");
        }

        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // The row is emptied before labels are added, since a recycled row would otherwise keep
        // the previous game's labels as well.
        ll_benefit.removeAllViews();
        if (gameBean.getFuli() != null && gameBean.getFuli().size() > 0) {
            for (int i = 0; i < gameBean.getFuli().size(); i++) {
                // Each benefit is passed with its index, so Util.addBenefitWord can tell the
                // labels apart by position; a game with three benefits gets calls for 0, 1 and 2.
                Util.addBenefitWord(getContext(), i, gameBean.getFuli().get(i), ll_benefit);
            }
        }


    }
}
