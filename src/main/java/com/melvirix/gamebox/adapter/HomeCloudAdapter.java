/*
 * Binds one game per cell: the icon from pic1 (with a placeholder only on error), the tag badge
 * hidden when the tag is empty, the type word and the name.
 */
package com.melvirix.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;

public class HomeCloudAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    public HomeCloudAdapter() {
        super(R.layout.item_home_cloud);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        ImageView iv = helper.getView(R.id.game_icon);
        Glide.with(getContext())
                .load(item.getPic1()).error(R.drawable.ic_placeholder)
                .into(iv);
        // The badge is hidden for a null or empty tag, so a recycled cell does not keep an earlier
        // game's badge.
        helper.setText(R.id.vip_text, item.getGame_tag())
                .setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag()))
                .setText(R.id.start_number, item.getTypeword())
                .setText(R.id.game_name, item.getGamename());
    }
}
