/*
 * Shows an update prompt with scrollable release text, a download button and a progress bar. It
 * cannot be cancelled, and the button only calls the listener, leaving the caller to drive the
 * download through getTvDownload and getProgressBar.
 */
package com.melvirix.gamebox.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;

/**
 * 升级弹窗
 */
public class UpdateDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder>
        implements View.OnClickListener {
    private final TextView tvDownload;
    private final TextView tvContent;
    private final ProgressBar progressBar;
    private OnListener mListener;

    public UpdateDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_update);

        tvDownload = findViewById(R.id.tv_download);
        tvContent = findViewById(R.id.tv_content);
        // Lets long release notes scroll inside the text view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        progressBar = findViewById(R.id.progress_download);
        tvDownload.setOnClickListener(this);
        // Back press and outside taps are ignored, and no code here dismisses the dialog, so the
        // caller must.
        setCancelable(false);
    }

    public UpdateDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    public UpdateDialog setText(String msg) {
        tvContent.setText(msg);
        return this;
    }

    public TextView getTvDownload() {
        return tvDownload;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public interface OnListener {
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_download) {
            // With no listener set, tapping download does nothing.
            if (mListener != null) {
                mListener.onConfirm();
            }
        }
    }
}
