/*
 * Privacy consent prompt that cannot be cancelled. Agreeing requires the checkbox to be ticked and
 * leads to onConfirm, while leaving dismisses and calls onFinish. The agreement and privacy links
 * open their URLs through Util.openWeb, and the permission link opens PermissionListActivity. All
 * three links leave the dialog open underneath.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.ui.PermissionListActivity;
import com.melvirix.gamebox.util.Util;

public class PrivacyDialog extends BaseDialogFragment.Builder<PrivacyDialog> implements View.OnClickListener {

    private OnListener mListener;
    private final TextView tvOut;
    private final TextView tvKnow;
    private final CheckBox cb;

    public PrivacyDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_privacy);

        tvOut = findViewById(R.id.tv_out);
        tvKnow = findViewById(R.id.tv_know);
        cb = findViewById(R.id.cb);

        tvOut.setOnClickListener(this);
        tvKnow.setOnClickListener(this);
        // This link uses its own lambda rather than the shared onClick, so it never dismisses.
        findViewById(R.id.tv_permission).setOnClickListener(view -> Util.skip(activity, PermissionListActivity.class));
        findViewById(R.id.tv_user).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);

        setCancelable(false);
    }

    public PrivacyDialog setListener(OnListener listener) {
        mListener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_out:
                // Dismiss runs before onFinish, so the dialog is already closing when the caller
                // reacts.
                dismiss();
                if (mListener != null) {
                    mListener.onFinish();
                }
                break;
            case R.id.tv_know:
                // With the box unticked, a toast is shown, the dialog stays open and no callback
                // runs.
                if (!cb.isChecked()) {
                    Toast.makeText(v.getContext(), getString(R.string.privacy_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
                break;
            // The two document links open pages without dismissing, so the user comes back to the
            // still-open dialog.
            case R.id.tv_user:
                Util.openWeb(getContext(), getString(R.string.title_agreement1), HttpUrl.agreement_url);
                break;
            case R.id.tv_privacy:
                Util.openWeb(getContext(), getString(R.string.title_agreement2), HttpUrl.privacy_url);
                break;
        }
    }

    public interface OnListener {

        void onConfirm();

        void onFinish();
    }
}
