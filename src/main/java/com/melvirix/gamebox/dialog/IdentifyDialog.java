/*
 * Collects a real name and an ID card number, checks the number with IDCardValidate, and passes
 * both strings to OnListener on confirm. setIdentified(true) switches the dialog to a display
 * role: it fetches the stored identity from the server, fills and locks both fields, and hides the
 * confirm button and its two divider lines. The dialog is made non-cancelable, so the close icon
 * and the confirm button are its exits.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CheckResult;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.IDCardValidate;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Util;

import java.text.ParseException;

import okhttp3.Request;

public class IdentifyDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements  View.OnClickListener{
    private final EditText etName;
    private final EditText etID;
    private final TextView btnConfirm;
    private final ImageView ivClose;
    private OnListener mListener;

    public IdentifyDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_identify);

        etName = findViewById(R.id.et_name);
        etID = findViewById(R.id.et_id);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        setCancelable(false);
    }

    public IdentifyDialog setListener(OnListener listener) {
        mListener = listener;

        return this;
    }
    /**
     * Only true changes anything, and false returns the dialog as it is. The fetch is
     * asynchronous, so the fields may fill in after the dialog is already showing.
     */
    public IdentifyDialog setIdentified(boolean isIdentified){
        if(isIdentified) {
            getData();
            btnConfirm.setVisibility(View.GONE);
            getContentView().findViewById(R.id.line1).setVisibility(View.GONE);
            getContentView().findViewById(R.id.line2).setVisibility(View.GONE);
        }
        return this;
    }

    private void getData(){
        // A failed request is only logged and leaves the fields empty and editable. A response
        // fills the fields only when its code equals "1", and clearing focusability then stops the
        // user from editing them.
        GetDataImpl.getInstance(getContext()).getAuthentication(new ResultCallback<CheckResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(CheckResult response) {
                if ("1".equals(response.getA())){
                    etName.setText(response.getC().getRealname());
                    etID.setText(response.getC().getId_card());
                    etName.setFocusable(false);
                    etID.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The validator returns a message. Any non-empty message is toasted and keeps the
                // dialog open. A ParseException is printed and also keeps it open, with no message
                // shown.
                String idNumber = etID.getText().toString();
                try {
                    String error = IDCardValidate.IDCardValidate(idNumber);
                    if(!error.equals("")) {
                        Util.toast(getContext(), error);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                // The listener is optional. The name is passed unchecked, so it may be empty. The
                // callback runs before dismiss.
                if (mListener != null) {

                    mListener.onConfirm(etName.getText().toString(),etID.getText().toString());

                }
                dismiss();
                break;
            // Only the close icon reaches this branch; it dismisses without calling the listener.
            default:
            dismiss();
                break;
        }
    }

    public interface OnListener {
        /**
         * 确定按钮回调
         */
        void onConfirm(String name,String ID);
    }
}
