/*
 * Lets the user pick a game and exchange gold through a server call, then asks the hosting
 * GoldActivity to reload its gold. Tapping the game field, or submitting with no game chosen,
 * fetches the exchangeable games and shows them in a picker. The chosen row's id is kept in gid,
 * and submit sends it with the texts of tvNumber and et. mContext is cast to GoldActivity in
 * several places, so the fragment works only inside that activity.
 */
package com.melvirix.gamebox.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentGoldVoucherBinding;
import com.melvirix.gamebox.domain.ExchangeGameResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.GoldActivity;
import com.melvirix.gamebox.ui.VouchersActivity;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

/**
 * 黄金兑换
 */

public class GoldVoucherFragment extends BaseFragment<FragmentGoldVoucherBinding> implements View.OnClickListener {
    /**
     * Empty until a row is picked; onClick treats empty as no game chosen and reopens the picker
     * instead of submitting.
     */
    private String gid = "";

    @Override
    protected void init() {
        mBinding.setOnClick(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_voucher;
    }

    private void getGame() {
        NetWork.getInstance().getexchangeGameUrl(new ResultCallback<ExchangeGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged, so the user gets no message when the list cannot load.
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ExchangeGameResult response) {
                // Any code other than "1" is ignored without feedback; an empty list toasts
                // gold_text7 instead of opening the picker.
                if ("1".equals(response.getA())) {
                    if (response.getC().isEmpty()) toast(R.string.gold_text7);
                    else {
                        // options1 indexes the same list later handed to setPicker, so name and id
                        // come from the chosen row.
                        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                            mBinding.tvGame.setText(response.getC().get(options1).getGamename());
                            gid = response.getC().get(options1).getId();
                            //默认数量
                            if (TextUtils.equals("0", mBinding.tvNumber.getText().toString())) {
                                mBinding.et.setText("1");
                            }
                        }).setSubmitColor(getResources().getColor(R.color.colorPrimary)).setCancelColor(Color.GRAY).build();

                        optionsPickerView.setPicker(response.getC());//条件选择器
                        optionsPickerView.show();
                    }
                }
            }
        });

    }

    private void submit() {
        GetDataImpl.getInstance(mContext).gold2Voucher(mBinding.tvNumber.getText().toString(), mBinding.et.getText().toString(), gid, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                // Whatever getB returns is toasted for every reply, whatever the code.
                toast(response.getB());
                // Reloading the activity's gold keeps the balance check in onClick current for the
                // next submit.
                if (response.getA() == 1) {
                    ((GoldActivity) mContext).getGold();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        ((GoldActivity) mContext).hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.tv_game:
                getGame();
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure: game chosen, et not empty,
                // GoldActivity.gold at least the number parsed from tvNumber, then checkClick()
                // must return false.
                if (TextUtils.isEmpty(gid)) {
                    toast(mBinding.tvGame.getHint());
                    getGame();
                } else if (mBinding.et.getText().toString().length() == 0) {
                    toast(mBinding.et.getHint());
                } else if (((GoldActivity) mContext).gold < Integer.parseInt(mBinding.tvNumber.getText().toString())) {
                    toast(R.string.gold_text8);
                } else if (!checkClick()) {
                    submit();
                }
                break;
            case R.id.tv_my:
                Util.skipWithLogin(getAttachActivity(), VouchersActivity.class);
                break;
        }
    }
}
