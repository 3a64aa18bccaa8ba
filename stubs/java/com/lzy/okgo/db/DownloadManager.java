// Stand-in for OkGo's DownloadManager: the download list in memory, persisted as a serialized file.
package com.lzy.okgo.db;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private final File file;
    private LinkedHashMap<String, Progress> map = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private DownloadManager(Context context) {
        this.context = context;
        file = new File(context.getFilesDir(), "okgo_downloads.ser");
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                map = (LinkedHashMap<String, Progress>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Progress p : map.values())
                if (p.status == Progress.WAITING || p.status == Progress.LOADING) p.status = Progress.PAUSE;
        }
    }

    public static synchronized DownloadManager getInstance() {
        Context context = OkGo.getInstance().getContext();
        // Rebuilt from the file whenever OkGo's context changes, while the library keeps one
        // instance for the whole process.
        if (instance == null || instance.context != context) instance = new DownloadManager(context);
        return instance;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(map.values());
    }

    public synchronized void replace(Progress progress) {
        map.put(progress.tag, progress);
        write();
    }

    public synchronized void delete(String tag) {
        map.remove(tag);
        write();
    }

    private void write() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
