/*
 * Shows one question per row with its date and, below it, either the first answer or an
 * empty-answer view. The rows use the item_question_list layout, and the adapter supports
 * load-more paging.
 */
package com.melvirix.gamebox.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CommentsResult;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public AnswerAdapter(List<CommentsResult.CBean.ListsBean> data) {
        super(R.layout.item_question_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_question, item.getContent())
                .setText(R.id.answer_date, item.getCreatetime());
        // A null answer list and an empty one are handled alike, which keeps get(0) below from
        // failing. Both visibilities are set in each branch because recycled rows keep the state
        // of their last item.
        if (item.getListscomments() == null
                || item.getListscomments().size() == 0) {
            helper.getView(R.id.cl_content).setVisibility(View.GONE);
            helper.getView(R.id.nobody).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.nobody).setVisibility(View.GONE);
            // Only the first answer shows; a question with three answers displays answer 0 and
            // hides the other two.
            helper.setText(R.id.tv_answer, item.getListscomments().get(0).getContent());
        }
    }
}
