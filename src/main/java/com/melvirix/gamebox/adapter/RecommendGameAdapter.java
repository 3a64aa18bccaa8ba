/*
 * Binds recommended game rows: the icon through Glide, the name, an intro line, the score and a
 * strip of benefit labels. The intro line uses game_desc_h5 with type and download count for H5
 * games, and game_desc with type, size and download count otherwise. No load-more module is
 * attached to this adapter.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.Util;

import java.util.List;

public class RecommendGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public RecommendGameAdapter(List<GameBean> data) {
        super(R.layout.recommend_game_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        ImageView imageView = helper.getView(R.id.game_item_sdv);
        Glide.with(getContext()).load(item.getPic1()).
                error(R.drawable.ic_placeholder).into(imageView);
        helper.setText(R.id.tv_game_name, item.getGamename());
        // An h5 value of 1 selects the H5 format, which leaves the game size out.
        if (item.getH5() == 1) {
            helper.setText(R.id.tv_introduce, String.format(getContext().getString(R.string.game_desc_h5),
                    item.getGametype(), item.getDownloadnum()));
        } else helper.setText(R.id.tv_introduce,
                String.format(getContext().getString(R.string.game_desc), item.getGametype(),
                        item.getGamesize(), item.getDownloadnum()));
        helper.setText(R.id.game_score, String.format(getContext().getString(R.string.game_score),
                item.getScoreavg()));
        LinearLayout benefitLayout = helper.getView(R.id.ll_benefit);
        // Clears labels left by a previous item bound to this recycled holder. Without this step,
        // labels would pile up as the list scrolls.
        benefitLayout.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                // Each label is passed with its index, e.g. the third label gets 2.
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), benefitLayout);
            }
        }
    }
}
