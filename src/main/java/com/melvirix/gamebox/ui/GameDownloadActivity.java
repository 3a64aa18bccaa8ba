/*
 * Lists every saved download task and lets the user act on each row. onResume restores the tasks
 * from OkGo's DownloadManager into DownloadAdapter, whose convert binds each row and registers a
 * ListDownloadListener on its task. Taps on a row's action or delete view go through the
 * item-child click listener to dealDownloadEvent or delete. Every step casts the task's extra1 to
 * Apk, so tasks must carry the Apk that GameActivity stores. The navigation bar's toggle switches
 * all rows between normal and manage mode by rebinding them.
 */
package com.melvirix.gamebox.ui;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityGameDownloadBinding;
import com.melvirix.gamebox.databinding.ItemDownloadBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.dialog.ConfirmDialog;
import com.melvirix.gamebox.domain.Apk;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.Util;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

public class GameDownloadActivity extends BaseDataBindingActivity<ActivityGameDownloadBinding> {

    @Override
    protected void init() {
        mBinding.setManager(false);
        mBinding.navigation.setMoreClickListener(view -> {
            mBinding.setManager(!mBinding.getManager());
            // notifyDataSetChanged makes convert run again, so every row picks up the new manager
            // flag while the button text flips between cancel and manager.
            downloadAdapter.notifyDataSetChanged();
            mBinding.navigation.setMoreText(getString(mBinding.getManager() ? R.string.cancel : R.string.manager));
        });
        downloadAdapter = new DownloadAdapter();
        mBinding.rv.setAdapter(downloadAdapter);

        downloadAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.tv_delete)
                delete(position);
            else if (v.getId() == R.id.tv_action)
                dealDownloadEvent(position);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_download;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restored again on every resume, so tasks started from a game page appear; setNewInstance
        // replaces the whole list.
        List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getAll()); //获得数据
        downloadAdapter.setNewInstance(downloadTasks);
    }

    private DownloadAdapter downloadAdapter;

    private void delete(int position) {
        new ConfirmDialog(this).setText(R.string.download_tip1)
                .setListener(new ConfirmDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // remove(true) also deletes the downloaded file, and the row is then
                        // dropped at the position captured when it was tapped.
                        downloadAdapter.getItem(position).remove(true);
                        downloadAdapter.removeAt(position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 开始点击下载相关任务
     */
    void dealDownloadEvent(int position) {
        DownloadTask downloadTask = downloadAdapter.getItem(position);

        // The task's status picks the action: NONE and PAUSE start the download, while LOADING and
        // WAITING pause it.
        switch (downloadTask.progress.status) {
            case Progress.NONE:
                log("下载完成事件");
                downloadTask.start();
                break;
            case Progress.PAUSE:
                log("下载暂停事件");
                downloadTask.start();
                break;
            case Progress.LOADING:
                log("下载中事件");
                downloadTask.pause();
                break;
            case Progress.WAITING:
                log("等待事件");
                downloadTask.pause();
                break;
            case Progress.ERROR:
                // A connection-abort error is retried in place; any other error opens the game
                // page to fetch a fresh link, then deletes the task and its row.
                if (downloadTask.progress.exception != null &&
                        "Software caused connection abort".equals(downloadTask.progress.exception.getLocalizedMessage())) {
                    downloadTask.start();
                } else {
                    log("下载错误，重新下载");
                    Util.skipGame(this, ((Apk) downloadTask.progress.extra1).getId(), false);
                    downloadAdapter.getItem(position).remove(true);
                    downloadAdapter.removeAt(position);
                }
                break;
            case Progress.FINISH: {
                Apk apk = (Apk) downloadTask.progress.extra1;
                // For a finished task the Apk's own texts decide: open the app, install the file,
                // or, when its speed text is download_finish1, reopen the game page and discard
                // the task.
                if (TextUtils.equals(getString(R.string.open), apk.getDownloadText()))//打开应用
                    APPUtil.openOtherApp(this, apk.getPackageName());
                else if (TextUtils.equals(getString(R.string.install), apk.getDownloadText()))//下载完成，点击安装
                    APPUtil.installApk(this, new File(downloadTask.progress.filePath));
                else if (TextUtils.equals(getString(R.string.download_finish1), apk.getSpeed())) {
                    Util.skipGame(this, apk.getId(), false);
                    downloadTask.remove(true);
                    downloadAdapter.removeAt(position);
                }
            }
            break;
            default:
                log("default" + downloadTask.progress.status);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rows' listeners sit on tasks that outlive this screen; its end removes them.
        for (DownloadTask task : downloadAdapter.getData()) task.unRegister(((Apk) task.progress.extra1).getId());
    }

    class DownloadAdapter extends BaseQuickAdapter<DownloadTask, BaseDataBindingHolder<ItemDownloadBinding>> {

        public DownloadAdapter() {
            super(R.layout.item_download);
            addChildClickViewIds(R.id.tv_delete, R.id.tv_action);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemDownloadBinding> holder, DownloadTask downloadTask) {
            if (holder.getDataBinding() != null) {
                Apk apk = (Apk) downloadTask.progress.extra1;
                // The task's progress is copied into the Apk before binding, so the row shows the
                // current state at once.
                apk.setProgress(downloadTask.progress);

                holder.getDataBinding().setGame(apk);
                holder.getDataBinding().setManager(mBinding.getManager());
                // A new listener is registered on every bind, tagged with the Apk id; recycled
                // holders can later show another game, which is why the callbacks compare the tag
                // first.
                downloadTask.register(new ListDownloadListener(apk.getId(), holder.getDataBinding()));
                holder.getDataBinding().executePendingBindings();
            }
        }

        class ListDownloadListener extends DownloadListener {
            private final ItemDownloadBinding binding;

            public ListDownloadListener(Object tag, ItemDownloadBinding binding) {
                super(tag);
                this.binding = binding;
            }

            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onProgress(Progress progress) {
                // The holder may now show a different game, so progress is written only while its
                // id still matches the tag.
                if (tag.equals(binding.getGame().getId()))
                    binding.getGame().setProgress(progress);
            }

            @Override
            public void onError(Progress progress) {
                // The toast appears whichever row's task failed.
                toast("下载出错，请前往下载管理重新下载");
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (tag.equals(binding.getGame().getId())) {
                    binding.getGame().setProgress(progress);
                    // Installation starts immediately, just as it does on the game page.
                    APPUtil.installApk(getContext(), new File(progress.filePath));
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        }
    }
}
