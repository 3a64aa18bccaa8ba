/*
 * Shows paged trial-play tasks. init triggers the first load, and load-more advances through the
 * later pages.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.TaskRecordAdapter;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.domain.TaskRecordResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import okhttp3.Request;

/** 试玩赚金币：试玩任务及其状态，分页 */
public class TaskTryActivity extends BaseDataBindingActivity<ActivityRvBinding> {

    private TaskRecordAdapter adapter;
    /**
     * Page 1 replaces the list and later pages append to it. The counter advances after each
     * successful response.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        immersion(true);
        mBinding.navigation.setTitle("试玩赚金币");
        adapter = new TaskRecordAdapter(R.layout.item_task_record, null);
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // The first page is loaded directly, because load-more fires only once the user scrolls to
        // the end.
        getData();
    }

    private void getData() {
        NetWork.getInstance().getTryTasks(page, new ResultCallback<TaskRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(TaskRecordResult response) {
                // log_info supplies the rows, replacing the list for page 1 and appending for
                // later pages.
                if (page == 1) adapter.setNewInstance(response.getC().getLog_info());
                else adapter.addData(response.getC().getLog_info());
                page++;
                // When now_page reaches total_page, load-more stops. For example, with total_page
                // 2, the response for page 2 ends it.
                if (response.getC().getNow_page() >= response.getC().getTotal_page())
                    adapter.getLoadMoreModule().loadMoreEnd();
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }
}
