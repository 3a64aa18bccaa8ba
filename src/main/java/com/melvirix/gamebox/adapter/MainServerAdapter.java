/*
 * Binds one game per cell for server openings: the icon, the tag badge hidden when the tag is
 * empty, the game name, the server name, and the start time followed by the home_text5 string.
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

public class MainServerAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    public MainServerAdapter(List<GameBean> list) {
        super(R.layout.main_server_item, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameBean item) {
        ImageView iv = helper.getView(R.id.game_icon);
        Glide.with(getContext())
                .load(item.getPic1()).error(R.drawable.ic_placeholder)
                .into(iv);
        // For example, a startTime of "10:00" is shown as "10:00" followed by a space and the
        // home_text5 text.
        helper.setText(R.id.vip_text, item.getGame_tag())
                .setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag()))
                .setText(R.id.game_name, item.getGamename())
                .setText(R.id.start_number, item.getServername())
                .setText(R.id.start_time, item.getStartTime() + " " + getContext().getResources().getString(R.string.home_text5));
    }
}
