/*
 * Downscales an image so its longer side lands near 720 px and writes it to the app cache as a
 * quality-80 JPEG, returning the new file. compressToFile reads the source twice: once for its
 * bounds only, to choose a power-of-two sample size, then again to decode with that sample. One
 * instance is created lazily and keeps the application context.
 */
package com.melvirix.gamebox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

// 图片压缩：按 2 的倍数缩小到约 720px 后存为 JPEG
public class CompressHelper {
    private static final int MAX_SIZE = 720;
    private static CompressHelper instance;
    private final Context context;

    private CompressHelper(Context context) {
        // Stores the application context so the long-lived singleton does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized CompressHelper getDefault(Context context) {
        // The first caller's context creates the instance; contexts passed later are ignored.
        if (instance == null) instance = new CompressHelper(context);
        return instance;
    }

    public File compressToFile(File file) {
        return compressToFile(Uri.fromFile(file));
    }

    public File compressToFile(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds only outWidth and outHeight are filled; the stream is used
            // up, so the second decode reopens the URI.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            File out = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // Quality 80 JPEG; the bitmap is recycled only after the stream has been written
                // and closed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            bitmap.recycle();
            return out;
        } catch (IOException e) {
            // IOException from either read or the write is rethrown unchecked, so callers see no
            // checked exception.
            throw new UncheckedIOException(e);
        }
    }
}
