/*
 * Data-bound rating dialog: the close view dismisses it, and setListener wires confirm to pass the
 * entered text and star value on.
 */
package com.melvirix.gamebox.dialog;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.DialogScoreBinding;
import com.melvirix.gamebox.ui.BaseActivity;

public class ScoreDialog extends BaseDataBindingDialog<DialogScoreBinding, ScoreDialog> {

    protected long lastClickTime = 0;

    public ScoreDialog(FragmentActivity activity) {
        super(activity);
        mBinding.viewClose.setOnClickListener((v) -> dismiss());
    }

    public ScoreDialog setListener(OnListener listener) {

        mBinding.btnConfirm.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(mBinding.getContent())) {
                return;
            }
            // Needs a BaseActivity host, and a repeat click reported by it blocks the confirm.
            // Dismisses before calling onConfirm, and onScore runs only when the star value is
            // nonzero.
            if (listener != null && !((BaseActivity) getActivity()).checkClick()) {
                dismiss();
                listener.onConfirm(mBinding.getContent());
                if (mBinding.getStar() != 0) {
                    listener.onScore(mBinding.getStar());
                }
            }
        });
        return this;
    }

    public interface OnListener {

        void onConfirm(String content);

        void onScore(float star);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_score;
    }

    /**
     * Returns true when called within the given seconds of the last call, e.g. 2 with 1500 ms
     * elapsed. The time is stored either way, so rapid clicks keep returning true.
     */
    public boolean checkClick(int seconds) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < (seconds * 1000)) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
