/*
 * Shows a sale-confirmation dialog that runs its own 60-second countdown on the send-code button.
 * It shows the earning from the arguments. When the seller-notice checkbox changes, it recolours
 * the send button and turns the confirm button's clickability on or off. Tapping send requests an
 * SMS code through NetWork and starts BtnSendTimer. Each second the timer disables the send button
 * and shows the seconds left, then restores the button when time runs out. Confirm hands the typed
 * code to the listener from setListener when the box is ticked. The timer is built in onCreate and
 * cancelled in onDestroy.
 */
package com.melvirix.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;

import okhttp3.Request;

/**
 * 定义：出售币提交出售填写验证弹框
 */

public class DialogRecycleSure extends DialogFragment implements View.OnClickListener {
    private TextView textEarning;
    private Button btnSend;
    private Button btnCancel;
    private Button btnSure;
    private CheckBox checkKnow;
    /**
     * Created once in onCreate and reused for every send tap; cancelled in onDestroy.
     */
    private BtnSendTimer mBtnSendTimer;

    private EditText editYzm;
    private int earning = 0;
    private OnSellListener listener;
    public static final String TAG_EARNING = "EARNING";

    public static DialogRecycleSure showDialog(FragmentTransaction ft
            , Bundle args) {
        DialogRecycleSure fragmentInstance = generateInstance(args);
        fragmentInstance.show(ft, DialogRecycleSure.class.getName());
        return fragmentInstance;
    }

    public static DialogRecycleSure generateInstance(Bundle bundle) {
        DialogRecycleSure instance = new DialogRecycleSure();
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
        // 60000 ms in 1000 ms steps; onTick shows millisUntilFinished / 1000 in whole seconds,
        // e.g. 59999 ms left shows 59.
        mBtnSendTimer = new BtnSendTimer(60000, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_recycle_sure, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        textEarning = view.findViewById(R.id.text_earning);
        textEarning.setText(String.format("本次出售可得%d平台币", earning));
        btnSend = view.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        editYzm = view.findViewById(R.id.edit_yzm);
        checkKnow = view.findViewById(R.id.check_know);
        // The checkbox drives only the send button's tint and the confirm button's clickability;
        // the send button's own clickability is set by the timer alone.
        checkKnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    btnSure.setClickable(true);
                } else {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                //发送验证码
                getYZM();

                // The countdown starts as soon as the request is sent, without waiting for the
                // reply; onError only shows a toast.
                mBtnSendTimer.start();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            // Confirm does not check the code's length; it hands over whatever text the field
            // holds when the box is ticked, and otherwise shows an agree-first toast.
            case R.id.btn_sure:
                //提交出售
                if (checkKnow.isChecked())
                    listener.onSell(editYzm.getText().toString());
                else {
                    Toast.makeText(getContext(), "请同意卖家须知", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // 获取验证码发送
    private void getYZM() {
        // Both callbacks check isAdded before using the context, so a late reply shows nothing.
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A reply that comes after the dialog was closed has no screen to show on.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult result) {
                // Only a reply whose getA equals "error" shows its getB message; any other reply
                // passes silently.
                if (isAdded() && result.getA().equals("error")) {
                    Toast.makeText(getContext(), result.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    public interface OnSellListener {
        void onSell(String sms);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so no further onTick or onFinish reaches btnSend or
        // getResources once the fragment is being destroyed.
        mBtnSendTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can use btnSend and getResources of the enclosing fragment.
     */
    class BtnSendTimer extends CountDownTimer {

        public BtnSendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability and grey tint are set again on every tick, so a checkbox change during
            // the countdown is overridden at the next tick.
            btnSend.setClickable(false);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
            btnSend.setText(String.format("%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the primary tint and the label whatever the checkbox state is at that
            // moment.
            btnSend.setClickable(true);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            btnSend.setText("发送验证码");
        }
    }
}
