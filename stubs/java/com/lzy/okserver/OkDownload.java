// Stand-in for OkServer's OkDownload: the download tasks by tag, their folder and worker threads.
package com.lzy.okserver;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkDownload {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "OkDownload");
        t.setDaemon(true);
        return t;
    });
    private static OkDownload instance;
    private final Context context;
    private final String folder;
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    private OkDownload(Context context) {
        this.context = context;
        // Downloads go to the app's private files directory, while the library defaults to a
        // download folder on external storage.
        folder = new File(context.getFilesDir(), "download").getPath();
        for (Progress progress : DownloadManager.getInstance().getAll())
            taskMap.put(progress.tag, new DownloadTask(progress));
    }

    public static synchronized OkDownload getInstance() {
        Context context = OkGo.getInstance().getContext();
        // Rebuilt, with its tasks reloaded from DownloadManager, whenever OkGo's context changes;
        // the library keeps one instance.
        if (instance == null || instance.context != context) instance = new OkDownload(context);
        return instance;
    }

    public static DownloadTask request(String tag, GetRequest<File> request) {
        OkDownload okDownload = getInstance();
        DownloadTask task = okDownload.taskMap.get(tag);
        if (task == null) {
            Progress progress = new Progress();
            progress.tag = tag;
            progress.url = request.getUrl();
            progress.folder = okDownload.folder;
            task = new DownloadTask(progress);
            okDownload.taskMap.put(tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        OkDownload okDownload = getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = okDownload.taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                okDownload.taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public void removeTask(String tag) {
        taskMap.remove(tag);
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
