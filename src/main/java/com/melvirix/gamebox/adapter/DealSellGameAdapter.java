/*
 * Lists games in a trade-selling flow, each row showing the game picture with a placeholder and
 * the game name, with load-more paging.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealsellGame;

import java.util.List;

public class DealSellGameAdapter extends BaseQuickAdapter<DealsellGame.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public DealSellGameAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellGame.ListsBean item) {
        RequestOptions options =new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // Any exception from starting the image load is caught and dropped, so the game name below
        // is still set on the row.
        try {
            Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.image_game));
        }catch (Exception e){

        }
        helper.setText(R.id.text_game,item.getGamename());
    }
}
