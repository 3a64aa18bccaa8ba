/*
 * List screen for one task category: taskType from the intent picks the title and the list fetched
 * with requestTaskList. A tap on an item's button opens where the task is done, explains it, or
 * claims its reward through achieveTask. A successful claim fetches the list again, so finished
 * states are refreshed from the server.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ItemTaskBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.domain.TaskResult;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;
import com.gyf.immersionbar.ImmersionBar;

import okhttp3.Request;

public class TaskClassifyActivity extends BaseActivity {

    private int taskType;
    private BaseDataBindingAdapter<TaskResult.CBean, ItemTaskBinding> taskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).statusBarDarkFont(false).init();
        // Defaults to 1; only 1 and 2 set a title and fetch tasks, and any other value leaves the
        // list empty.
        taskType = getIntent().getIntExtra("taskType", 1);
        initView();
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        switch (taskType) {
            case 1:
                navigation.setTitle(getString(R.string.task_title1));
                getTasks(taskType);
                break;
            case 2:
                navigation.setTitle(getString(R.string.task_title2));
                getTasks(taskType);
                break;
            default:
                break;
        }
        initRv();
    }

    private void initRv() {
        RecyclerView rv = findViewById(R.id.rv_task);
        taskAdapter = new BaseDataBindingAdapter<>(R.layout.item_task);
        // Only task_btn inside each row reports clicks to the listener below.
        taskAdapter.addChildClickViewIds(R.id.task_btn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // finished is a string code: "-1" leads to the task, "0" claims the reward, "1" only
            // shows a toast against claiming again, and other values do nothing.
            if ("-1".equals(taskAdapter.getItem(position).getFinished())) {
                //前往
                switch (taskAdapter.getItem(position).getTitle()) {
                    case "每日邀请": {
                        Util.skip(mContext, InviteActivity.class);
                    }
                    break;
                    case "修改昵称":
                    case "修改头像":
                    case "绑定手机":
                    case "实名认证":
                        startActivity(new Intent(mContext, SafeActivity.class));
                        break;
                    default:
                        showDetail(taskAdapter.getItem(position).getTitle(), taskAdapter.getItem(position).getExcerpt());
                }
            } else if ("0".equals(taskAdapter.getItem(position).getFinished())) {
                //领取
                if (!checkClick(1)) {
                    // The item's id is passed as the id argument.
                    achieve(taskAdapter.getItem(position).getTid(), taskAdapter.getItem(position).getId());
                }
            } else if ("1".equals(taskAdapter.getItem(position).getFinished())) {
                Toast.makeText(mContext, "请不要重复领取任务奖励", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getTasks(int taskType) {
        NetWork.getInstance().requestTaskList(taskType, new ResultCallback<TaskResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures go to netFailed and leave the list as it was.
                netFailed(e);
            }

            @Override
            public void onResponse(TaskResult response) {
                // Only result code "1" with a non-null C list replaces the adapter data; otherwise
                // the current rows are kept.
                if ("1".equals(response.getA())) {
                    if (response.getC() != null) {
                        taskAdapter.setNewInstance(response.getC());
                    }
                }
            }
        });
    }

    private void showDetail(String title, String content) {
        // A dialog_task view filled with title and content, dismissed by its tv_cancel button.
        new BaseDialog.Builder<BaseDialog.Builder>(this)
                .setContentView(R.layout.dialog_task)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setOnClickListener(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                .show();
    }

    private void achieve(String tid, String id) {
        GetDataImpl.getInstance(this).achieveTask(tid, id, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                // The server's B message is shown for success and failure alike; only code 1
                // triggers a reload with the current taskType.
                toast(response.getB());
                if (response.getA() == 1) {
                    getTasks(taskType);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_classify;
    }
}
