/*
 * Builds a full-width menu anchored to the bottom, with a report entry and a cancel entry;
 * setType(1) relabels the report entry to 删除. Any click dismisses the dialog first and then calls
 * the listener, so the listener always runs with the menu already closed.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.dialog.BaseDialog;

/**
 * Bottom menu on a post: 举报, or 删除 for the user's own post (type 1), and 取消.
 */
public class ReportDialog extends BaseDialog.Builder<ReportDialog> {
    private OnListener mListener;

    public ReportDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_report);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimStyle(BOTTOM);
        // Only these two views get the click listener, which is why onClick treats every id other
        // than tv_report as cancel.
        setOnClickListener(R.id.tv_report, R.id.tv_cancel);
    }

    public ReportDialog setType(int type) {
        // Any type other than 1 leaves the layout's own label on the entry.
        if (type == 1) {
            setText(R.id.tv_report, "删除");
        }
        return this;
    }

    public ReportDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With no listener set, a click just closes the menu.
        if (mListener == null) return;
        if (v.getId() == R.id.tv_report) {
            mListener.onReport(getDialog());
        } else {
            mListener.onCancel(getDialog());
        }
    }

    public interface OnListener {
        void onReport(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
