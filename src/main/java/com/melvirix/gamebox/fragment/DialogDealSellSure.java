/*
 * Shows a dialog for confirming a coin sale. It displays the earning taken from the arguments
 * under TAG_EARNING. Once the seller-notice checkbox is ticked, it lets the user request an SMS
 * code through NetWork. On confirm it passes the typed code to the OnSellListener given to
 * setListener. Arguments attached by generateInstance are read in onCreate, before initViews puts
 * the earning on screen. The network callbacks only show toasts and may call resetState on the
 * verify button; the sale itself is left to the listener.
 */
package com.melvirix.gamebox.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.CountdownView;

import okhttp3.Request;

/**
 * 定义：出售币提交出售填写验证弹框
 */

public class DialogDealSellSure extends DialogFragment implements View.OnClickListener {
    private TextView textEarning;
    private Button btnCancel;
    private Button btnSure;
    private CheckBox checkKnow;
    private CountdownView btnVerify;

    private EditText editYzm;
    /**
     * Platform-coin amount shown in the dialog; read once in onCreate and left at 0 when no
     * arguments were set.
     */
    private int earning = 0;
    /**
     * Receives the entered code on confirm; while it is null, confirm with a valid code and a
     * ticked box does nothing.
     */
    private OnSellListener listener;
    /**
     * Argument key for the int earning; Bundle.getInt yields 0 when the key is absent.
     */
    public static final String TAG_EARNING = "EARNING";

    /**
     * Builds the fragment with args and shows it in the given transaction, tagged with this
     * class's name.
     */
    public static DialogDealSellSure showDialog(FragmentTransaction ft
            , Bundle args) {
        DialogDealSellSure fragmentInstance = generateInstance(args);
        fragmentInstance.show(ft, DialogDealSellSure.class.getName());
        return fragmentInstance;
    }

    public static DialogDealSellSure generateInstance(Bundle bundle) {
        DialogDealSellSure instance = new DialogDealSellSure();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            earning = args.getInt(TAG_EARNING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_sure, container, false);
        // Requested before the view is returned, so the dialog window shows the layout without a
        // title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Done in onStart, once the dialog window exists: the width becomes the display's full
        // pixel width from the activity's metrics, while the height keeps the value the window
        // attributes already hold.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        textEarning = view.findViewById(R.id.text_earning);
        // The earning fills the %d, e.g. an earning of 50 puts 50 into the sentence.
        textEarning.setText(String.format("本次出售可得%d平台币", earning));
        btnVerify = view.findViewById(R.id.btn_verify);
        btnVerify.setOnClickListener(this);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        editYzm = view.findViewById(R.id.edit_yzm);
        checkKnow = view.findViewById(R.id.check_know);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                // A code is requested only while the seller-notice box is ticked; otherwise a
                // toast asks the user to agree first and no request is sent.
                if (checkKnow.isChecked()) {
                    //发送验证码
                    getYZM();
                } else {
                    Util.toast(getContext(), "请先同意卖家须知");
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The length test runs before the checkbox test, so an empty field or a code
                // shorter than 4 characters always gets the wrong-code toast; 4 or more characters
                // still need the box ticked.
                if (editYzm.getText().length() < 4) {
                    Util.toast(getContext(), "请填写正确的验证码");
                    return;
                }
                if (checkKnow.isChecked()) {
                    //提交出售
                    if (listener != null) {
                        // The dialog stays open after handing over the code; closing it is left to
                        // the listener or the cancel button.
                        listener.onSell(editYzm.getText().toString());
                    }
                } else {
                    Util.toast(getContext(), "请先同意卖家须知");
                }

                break;
        }
    }

    // 获取验证码发送
    private void getYZM() {
        // MyApplication.id goes with the request; in both callbacks any exception from the UI
        // calls is caught and logged rather than thrown out of the callback.
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                try {
                    Util.toast(getActivity(), "验证码发送失败，请稍后再试");
                    btnVerify.resetState();
                    LogUtils.e(e.getLocalizedMessage());
                } catch (Exception ee) {
                    LogUtils.e(ee.getLocalizedMessage());
                }


            }

            @Override
            public void onResponse(ABCResult result) {
                if (result != null) {
                    try {
                        Util.toast(getActivity(), result.getB());
                        // The reply's getB text is always toasted; resetState is called on the
                        // verify button only when getA is anything other than "1".
                        if (!"1".equals(result.getA())) {
                            btnVerify.resetState();
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else {
                    // A null reply is handled like a network error: the same failure toast and a
                    // resetState call.
                    Util.toast(getActivity(),  "验证码发送失败，请稍后再试");
                    btnVerify.resetState();
                }


            }
        });
    }


    /**
     * Replaces any earlier listener; it has to be set for confirm to reach the caller.
     */
    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    /**
     * Called from confirm with the text of the code field, which is at least 4 characters long at
     * that point.
     */
    public interface OnSellListener {
        void onSell(String sms);
    }
}
