/*
 * Lists an item's activities, with one post title per row and nothing else bound.
 */
package com.melvirix.gamebox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.WelfareResult;

import java.util.List;

public class DetailsActivityAdapter extends BaseQuickAdapter<WelfareResult.CBean.ListsBean, BaseViewHolder> {
    public DetailsActivityAdapter(int layoutResId, @Nullable List<WelfareResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareResult.CBean.ListsBean item) {
        helper.setText(R.id.activity_name, item.getPost_title());
    }
}
