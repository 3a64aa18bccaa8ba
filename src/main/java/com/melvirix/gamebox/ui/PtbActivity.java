/*
 * Screen for buying platform currency. The user picks one of six preset amounts or types a custom
 * one, picks a payment channel, and the amount is sent to the server, whose reply opens a payment
 * page. The shared state is MONEY (the amount to pay), isCustom and the checked flags in data. The
 * list tap and the custom field's click each reset these so only one choice shows as selected.
 * init shows the account name, builds the list with 500 preselected and fetches the current
 * balance.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityPtbBinding;
import com.melvirix.gamebox.domain.MyResult;
import com.melvirix.gamebox.domain.PayBean;
import com.melvirix.gamebox.domain.PayResult;
import com.melvirix.gamebox.domain.PtbBean;
import com.melvirix.gamebox.domain.ResultCode;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.ThreadPoolManager;
import com.melvirix.gamebox.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class PtbActivity extends BaseDataBindingActivity<ActivityPtbBinding> implements View.OnClickListener {

    private VoucherListAdapter         adapter;
    private final List<PtbBean> data               = new ArrayList<>();
    /**
     * True while the typed amount, not a list entry, is the choice; the pay button reads it to
     * decide whether to parse the text field.
     */
    private boolean                    isCustom           = false;
    /**
     * Amount passed to payForPtb. It starts at 500 to match the entry checked in initData, and is
     * overwritten by each list tap or by the parsed custom amount when Pay is pressed.
     */
    private double MONEY              = 500;
    private IWXAPI wXapi;

    @Override
    protected void init() {
        // WeChat is the default channel, so pay sends false for the btn_zfb flag until that button
        // is tapped.
        mBinding.btnWechat.setSelected(true);
        mBinding.tvCountContent.setText(String.format(getString(R.string.safe_text1),MyApplication.username));
        mBinding.etCustom.setOnClickListener(this);
        initRV();
        refreshTTB();
    }

    private void initRV() {
        // initData must run first so the adapter starts with the six entries; data is never
        // cleared, so a second call would append them again.
        initData();
        adapter = new VoucherListAdapter(data);
        mBinding.rv.setAdapter(adapter);
        // Clears every check, drops the custom choice, checks the tapped entry and copies its
        // amount into MONEY; for example, tapping the fourth entry sets MONEY to 100. A full
        // refresh is needed because both the old and the new checked rows change.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            hideSoftKeyboard();
            for (PtbBean temp : data) {
                temp.setChecked(false);
            }
            isCustom = false;
            mBinding.llCustom.setSelected(isCustom);
            data.get(i).setChecked(true);
            MONEY = data.get(i).getAmount();
            adapter.notifyDataSetChanged();
        });
    }

    private void initData() {
        data.add(new PtbBean(10));
        data.add(new PtbBean(30));
        data.add(new PtbBean(50));
        data.add(new PtbBean(100));
        data.add(new PtbBean(500));
        data.add(new PtbBean(1000));
        // Index 4 is the 500 entry, matching MONEY's starting value.
        data.get(4).setChecked(true);
    }


    /**
     * Shows the money field of the account info's C part as the balance. An error is only logged,
     * and a null C leaves the old text in place.
     */
    private void refreshTTB() {
        NetWork.getInstance()
               .getMyInfo(new ResultCallback<MyResult>() {
                   @Override
                   public void onError(Request request, Exception e) {
                       log(e.getLocalizedMessage());
                   }

                   @Override
                   public void onResponse(MyResult response) {
                       if (response.getC() != null) {
                           mBinding.tvPtbContent.setText(response.getC()
                                                                 .getMoney());
                       }
                   }
               });
    }

    /**
     * Sends MONEY and whether btn_zfb is selected. Code "1" means the reply's data holds the
     * payment details and goes to webPay; any other code toasts the server's message.
     */
    private void pay() {
        GetDataImpl.getInstance(this)
                   .payForPtb(mBinding.btnZfb.isSelected(), MONEY, new ResultCallback<ResultCode>() {
                       @Override
                       public void onError(Request request, Exception e) {
                           netFailed(e);
                       }

                       @Override
                       public void onResponse(ResultCode response) {
                           if ("1".equals(response.code)) {
                               webPay(response);
                           } else {
                               toast(response.msg);
                           }
                       }
                   });
    }


    private void alipay(final String info) {
        // 必须异步调用
        ThreadPoolManager.getInstance().addTask(() -> {
            PayTask alipay = new PayTask(PtbActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            PayResult payResult = new PayResult(result);
            new Handler(getMainLooper()).post(() -> {
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    toast(getString(R.string.pay_success));
                    refreshTTB();
                } else {
                    toast(getString(R.string.pay_fail));
                }
            });
        });
    }

    private void wechatPay(ResultCode response) {
        String appid = response.data;
        if (wXapi == null) {
            wXapi = WXAPIFactory.createWXAPI(mContext, appid, true);
        }
        if (!wXapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT)
                 .show();
            return;
        }
        wXapi.registerApp(appid);
        PayReq req = Util.buildPayReq(response.data);
        boolean isSuccess = wXapi.sendReq(req);
        if (!isSuccess) {
            Toast.makeText(mContext, "签名失败!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Wraps the reply's data in a PayBean and hands it to WxPayActivity under the "payBean" extra;
     * this screen stays open behind it.
     */
    private void webPay(ResultCode response) {
        PayBean payBean = new PayBean(response.data);
        Intent intent = new Intent(this, WxPayActivity.class);
        intent.putExtra("payBean",payBean);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ptb;
    }

    @Override
    public void onClick(View v) {
        // btn_wechat and btn_zfb act as a two-way choice, with exactly one selected; pay reads
        // only btn_zfb's state.
        switch (v.getId()) {
            case R.id.btn_wechat:
                mBinding.btnWechat.setSelected(true);
                mBinding.btnZfb.setSelected(false);
                break;
            case R.id.btn_zfb:
                mBinding.btnWechat.setSelected(false);
                mBinding.btnZfb.setSelected(true);
                break;
            case R.id.et_custom:
            case R.id.ll_custom:
                // Picking the custom field unchecks every list entry and shows the keyboard on it.
                // MONEY is not changed here; it is set from the text only when Pay is pressed.
                for (PtbBean ptbBean : data) {
                    ptbBean.setChecked(false);
                }
                mBinding.etCustom.setFocusable(true);
                mBinding.etCustom.requestFocus();
                mBinding.etCustom.requestFocusFromTouch();
                Util.showKeyboard(this, mBinding.etCustom);
                isCustom = true;
                adapter.notifyDataSetChanged();
                // 自定义选项默认选中
                mBinding.llCustom.setSelected(isCustom);
                break;
            case R.id.btn_pay:
                if (isCustom) {
                    // With an empty field the hint text is toasted as the prompt and nothing is
                    // sent.
                    if (TextUtils.isEmpty(mBinding.etCustom.getText())) {

                        toast(mBinding.etCustom.getHint());
                        return;
                    }
                    // The typed number is divided by 10 before use, so typing 300 gives MONEY
                    // 30.0. Text that is not a number makes Double.valueOf throw
                    // NumberFormatException, which is not caught here.
                    MONEY = Double.valueOf(mBinding.etCustom.getText()
                                                            .toString())/10;
                }
                // When checkClick() returns true the request is skipped, though MONEY has already
                // been updated.
                if (checkClick()) {
                    return;
                }
                pay();
                break;
            default:
        }
    }

    /**
     * Renders each entry's amount through the ptb_text7 format and marks the price view selected
     * when the entry is checked, so the checked flag drives the row's look.
     */
    class VoucherListAdapter extends BaseQuickAdapter<PtbBean, BaseViewHolder> {
        VoucherListAdapter(List<PtbBean> data) {
            super(R.layout.item_ptb, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PtbBean item) {
            helper.setText(R.id.tv_price, String.format(getString(R.string.ptb_text7), item.getAmount() + ""));
            helper.getView(R.id.tv_price)
                  .setSelected(item.isChecked());
        }
    }
}
