/*
 * Observable, serializable view model for one game's download: it is built from a
 * GameDetail.CBean, and setProgress turns each download Progress into the bound button text,
 * speed, sizes and percentage. Setters of bindable fields call notifyPropertyChanged so layouts
 * refresh. id, packageName and downloadUrl have no @Bindable getter.
 */
package com.melvirix.gamebox.domain;

import android.text.format.Formatter;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.MyApplication;
import com.lzy.okgo.model.Progress;

import java.io.Serializable;

public class Apk extends BaseObservable implements Serializable {

    private String id;

    private String name;

    private String packageName;

    private String icon;

    private String totalSize;

    private String currentSize;

    private String speed;

    /**
     * A whole percent, 0 to 100 when progress.fraction lies in 0 to 1.
     */
    private int fraction;

    /**
     * Button label, set from install checks and from download status.
     */
    private String downloadText;

    private Progress progress;

    private String downloadUrl;

    /**
     * Copies the fields directly without the setters, so no change is notified and no installed
     * check sets the download text.
     */
    public Apk(GameDetail.CBean game) {
        id = String.valueOf(game.getId());
        name = game.getGamename();
        packageName = game.getApkname();
        icon = game.getPic1();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        // Only an installed package changes the text; otherwise the previous download text stays.
        if (APPUtil.checkAppIsInstall(MyApplication.context, packageName)) {
            setDownloadText(MyApplication.context.getString(R.string.open));
        }
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
        notifyPropertyChanged(BR.totalSize);
    }

    @Bindable
    public String getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
        notifyPropertyChanged(BR.currentSize);
    }

    @Bindable
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
        notifyPropertyChanged(BR.speed);
    }

    @Bindable
    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
        notifyPropertyChanged(BR.fraction);
    }

    @Bindable
    public Progress getProgress() {
        return progress;
    }

    /**
     * Requires a non-null progress. The status picks the button text and speed, while the sizes
     * and percentage below are refreshed for every status.
     */
    public void setProgress(Progress progress) {
        this.progress = progress;
        switch (progress.status) {
            case Progress.NONE:
                setSpeed("");
                // A not-started task that already has progress shows the same text as a pause.
                if (progress.fraction > 0) {
                    setDownloadText(MyApplication.context.getString(R.string.download_status3));
                } else {
                    setDownloadText(MyApplication.context.getString(R.string.download));
                }
                break;
            case Progress.WAITING:
                setSpeed(MyApplication.context.getString(R.string.download_status1));
                setDownloadText(MyApplication.context.getString(R.string.download_status1));
                break;
            case Progress.PAUSE:
                setSpeed(MyApplication.context.getString(R.string.download_text3));
                setDownloadText(MyApplication.context.getString(R.string.download_status3));
                break;
            case Progress.ERROR:
                // An error whose message is exactly the connection-abort text gets the same text
                // as a pause, and other errors get download_status4. Speed is left unchanged in
                // both cases.
                if (progress.exception != null &&
                        "Software caused connection abort".equals(progress.exception.getLocalizedMessage())) {
                    setDownloadText(MyApplication.context.getString(R.string.download_status3));
                } else {
                    setDownloadText(MyApplication.context.getString(R.string.download_status4));
                }
                break;
            case Progress.LOADING:
                // E.g. fraction 0.437 gives (int) 43.7 = 43, shown as "43%"; speed is formatted as
                // bytes per second.
                setSpeed(Formatter.formatFileSize(MyApplication.context, progress.speed) + "/s");
                setDownloadText((int) (progress.fraction * 100) + "%");
                break;
            case Progress.FINISH:
                // An installed app wins over a downloaded file, and if neither holds, the button
                // offers download again.
                if (APPUtil.checkAppIsInstall(MyApplication.context, packageName)) {
                    setDownloadText(MyApplication.context.getString(R.string.open));
                    setSpeed("");
                } else {
                    if (APPUtil.isApkFileExist(progress.filePath)) {
                        setDownloadText(MyApplication.context.getString(R.string.install));
                        setSpeed("");
                    } else {
                        setDownloadText(MyApplication.context.getString(R.string.download));
                        setSpeed(MyApplication.context.getString(R.string.download_finish1));
                    }
                }
                break;
        }
        // Sizes are formatted to readable strings, and fraction is truncated to a whole percent
        // the same way as the LOADING text.
        setCurrentSize(Formatter.formatFileSize(MyApplication.context, progress.currentSize));
        setTotalSize(Formatter.formatFileSize(MyApplication.context, progress.totalSize));
        setFraction((int) (progress.fraction * 100));
        // Notified last, so bindings on progress see fields that are already updated.
        notifyPropertyChanged(BR.progress);
    }


    @Bindable
    public String getDownloadText() {
        return downloadText;
    }

    /**
     * Called from setProgress and setPackageName as well as by callers, and the last call wins.
     */
    public void setDownloadText(String downloadText) {
        this.downloadText = downloadText;
        notifyPropertyChanged(BR.downloadText);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
