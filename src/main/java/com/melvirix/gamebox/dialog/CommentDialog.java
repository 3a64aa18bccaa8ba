/*
 * Shows a full-width bottom dialog with a text field and a send view. On send, the trimmed text is
 * checked; if it is non-empty, the dialog closes and the text goes to the listener.
 */
package com.melvirix.gamebox.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.util.Util;

/**
 * Bottom input box for a reply or answer; 发送 hands the text to the listener.
 */
public class CommentDialog extends BaseDialog.Builder<CommentDialog> {
    private final EditText etContent;
    private OnListener mListener;

    public CommentDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Asks for the soft keyboard to be shown when the window takes focus, so typing can begin
        // at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etContent = findViewById(R.id.et_content);
        setOnClickListener(R.id.tv_send);
    }

    public CommentDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces, such as "   ", counts as empty, so a
        // toast is shown and the dialog stays open.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Util.toast(getContext(), "请输入内容");
            return;
        }
        dismiss();
        if (mListener != null) {
            mListener.onConfirm(content);
        }
    }

    public interface OnListener {
        void onConfirm(String content);
    }
}
