package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.TaskRecordResult;

import java.util.List;

/**
 * 试玩记录适配器
 */
public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordResult.CBean.LogInfoBean, BaseViewHolder> implements LoadMoreModule {

    public TaskRecordAdapter(int layoutResId, List<TaskRecordResult.CBean.LogInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordResult.CBean.LogInfoBean item) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic()).
                apply(requestOptions).into((ImageView) helper.getView(R.id.game_icon));

        // Finished codes arrive as strings and are matched as text. Codes not listed keep the
        // starting value 0, which leaves the status text empty.
        int status = 0;
        switch (item.getFinished()) {
            case "-9":
                status = R.string.trial_status6;
                break;
            case "-1":
                status = R.string.trial_status2;
                break;
            case "-2":
                status = R.string.trial_status1;
                break;
            case "0":
                status = R.string.trial_status3;
                break;
            case "1":
                status = R.string.trial_status4;
                break;
            case "2":
                status = R.string.trial_status5;
                break;
        }

        // The reward reads "+" plus the score plus the gold text, e.g. score 50 gives "+50" and
        // the gold text. task_btn shows the text of the status string resource.
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_reward, "+" + item.getScore() + getContext().getString(R.string.gold))
                .setText(R.id.task_describe, String.format(getContext().getString(R.string.trial_text7), item.getFinish_time()))
                .setText(R.id.task_btn, status == 0 ? "" : getContext().getString(status));
    }
}
