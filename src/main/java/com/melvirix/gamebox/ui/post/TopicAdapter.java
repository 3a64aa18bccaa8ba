/*
 * Binds each topic to the row layout the caller passes, which must contain a tv_title view. The
 * title is shown with a leading hash sign, so a title of 攻略 reads #攻略.
 */
package com.melvirix.gamebox.ui.post;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;

import java.util.List;

/** Post topics shown by title (the community strip and the topic list). */
public class TopicAdapter extends BaseQuickAdapter<TopicResult.CBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId, List<TopicResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicResult.CBean item) {
        helper.setText(R.id.tv_title, "#" + item.getTitle());
    }
}
