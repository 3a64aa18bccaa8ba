/*
 * Binds each voucher list entry to a stock-record row that shows its game name and money amount.
 */
package com.melvirix.gamebox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.VoucherResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class VouchersAdapter extends BaseQuickAdapter<VoucherResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public VouchersAdapter( @Nullable List<VoucherResult.CBean.ListsBean> data) {
        // The row layout is fixed to item_stock_record, so callers pass only the data list.
        super(R.layout.item_stock_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VoucherResult.CBean.ListsBean item) {
        // Both fields are set as text with no formatting, so the amount appears exactly as the
        // item holds it.
        helper.setText(R.id.item_gamename, item.getGamename());
        helper.setText(R.id.stock_number, item.getMoney());
    }
}
