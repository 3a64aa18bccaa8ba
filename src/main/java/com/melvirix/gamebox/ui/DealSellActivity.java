/*
 * Drives a form for listing a game sub-account for sale. init wires the photo grid and a price
 * watcher that shows earnings, and in edit mode getDetail pre-fills the form from the server.
 * Tapping sell runs ordered checks and then opens a confirmation dialog, and that dialog's
 * listener calls submit with its code. The game and sub-account ids come either from getDetail or
 * from DealSellSelectActivity through onActivityResult, and submit always sends whatever ids are
 * current.
 */
package com.melvirix.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.PhotoGrid;
import com.melvirix.gamebox.databinding.ActivityDealSellBinding;
import com.melvirix.gamebox.domain.DealDetail;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.fragment.DialogDealSellSure;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;

import okhttp3.Request;

/**
 * Lists a sub-account for sale: game and sub-account, zone, title, description, price and up to 9
 * screenshots. With an "id" extra it edits that listing; screenshots left unchanged are kept.
 */
public class DealSellActivity extends BaseDataBindingActivity<ActivityDealSellBinding> implements View.OnClickListener {
    private static final int MAX_PHOTO = 9;
    private static final int REQUEST_PHOTO = 11;
    private static final int REQUEST_GAME = 12;
    private PhotoGrid photoGrid;
    /**
     * An empty id means a new listing. A non-empty id puts the screen in edit mode and is sent to
     * submitDealSell so the existing listing is updated.
     */
    private String id = "";
    /**
     * Stays null until a game is picked or the detail loads, and sell refuses to continue while it
     * is null.
     */
    private String gameId;
    private String xiaohaoId;
    private DialogDealSellSure sureDialog;

    public static void startSelfModify(Context context, String id) {
        Intent intent = new Intent(context, DealSellActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_sell;
    }

    @Override
    protected void init() {
        mBinding.setOnClick(this);
        // PhotoGrid receives REQUEST_PHOTO so it can recognise its own result in onActivityResult.
        photoGrid = new PhotoGrid(this, mBinding.rvPhoto, REQUEST_PHOTO, MAX_PHOTO);
        mBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the price field, including the setText in getDetail, so
                // the earnings label always matches the field.
                mBinding.tvEarnings.setText("可得" + getEarning() + getString(R.string.ptb));
            }
        });
        // The same extra is then copied into id, which switches the title and loads the existing
        // listing.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            mBinding.navigation.setTitle("修改商品");
            getDetail();
        }
    }

    private void getDetail() {
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(DealDetail response) {
                // A missing C leaves the form blank and gameId null, so sell will ask the user to
                // pick a game.
                if (response.getC() == null) {
                    return;
                }
                DealDetail.CBean.TransactionInfoBean info = response.getC().getTransaction_info();
                // Restoring both ids here lets an edit be submitted without picking the game
                // again.
                gameId = response.getC().getGameinfo().getId();
                xiaohaoId = info.getXiaohao_id();
                mBinding.tvGame.setText(response.getC().getGameinfo().getGamename() + " " + info.getNickname());
                mBinding.etZone.setText(info.getServer());
                mBinding.etTitle.setText(info.getTitle());
                mBinding.etDes.setText(info.getDescribe());
                mBinding.etSecondPwd.setText(info.getSecondary_code());
                mBinding.etPrice.setText(info.getPrices());
            }
        });
    }

    private int getEarning() {
        String price = mBinding.etPrice.getText().toString();
        // An empty field gives 0, which sell rejects. Otherwise the whole-number price is
        // multiplied by 10, so "15" gives 150.
        return TextUtils.isEmpty(price) ? 0 : Integer.parseInt(price) * 10;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_game) {
            DealSellSelectActivity.startSelf(this, REQUEST_GAME);
        } else if (v.getId() == R.id.btn_sell) {
            sell();
        }
    }

    private void sell() {
        int titleLength = mBinding.etTitle.length(), desLength = mBinding.etDes.length();
        // The checks run in order and only the first failure is shown. Title length must be 5 to
        // 20 and description length 10 to 200, both inclusive.
        if (gameId == null) {
            toast("请选择游戏和小号");
        } else if (titleLength < 5 || titleLength > 20) {
            toast(getString(R.string.deal_text25));
        } else if (desLength < 10 || desLength > 200) {
            toast(getString(R.string.deal_text27));
        } else if (getEarning() <= 0) {
            toast("请输入售价");
        } else if (id.isEmpty() && photoGrid.count() == 0) {
            toast("游戏截图不少于1张");
        } else {
            Bundle bundle = new Bundle();
            // The dialog only shows the computed earning. Submission starts from its listener,
            // which passes the code that submit sends as yzm.
            bundle.putInt(DialogDealSellSure.TAG_EARNING, getEarning());
            sureDialog = DialogDealSellSure.showDialog(getSupportFragmentManager().beginTransaction(), bundle);
            sureDialog.setListener(this::submit);
        }
    }

    private void submit(String yzm) {
        // All fields are read again at submit time, so edits made while the dialog is open are
        // included. An empty id creates a new listing and a non-empty id updates that one.
        NetWork.getInstance().submitDealSell(gameId, xiaohaoId, mBinding.etTitle.getText().toString(), mBinding.etDes.getText().toString(),
                mBinding.etSecondPwd.getText().toString(), mBinding.etZone.getText().toString(), mBinding.etPrice.getText().toString(),
                yzm, id, photoGrid.files(), new ResultCallback<Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        toast(response.getB());
                        // A greater than 0 means success. The dialog is dismissed before finish,
                        // and on failure both stay open so the user can retry.
                        if (response.getA() > 0) {
                            sureDialog.dismiss();
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoGrid gets the first chance to handle the result. The game pick is applied only when
        // onResult returns false, the request is REQUEST_GAME and the result code is 612.
        if (!photoGrid.onResult(requestCode, data) && requestCode == REQUEST_GAME && resultCode == 612) {
            gameId = data.getStringExtra(DealSellSelectActivity.GAME_ID);
            xiaohaoId = data.getStringExtra(DealSellSelectActivity.XIAOHAO_ID);
            mBinding.tvGame.setText(data.getStringExtra(DealSellSelectActivity.GAME_NAME) + " " + data.getStringExtra(DealSellSelectActivity.XIAOHAO_NAME));
        }
    }
}
