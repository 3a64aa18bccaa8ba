/*
 * Static setters that data-binding layouts call for images, visibility, selection, benefit tags,
 * download button text and banners. Images go through Glide with one drawable used for both
 * loading and error. Benefit tags are rebuilt on every bind through Util.addBenefitWord, and
 * download text maps an OkGo Progress to a string resource or a percentage.
 */
package com.melvirix.gamebox.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Progress;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.SlideBean;
import com.melvirix.gamebox.view.BannerHolder;

import java.util.List;

// 绑定类调用的视图设置方法
public class DataBindingHelper {

    /** radius 单位 dp；circle 为圆形裁剪 */
    public static void setImg(ImageView view, String url, Drawable placeholder, int radius, boolean circle) {
        // The same drawable serves as placeholder and error image.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // circle wins over radius; with circle false and radius 0 or less, no transform is
        // applied.
        if (circle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            // CenterCrop runs before RoundedCorners so corners are cut on the cropped image;
            // radius 8 at density 2.0 becomes 16 px.
            options = options.transform(new CenterCrop(), new RoundedCorners(Util.dpToPx(view.getContext(), radius)));
        }
        Glide.with(view).load(url).apply(options).into(view);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setViewGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setBenefit(ViewGroup container, List<String> fuli) {
        // Clearing first keeps a rebound or recycled container from collecting duplicate tags; a
        // null list leaves it empty.
        container.removeAllViews();
        if (fuli == null) return;
        for (int i = 0; i < fuli.size(); i++) {
            // The position is passed on so tag colors rotate by index.
            Util.addBenefitWord(container.getContext(), i, fuli.get(i), container);
        }
    }

    /** 下载按钮文字，与 GameActivity 的点击判断对应 */
    public static void setDownloadText(TextView view, Progress progress) {
        // Default when progress is null or the status matches no case below.
        int text = R.string.download;
        if (progress != null) {
            switch (progress.status) {
                case Progress.NONE:
                    // A NONE task that already has some progress shows the same text as PAUSE.
                    if (progress.fraction > 0) text = R.string.download_status3;
                    break;
                case Progress.PAUSE:
                    text = R.string.download_status3;
                    break;
                case Progress.WAITING:
                    text = R.string.download_status1;
                    break;
                case Progress.ERROR:
                    text = R.string.download_status4;
                    break;
                case Progress.LOADING:
                    // Shows the truncated percentage, for example fraction 0.456 gives "45%", and
                    // returns so no resource text overwrites it.
                    view.setText(Util.f2i(progress) + "%");
                    return;
                case Progress.FINISH:
                    // Only shows the install text while the downloaded file still exists;
                    // otherwise the default download text is kept.
                    if (APPUtil.isApkFileExist(progress.filePath)) text = R.string.install;
                    break;
            }
        }
        view.setText(text);
    }

    @SuppressWarnings("unchecked")
    public static void setBanner(ConvenientBanner banner, List<SlideBean> slides) {
        // A null list leaves the banner as it was; each page is built by a new BannerHolder.
        if (slides == null) return;
        banner.setPages(BannerHolder::new, slides);
    }
}
