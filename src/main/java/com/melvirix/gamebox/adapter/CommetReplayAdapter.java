/*
 * Lists comment replies in the item_comments_reply layout, one name and one content text per row,
 * with load-more paging.
 */
package com.melvirix.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CommentsResult;

import java.util.List;

public class CommetReplayAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean.listscomments, BaseViewHolder> implements LoadMoreModule {
    public CommetReplayAdapter(List<CommentsResult.CBean.ListsBean.listscomments> data) {
        super(R.layout.item_comments_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean.listscomments item) {
        // The content is prefixed with a full-width colon, so it reads after the name as
        // "name：content".
        helper.setText(R.id.reply_name, item.getFull_name())
                .setText(R.id.reply_content, "：" + item.getContent());
    }
}
