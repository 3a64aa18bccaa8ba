/*
 * Shows the user's trade records, each with a status text, picture, title, game name and price.
 * Every bind first resets the status colour and hides the remark, modify, off-shelf and how-to-use
 * views. It then reveals the ones that the numeric status allows, so recycled rows never keep
 * controls from a previous record.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealRecordBean;

import java.util.List;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public DealRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DealRecordBean.CBean.ListsBean item) {
        // These defaults cover any status with no matching case below.
        viewHolder.setText(R.id.text_status,item.getStatus_str());
        viewHolder.setTextColor(R.id.text_status,getContext().getResources().getColor(R.color.color_text_1));
        viewHolder.setGone(R.id.text_auditing_remark, true);
        viewHolder.setGone(R.id.ll_modify, true);
        viewHolder.setGone(R.id.ll_offshelf, true);
        viewHolder.setGone(R.id.ll_howtouse, true);
        // The status is a string parsed as an int, so a non-numeric value throws
        // NumberFormatException. A status of 2, or any other value without a case, keeps the
        // defaults: no remark, no actions and the normal text colour.
        switch (Integer.parseInt(item.getStatus())) {
            // Status -1 is the only case that shows the auditing remark, in red, along with the
            // modify and off-shelf actions.
            case -1:
                viewHolder.setTextColor(R.id.text_status,getContext().getResources().getColor(R.color.common_red));
                viewHolder.setGone(R.id.text_auditing_remark, false);
                viewHolder.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                viewHolder.setGone(R.id.ll_modify, false);
                viewHolder.setGone(R.id.ll_offshelf, false);
                break;
            case 0:
                viewHolder.setGone(R.id.ll_modify, false);
                viewHolder.setGone(R.id.ll_offshelf, false);
                break;
            // Status 1 offers off-shelf only, 3 offers only how-to-use, and -2 greys the status
            // and offers modify.
            case 1:
                viewHolder.setGone(R.id.ll_offshelf, false);
                break;
            case 3:
                viewHolder.setGone(R.id.ll_howtouse, false);
                break;
            case -2:
                viewHolder.setTextColor(R.id.text_status,getContext().getResources().getColor(R.color.color_text_3));
                viewHolder.setGone(R.id.ll_modify, false);
                break;
        }
        Glide.with(getContext()).load(item.getPic()).into((ImageView) viewHolder.getView(R.id.image_deal));
        viewHolder.setText(R.id.text_deal_title,item.getTitle());
        viewHolder.setText(R.id.text_deal_game_name,item.getGamename());
        viewHolder.setText(R.id.text_deal_price,item.getPrices());
    }
}
