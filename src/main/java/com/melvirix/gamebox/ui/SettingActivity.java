/*
 * Settings screen that shows a fixed version label and the current cache size, and routes taps to
 * logout, cache clearing, the privacy and agreement web pages and the permission list. Its one
 * piece of state, mHits, backs a hidden gesture on cl_version that sets the global HttpUrl.isDebug
 * flag.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private Button btnLogout;
    private TextView tvCache;
    private TextView setting_tv_version;
    private ConstraintLayout clClean;
    private TextView tvPrivacy;
    private TextView tvAgreement;
    /**
     * Uptime stamps of the latest cl_version taps, oldest first, in five slots; null until the
     * first tap and again after the gesture succeeds.
     */
    private long[] mHits = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        APPUtil.settoolbar(getWindow(), this);
    }

    private void initView() {
        btnLogout = findViewById(R.id.btn_logout);
        setting_tv_version = findViewById(R.id.setting_tv_version);
        setting_tv_version.setText("V1.0");
        btnLogout.setOnClickListener(this);
        tvCache = findViewById(R.id.tv_cache);
        clClean = findViewById(R.id.cl_clean);
        clClean.setOnClickListener(this);
        try {
            // If reading the size throws, the trace is printed and the label keeps the text it
            // already had.
            tvCache.setText(Util.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvPrivacy = findViewById(R.id.tv_privacy);
        tvPrivacy.setOnClickListener(this);
        tvAgreement = findViewById(R.id.tv_agement);
        tvAgreement.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the hidden button still takes its space in the layout.
        if (!MyApplication.isLogined) btnLogout.setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_permission).setOnClickListener(v -> Util.skip(SettingActivity.this,PermissionListActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                MyApplication.logout();
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_clean:
                // The label is read again after clearing so it shows the size that remains.
                Util.clearAllCache(this);
                try {
                    tvCache.setText(Util.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_privacy:
                Util.openWeb(this, R.string.title_agreement2, HttpUrl.privacy_url);
                break;
            case R.id.cl_version:
                // five clicks within one second switch on debug mode
                if (HttpUrl.isDebug) {
                    return;
                }
                // Any stored nonzero stamp older than one second discards the whole window, so a
                // slow tap starts a fresh count.
                if (mHits != null) {
                    for (long hit : mHits) {
                        if (hit != 0L && (SystemClock.uptimeMillis() - hit) > 1000) {
                            mHits = new long[5];
                            break;
                        }
                    }
                } else {
                    mHits = new long[5];
                }
                // Shift left one slot and append now. Example: taps at 5000, 5200, 5400, 5600 and
                // 5800 ms leave [5000, 5200, 5400, 5600, 5800]; 5800 - 5000 = 800 <= 1000, so
                // debug turns on. With fewer than five recent taps mHits[0] is still 0 and the
                // check fails.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
                    mHits = null;
                    HttpUrl.isDebug = true;
                    LogUtils.e("进入debug模式");
                }
                break;
            case R.id.tv_agement:
                Util.openWeb(this, R.string.title_agreement1, HttpUrl.agreement_url);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

}
