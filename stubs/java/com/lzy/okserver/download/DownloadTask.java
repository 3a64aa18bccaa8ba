// Stand-in for OkServer's DownloadTask: one download through OkHttp, pausable and resumed with a Range header.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask implements Runnable {
    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * Unlike OkServer, which requires save() before start() and does not download a finished task
     * again, this stub needs no save() and restarts a finished task, asking for the bytes past the
     * file's current length.
     */
    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(l -> l.onStart(progress));
        OkDownload.getExecutor().execute(this);
    }

    public synchronized void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        progress.status = Progress.PAUSE;
        progress.speed = 0;
        if (call != null) call.cancel();
        save();
        post(l -> l.onProgress(progress));
    }

    public void remove(boolean deleteFile) {
        synchronized (this) {
            if (call != null) call.cancel();
            progress.status = Progress.NONE;
            progress.fraction = 0;
            progress.currentSize = 0;
            progress.speed = 0;
        }
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        post(l -> l.onRemove(progress));
        new Handler(Looper.getMainLooper()).post(listeners::clear);
    }

    @Override
    public void run() {
        Call c = null;
        try {
            long start;
            synchronized (this) {
                if (progress.status != Progress.WAITING || call != null && !call.isCanceled()) return;
                // The name comes only from the URL's last path segment, or the tag plus .apk when
                // that segment has no dot; OkServer also reads it from the response headers.
                if (progress.filePath == null) {
                    List<String> segments = HttpUrl.get(progress.url).pathSegments();
                    String name = segments.get(segments.size() - 1);
                    progress.fileName = name.contains(".") ? name : progress.tag + ".apk";
                    progress.filePath = new File(progress.folder, progress.fileName).getPath();
                }
                File file = new File(progress.filePath);
                start = file.exists() ? file.length() : 0;
                Request.Builder builder = new Request.Builder().url(progress.url);
                if (start > 0) builder.header("Range", "bytes=" + start + "-");
                call = c = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            }
            try (Response response = c.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                if (response.code() != 206) start = 0;
                long length = response.body().contentLength();
                synchronized (this) {
                    if (c.isCanceled()) return;
                    progress.status = Progress.LOADING;
                    progress.currentSize = start;
                    progress.totalSize = length < 0 ? -1 : start + length;
                }
                post(l -> l.onProgress(progress));
                new File(progress.folder).mkdirs();
                byte[] buf = new byte[8192];
                long lastTime = System.currentTimeMillis(), lastSize = start;
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(progress.filePath, start > 0)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        progress.currentSize += n;
                        progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= 300) {
                            progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                            lastTime = now;
                            lastSize = progress.currentSize;
                            post(l -> l.onProgress(progress));
                        }
                    }
                }
            }
            synchronized (this) {
                if (c.isCanceled()) return;
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.speed = 0;
                progress.status = Progress.FINISH;
            }
            save();
            File file = new File(progress.filePath);
            post(l -> l.onFinish(file, progress));
        } catch (Exception e) {
            synchronized (this) {
                if (c != null && c.isCanceled()) return;
                progress.status = Progress.ERROR;
                progress.speed = 0;
                progress.exception = e;
            }
            save();
            post(l -> l.onError(progress));
        } finally {
            synchronized (this) {
                if (call == c) call = null;
            }
        }
    }

    private interface Event {
        void fire(DownloadListener listener);
    }

    private void post(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadListener l : new ArrayList<>(listeners.values())) event.fire(l);
        });
    }
}
