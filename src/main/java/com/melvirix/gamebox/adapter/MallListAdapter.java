/*
 * Binds mall grid rows. Each CBean's image loads through Glide with a placeholder, an error image
 * and rounded corners. Its name, its price with the gold suffix and its remaining quantity fill
 * three text views. The library's load-more module is attached so a list can append further pages.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.MallResult;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallResult.CBean, BaseViewHolder> implements LoadMoreModule {

    public MallListAdapter(List<MallResult.CBean> data) {
        super(R.layout.activity_mall_gv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallResult.CBean item) {
        // The corner radius is the dp_10 dimension converted to pixels, so it scales with screen
        // density. The same placeholder covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)));
        Glide.with(getContext()).load(item.getImage()).apply(options).into((ImageView) helper.getView(R.id.mall_item_sdv));
        // The price is followed directly by the gold text. The quantity is the only argument given
        // to the mall_text1 format.
        helper.setText(R.id.mall_item_tv_name, item.getName())
                .setText(R.id.mall_item_tv_score, item.getPrice() + getContext().getString(R.string.gold))
                .setText(R.id.mall_item_tv_surplus, String.format(getContext().getString(R.string.mall_text1), item.getQuantity()));
    }
}
