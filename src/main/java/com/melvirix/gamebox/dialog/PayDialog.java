/*
 * Asks the user to choose between two payment buttons for an item whose name and price the caller
 * sets. Each button maps to its own OnListener callback.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;

public class PayDialog extends BaseDialogFragment.Builder<PayDialog> implements View.OnClickListener {

    private OnListener mListener;

    public PayDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_pay);

        findViewById(R.id.btn_alipay).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public PayDialog setListener(OnListener listener) {
        mListener = listener;

        return this;
    }

    /**
     * The string is placed into the price view as given, with no formatting.
     */
    public PayDialog setPrice(String price) {
        setText(R.id.tv_price, price);
        return this;
    }

    public PayDialog setName(String name) {
        setText(R.id.tv_name, name);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first for every click. The close icon matches no case, so it only closes
        // the dialog. Payment callbacks are skipped when no listener is set.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_alipay:
                if (mListener != null)
                    mListener.onAlipay();
                break;
            case R.id.btn_wechat:
                if (mListener != null)
                    mListener.onWechat();
                break;
        }
    }

    public interface OnListener {

        void onAlipay();

        void onWechat();
    }
}
