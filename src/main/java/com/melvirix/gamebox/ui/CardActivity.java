/*
 * Sells week and month savings cards and reports a completed purchase. A click on a card shows a
 * payment dialog with its price and name; the chosen method goes to the server, which on success
 * returns an order and payment data that open a web payment page. pay records the order id, method
 * and price in fields; when the user comes back, onResume sees the stored order id, and check asks
 * the server about it, reports the purchase if it went through, and clears the fields. onResume
 * also refreshes the logged-in user's info, and a reward button claims a bonus.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.alipay.sdk.app.PayTask;
import com.bytedance.applog.game.GameReportHelper;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityCardBinding;
import com.melvirix.gamebox.dialog.PayDialog;
import com.melvirix.gamebox.domain.MyResult;
import com.melvirix.gamebox.domain.PayBean;
import com.melvirix.gamebox.domain.PayResult;
import com.melvirix.gamebox.domain.Result;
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

import java.util.Map;

import okhttp3.Request;

/**
 * 描述: 购买省钱卡
 */
public class CardActivity extends BaseDataBindingActivity<ActivityCardBinding> implements View.OnClickListener {

    /**
     * Method tag of the pending order, "zfb" or "wx"; set in pay, then read and cleared in check.
     */
    private String payType;
    /**
     * Price of the pending order in whole units, parsed from the string price; it is reported with
     * the purchase event.
     */
    private int price;
    /**
     * Id of the pending order; non-empty means onResume must check it, and check empties it so the
     * check runs once per order. It starts null, which TextUtils.isEmpty treats as empty.
     */
    private String orderId;
    private IWXAPI wxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void init() {
        immersion(R.color.transparent, false);
        // The navigation's extra button opens the purchase records, going through the login check
        // first.
        mBinding.navigation.setMoreClickListener(view -> Util.skipWithLogin(mContext, CardRecordActivity.class));
        // The view v is hidden only when the scroll is back at the very top, and visible at any
        // other offset.
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == 0) {
                mBinding.v.setVisibility(View.GONE);
            } else {
                mBinding.v.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so user data is refreshed after returning from the payment page.
        getData();
        if (!TextUtils.isEmpty(orderId)) {
            check();
        }
    }

    private void getData() {
        // Without a login there is no user info to fetch, so the page keeps whatever the binding
        // already holds.
        if (!MyApplication.isLogined) {
            return;
        }

        NetWork.getInstance().getMyInfo(new ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MyResult response) {
                // A response with no user object leaves the binding unchanged.
                if (response.getC() != null) {
                    mBinding.setUser(response.getC());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_week:
                buy(true);
                break;
            case R.id.ll_month:
                buy(false);
                break;
            case R.id.btn_reward:
                gain();
                break;
        }
    }

    /**
     * Week picks price "15" and name 周卡, month picks "50" and 月卡; the same pair goes to the dialog
     * and on to pay.
     */
    private void buy(boolean week) {
        String price = week ? "15" : "50";
        String name = week ? "周卡" : "月卡";

        new PayDialog(this).setPrice(price).setName(name).setListener(new PayDialog.OnListener() {
            @Override
            public void onAlipay() {
                pay(true, price, name);
            }

            @Override
            public void onWechat() {
                pay(false, price, name);
            }
        }).show();
    }

    private void pay(boolean toAlipay, String price, String name) {
        GetDataImpl.getInstance(this).payForCard(toAlipay, price, name, new ResultCallback<ResultCode>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(ResultCode response) {
                // Only code "1" counts as an order; any other code shows the server's message and
                // leaves the pending fields untouched.
                if ("1".equals(response.code)) {
                    orderId = response.orderid;
                    payType = toAlipay ? "zfb" : "wx";
                    // The fields are set before the payment page opens, so they are in place when
                    // onResume runs on return. Example: "50" parses to 50.
                    CardActivity.this.price = Integer.parseInt(price);
                    webPay(response);
                } else {
                    toast(response.msg);
                }
            }
        });
    }


    private void alipay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            final PayResult payResult = new PayResult(result);

            Handler handler = new Handler(getMainLooper());
            handler.post(() -> {
                String resultInfo = payResult.getResultStatus();

                if (TextUtils.equals(resultInfo, "9000")) {
                    toast(getString(R.string.pay_success));
                } else {
                    toast(getString(R.string.pay_fail));
                }
            });
        };

        // 必须异步调用
        ThreadPoolManager.getInstance().addTask(payRunnable);
    }

    /**
     * 调用微信支付
     */
    private void wechatPay(ResultCode response) {
        String appId = response.data;
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(mContext, appId, true);
        }
        boolean isPaySupported = wxapi.isWXAppInstalled();
        if (!isPaySupported) {
            Toast.makeText(mContext, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT).show();
            return;
        }
        wxapi.registerApp(appId);
        PayReq req = Util.buildPayReq(response.data);
        boolean b = wxapi.sendReq(req);
        if (!b) {
            Toast.makeText(mContext, "签名失败!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 网页支付(支付宝、微信)
     */
    private void webPay(ResultCode response) {
        // The payment data in response.data is wrapped in a PayBean and handed to WxPayActivity as
        // an extra.
        PayBean bean = new PayBean(response.data);
        Intent intent = new Intent(this, WxPayActivity.class);
        intent.putExtra("payBean", bean);
        startActivity(intent);
    }

    /**
     * Claims a reward and shows the server's message whether or not the claim succeeded.
     */
    private void gain() {
        GetDataImpl.getInstance(mContext).getFlb(new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
            }
        });
    }

    /**
     * 检测订单有没有得到
     */
    public void check() {
        GetDataImpl.getInstance(this).getCheckOrder(orderId, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Result response) {
                // Only a result of 1 reports the purchase, with the stored method and price; the
                // fields are cleared for any response, so the same order is not checked again on
                // the next resume.
                if (response.getA() == 1) {
                    GameReportHelper.onEventPurchase("card", "省钱卡", "1", 1, payType,
                            "￥",
                            true, price);
                }
                payType = "";
                price = 0;
                orderId = "";
            }
        });
    }
}
