/*
 * Shows trade listings in one of two row layouts, chosen once from the layout id. Every row shows
 * the picture, game, title, price and a time text whose string and colour depend on the sell flag.
 * Only the market layout also loads the game icon and a struck-through original price.
 */
package com.melvirix.gamebox.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealBean;

import java.util.List;

/**
 * Supports load-more paging; the item type comes from DealBean.
 */
public class DealAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    private final boolean isMarketLayout;

    public DealAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Fixed at construction, so the market-only views are read only when the market layout was
        // passed in.
        isMarketLayout = layoutResId == R.layout.item_deal_market;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealBean.CBean.ListsBean item) {
        Glide.with(getContext()).load(item.getPic1()).apply(new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_game, item.getGamename());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, "￥" + item.getPrices());
        // A sell value of 1 selects deal_text33 and the primary colour; any other value selects
        // deal_text32 and a grey text colour. Both branches set the colour, since recycled rows
        // keep the old one.
        if (item.getSell() == 1) {
            helper.setText(R.id.tv_time, String.format(getContext().getString(R.string.deal_text33), item.getTime()));
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.tv_time, String.format(getContext().getString(R.string.deal_text32), item.getTime()));
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.color_text_3));
        }

        if (isMarketLayout) {
            Glide.with(getContext()).load(item.getGamepic()).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_game));

            // Both strings are parsed as doubles, so a null or non-numeric price or hint throws
            // here. The hint is hidden when below the price: a hint of 120 and a price of 99 stays
            // visible as "￥120", while a hint of 80 is hidden.
            helper.setText(R.id.tv_price_hint, "￥"+item.getHint())
                    .setGone(R.id.tv_price_hint, Double.valueOf(item.getHint()) < Double.valueOf(item.getPrices()));
            TextView tv_price_hint = helper.getView(R.id.tv_price_hint);
            // OR-ing the strike-through flag leaves other paint flags intact, and repeating it on
            // a recycled row changes nothing.
            tv_price_hint.setPaintFlags(tv_price_hint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

}
