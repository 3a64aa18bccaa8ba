package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.MallDetialResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;

import okhttp3.Request;

public class MallDetailActivity extends BaseActivity {
    private String gid;
    private ImageView malldetail_sdv;
    private TextView malldetail_tv_name;
    private TextView malldetail_tv_inventory;
    private TextView malldetail_tv_score;
    private TextView malldetail_tv_content;
    private Button malldetail_btn_exchage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initTitle(R.id.navigation_title, R.id.iv_back, getIntent().getStringExtra("name"));
        gid = getIntent().getStringExtra("id");
        initData(gid);
        APPUtil.settoolbar(getWindow(), this);
    }

    private void initView() {
        malldetail_sdv = findViewById(R.id.malldetail_sdv);
        malldetail_tv_name = findViewById(R.id.malldetail_tv_name);
        malldetail_tv_inventory = findViewById(R.id.malldetail_tv_inventory);
        malldetail_tv_score = findViewById(R.id.malldetail_tv_score);
        malldetail_tv_content = findViewById(R.id.malldetail_tv_content);
        malldetail_btn_exchage = findViewById(R.id.malldetail_btn_exchage);
        malldetail_btn_exchage.setOnClickListener(v -> {
            if (checkClick()) {
                return;
            }
            GetDataImpl.getInstance(this).exchangeGift(gid, new ResultCallback<Result>() {
                @Override
                public void onError(Request request, Exception e) {
                    netFailed(e);
                }

                @Override
                public void onResponse(Result response) {
                    toast(response.getB());
                }
            });
        });
    }

    private void initData(final String id) {
        NetWork.getInstance().getMallDetailUrl(id, new ResultCallback<MallDetialResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(MallDetialResult response) {
                // An empty list has nothing to show, and a closed screen nothing to show it on.
                if ("1".equals(response.getA()) && !response.getC().isEmpty() && !isDestroyed()) {
                    Glide.with(mContext).load(response.getC().get(0).getImage()).into(malldetail_sdv);
                    malldetail_tv_name.setText(response.getC().get(0).getName());
                    malldetail_tv_inventory.setText(getString(R.string.mall_text4) + response.getC().get(0).getQuantity());
                    malldetail_tv_score.setText(response.getC().get(0).getPrice() + getString(R.string.gold));
                    malldetail_tv_content.setText(response.getC().get(0).getDetails());
                }
            }
        });
    }
}
