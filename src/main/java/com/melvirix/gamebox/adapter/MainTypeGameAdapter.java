/*
 * Binds one game per cell with its icon (placeholder shown on error only), its name, and its tag
 * badge, which is hidden when the tag is empty.
 */
package com.melvirix.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MainTypeGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    public MainTypeGameAdapter(List<GameBean> list) {
        super(R.layout.main_type_game_item, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameBean item) {
        ImageView iv = helper.getView(R.id.game_icon);
        Glide.with(getContext())
                .load(item.getPic1()).error(R.drawable.ic_placeholder)
                .into(iv);

        helper.setText(R.id.game_name, item.getGamename());
        // The badge's visibility is set on every bind, so a recycled cell does not keep an earlier
        // game's badge.
        helper.setText(R.id.vip_text, item.getGame_tag()).setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag()));
    }
}
