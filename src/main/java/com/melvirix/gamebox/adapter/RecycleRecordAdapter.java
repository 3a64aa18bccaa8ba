/*
 * Binds recycle record rows: the icon, status text, time, game name, account nickname and title,
 * and the price prefixed with the yuan sign. The numeric status then chooses which of three action
 * views are visible: redeem, off and modify. The caller supplies the layout id.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.RecycleRecordResult;

import java.util.List;

/**
 * 回收记录适配器
 */
public class RecycleRecordAdapter extends BaseQuickAdapter<RecycleRecordResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public RecycleRecordAdapter(int layoutResId, List<RecycleRecordResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleRecordResult.CBean.ListsBean item) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(requestOptions).
                into((ImageView) helper.getView(R.id.game_icon));

        // The price is the sign followed by the raw value, e.g. 30 gives ￥30.
        helper.setText(R.id.tv_status, item.getStatus_str())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.game_name, item.getGamename())
                .setText(R.id.account_name, item.getNickname())
                .setText(R.id.account_title, item.getTitle())
                .setText(R.id.account_price, "￥" + item.getPrices());

        // Every branch sets all three views, because a recycled holder would otherwise keep
        // visibility from an earlier row. Status -1 or 0 shows off and modify; 2 or 4 hides all
        // three; 3 shows only redeem; any other value, e.g. 1, shows only modify. The default
        // label sits in the middle, but Java still matches the named cases first.
        switch (item.getStatus()) {
            case -1:
            case 0:
                helper.setVisible(R.id.tv_redeem, false)
                        .setVisible(R.id.tv_off, true)
                        .setVisible(R.id.tv_modify, true);
                break;
            default:
                helper.setVisible(R.id.tv_modify, true)
                        .setVisible(R.id.tv_off, false)
                        .setVisible(R.id.tv_redeem, false);
                break;
            case 2:
            case 4:
                helper.setVisible(R.id.tv_redeem, false)
                        .setVisible(R.id.tv_off, false)
                        .setVisible(R.id.tv_modify, false);
                break;
            case 3:
                helper.setVisible(R.id.tv_redeem, true)
                        .setVisible(R.id.tv_off, false)
                        .setVisible(R.id.tv_modify, false);
                break;
        }
    }

}
