// Stand-in for PhotoView: an ImageView with an attacher (no zooming).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * Unlike PhotoView, nothing here zooms; the attacher is unbound.
     */
    private final PhotoViewAttacher attacher = new PhotoViewAttacher();

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }
}
