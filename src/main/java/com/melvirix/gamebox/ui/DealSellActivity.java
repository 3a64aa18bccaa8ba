package com.melvirix.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealsellPhotoAdapter;
import com.melvirix.gamebox.databinding.ActivityDealSellBinding;
import com.melvirix.gamebox.domain.DealDetail;
import com.melvirix.gamebox.domain.DealsellPhotoBean;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.fragment.DialogDealSellSure;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Lists a sub-account for sale: game and sub-account, zone, title, description, price and up to 9
 * screenshots. With an "id" extra it edits that listing; screenshots left unchanged are kept.
 */
public class DealSellActivity extends BaseDataBindingActivity<ActivityDealSellBinding> implements View.OnClickListener {
    private static final int MAX_PHOTO = 9;
    private static final int REQUEST_PHOTO = 11;
    private static final int REQUEST_GAME = 12;
    private final List<DealsellPhotoBean> photos = new ArrayList<>();
    private DealsellPhotoAdapter photoAdapter;
    private String id = "";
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
        photos.add(new DealsellPhotoBean(1, ""));
        photoAdapter = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, photos);
        photoAdapter.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.image_delete && photos.get(position).getFlag() == 2) {
                photos.remove(position);
                if (photos.get(photos.size() - 1).getFlag() != 1) {
                    photos.add(new DealsellPhotoBean(1, ""));
                }
                photoAdapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.image_photo && photos.get(position).getFlag() == 1) {
                ImageSelectorActivity.openActivity(this, REQUEST_PHOTO, false, false, false, MAX_PHOTO - getPhotoCount(), null);
            }
        });
        mBinding.rvPhoto.setAdapter(photoAdapter);
        mBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.tvEarnings.setText("可得" + getEarning() + getString(R.string.ptb));
            }
        });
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
                if (response.getC() == null) {
                    return;
                }
                DealDetail.CBean.TransactionInfoBean info = response.getC().getTransaction_info();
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
        return TextUtils.isEmpty(price) ? 0 : Integer.parseInt(price) * 10;
    }

    private int getPhotoCount() {
        return photos.get(photos.size() - 1).getFlag() == 1 ? photos.size() - 1 : photos.size();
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
        int title = mBinding.etTitle.length(), des = mBinding.etDes.length();
        if (gameId == null) {
            toast("请选择游戏和小号");
        } else if (title < 5 || title > 20) {
            toast(getString(R.string.deal_text25));
        } else if (des < 10 || des > 200) {
            toast(getString(R.string.deal_text27));
        } else if (getEarning() <= 0) {
            toast("请输入售价");
        } else if (id.isEmpty() && getPhotoCount() == 0) {
            toast("游戏截图不少于1张");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(DialogDealSellSure.TAG_EARNING, getEarning());
            sureDialog = DialogDealSellSure.showDialog(getSupportFragmentManager().beginTransaction(), bundle);
            sureDialog.setListener(this::submit);
        }
    }

    private void submit(String yzm) {
        File[] files = new File[getPhotoCount()];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(photos.get(i).getPath());
        }
        NetWork.getInstance().submitDealSell(gameId, xiaohaoId, mBinding.etTitle.getText().toString(), mBinding.etDes.getText().toString(),
                mBinding.etSecondPwd.getText().toString(), mBinding.etZone.getText().toString(), mBinding.etPrice.getText().toString(),
                yzm, id, files, new ResultCallback<Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        toast(response.getB());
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
        if (requestCode == REQUEST_PHOTO && data != null) {
            photos.remove(photos.size() - 1);
            for (String path : data.getStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT)) {
                photos.add(new DealsellPhotoBean(2, path));
            }
            if (photos.size() < MAX_PHOTO) {
                photos.add(new DealsellPhotoBean(1, ""));
            }
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_GAME && resultCode == 612) {
            gameId = data.getStringExtra(DealSellSelectActivity.GAME_ID);
            xiaohaoId = data.getStringExtra(DealSellSelectActivity.XIAOHAO_ID);
            mBinding.tvGame.setText(data.getStringExtra(DealSellSelectActivity.GAME_NAME) + " " + data.getStringExtra(DealSellSelectActivity.XIAOHAO_NAME));
        }
    }
}
