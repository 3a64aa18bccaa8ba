/*
 * Binds each ShareListBean's name and icon to one cell of the share grid.
 */
package com.melvirix.gamebox.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;

import java.util.List;

/*
分享适配器
 */
class ShareAdapter extends BaseQuickAdapter<ShareListBean, BaseViewHolder> {
    public ShareAdapter(int layoutResId, List<ShareListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareListBean item) {
        // Called for each bound row. The icon is set as a resource id, so ShareListBean must hold
        // one, not a URL.
        helper.setText(R.id.tv_share, item.getShareName())
                .setImageResource(R.id.iv_share, item.getShareIcon());
    }
}
