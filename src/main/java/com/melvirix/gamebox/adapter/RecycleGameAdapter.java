/*
 * Binds rows of games that can be recycled: the icon through Glide with one placeholder for
 * loading and failure, the game name, and a row of benefit labels built by Util.addBenefitWord.
 * The caller supplies the layout id, so that layout must contain the game_icon, game_name and
 * ll_benefit views.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.RecycleGameResult;
import com.melvirix.gamebox.util.Util;

import java.util.List;

/**
 * 可回收游戏适配器
 */
public class RecycleGameAdapter extends BaseQuickAdapter<RecycleGameResult.CBean, BaseViewHolder> implements LoadMoreModule {

    public RecycleGameAdapter(int layoutResId, List<RecycleGameResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleGameResult.CBean item) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(requestOptions).
                into((ImageView) helper.getView(R.id.game_icon));

        helper.setText(R.id.game_name, item.getGamename());

        LinearLayout benefitLayout = helper.getView(R.id.ll_benefit);
        // Holders are reused, so old labels are removed first. A null or empty fuli list leaves
        // the strip empty.
        benefitLayout.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), benefitLayout);
            }
        }
    }
}
