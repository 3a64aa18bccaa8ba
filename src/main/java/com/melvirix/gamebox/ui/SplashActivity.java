/*
 * Launch screen that asks once for privacy consent, initialises the AppLog SDK, then opens
 * MainActivity and, when the launching intent's actionId asks for it, a second target screen.
 * Control runs onCreate, then 告知用户隐私协议, then (after consent, through initDid) 正常流程, which fills
 * startActivityIntent and actionIntent and arms a four-second timer that launches both and
 * finishes. tvJump and the ad image skip the wait. The fields timer, startActivityIntent,
 * actionIntent and gid are shared between these steps and the timer and click callbacks, and
 * onDestroy cancels the timer.
 */
package com.melvirix.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.dialog.PrivacyDialog;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.hjq.permissions.XXPermissions;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

public class SplashActivity extends BaseActivity {

    private ImageView imageView;
    private TextView tvJump;
    private Intent startActivityIntent;
    private Timer timer;
    /**
     * Game id used by the ad image tap and by toGame; starts as "1".
     */
    private String gid = "1";
    private Context context;
    /**
     * Second screen started after MainActivity; stays null when actionId matches no case.
     */
    private Intent actionIntent = null;
    private int actionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Other activities already exist, so the activity finishes and setup is skipped, unless
        // the intent carries issdk=true; then setup goes on and opens the actionId target.
        if (MyApplication.activities.size() > 1) {
            if (!getIntent().getBooleanExtra("issdk", false)) {
                finish();
                return;
            }
        }
        context = this;
        immersion(R.color.transparent, false);
        imageView = findViewById(R.id.iv_splash);
        tvJump = findViewById(R.id.tv_jump);
        告知用户隐私协议();

        // Skip button: launches the same screens the timer would, then cancels the timer so it
        // cannot launch them again.
        tvJump.setOnClickListener(v -> {
            startActivity(startActivityIntent);
            if (actionIntent != null) {
                startActivity(actionIntent);
            }
            timer.cancel();
            finish();
        });
    }

    private void 告知用户隐私协议() {
        SharedPreferences preferences = getSharedPreferences("isReadPrivacy", MODE_PRIVATE);
        // The flag is only written on confirm, so the dialog reappears on every launch until the
        // user accepts.
        boolean isRead = preferences.getBoolean("isRead", false);
        if (!isRead) {
            SharedPreferences.Editor edit = preferences.edit();
            final PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setListener(new PrivacyDialog.OnListener() {
                @Override
                public void onConfirm() {
                    edit.putBoolean("isRead", true);
                    // commit writes synchronously, so the flag is stored before setup continues.
                    edit.commit();
                    initDid();
                }

                @Override
                public void onFinish() {
                    finish();
                    // Declining ends the whole process, not just this screen.
                    System.exit(0);
                }
            }).show();
        }else {
            正常流程();
        }
    }
    private void initDouyin() {
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", APPUtil.getAgentId(this));
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(true);
        AppLog.setEncryptAndCompress(true);
        config.setEnablePlay(true);
        // SDK log lines are forwarded to this activity's log method.
        config.setLogger((s, throwable) -> log(s));
        BDConvert.getInstance().init(context, AppLog.getInstance());
        AppLog.init(SplashActivity.this, config);
    }
    private void 正常流程() {
        initDouyin();
        startActivityIntent = new Intent(this, MainActivity.class);
        // A missing extra yields 0, which no case handles, so actionIntent stays null.
        actionId = getIntent().getIntExtra("actionId", 0);
        LogUtils.e("康康actionId" + actionId);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                startActivity(startActivityIntent);
                if (actionIntent != null) {
                    startActivity(actionIntent);
                }
                finish();
            }
        };
        // Fires once after 4000 ms on the timer's own thread unless tvJump, the ad image or
        // onDestroy cancels it first.
        timer.schedule(timerTask, 4000);/*倒计时*/
        //actionId 3游戏，4商城，5充值，6返利，7活动，8小号回收，9代金券，0都不是
        switch (actionId) {
            case 3:
                toGame();
                break;
            case 4:
                // Cases 4, 5, 6 and 8 need a login; without one the user is sent to LoginActivity
                // instead and shown a toast. Cases 7 and 9 open without a login.
                if (MyApplication.isLogined) {
                    actionIntent = new Intent(this, MallActivity.class);
                } else {
                    actionIntent = new Intent(this, LoginActivity.class);
                    Toast.makeText(context, "只有登录后才能前往金币商城兑换商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                if (MyApplication.isLogined) {
                    actionIntent = new Intent(this, PtbActivity.class);
                } else {
                    actionIntent = new Intent(this, LoginActivity.class);
                    Toast.makeText(context, "只有登录后才能充值平台币", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                if (MyApplication.isLogined) {
                    actionIntent = new Intent(this, RebateActivity.class);
                } else {
                    actionIntent = new Intent(this, LoginActivity.class);
                    Toast.makeText(context, "只有登录后才能申请返利", Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                actionIntent = new Intent(this, EventActivity.class);
                break;
            case 8:
                if (MyApplication.isLogined) {
                    actionIntent = new Intent(this, AccountRecycleActivity.class);
                } else {
                    actionIntent = new Intent(this, LoginActivity.class);
                    Toast.makeText(context, "只有登录后才能小号回收", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:
                actionIntent = new Intent(this, CouponHallActivity.class);
                break;
        }
        // With more than one activity this branch is reached only when issdk was true, since
        // onCreate finishes otherwise; then the countdown and ad are skipped and the target opens
        // at once.
        if (MyApplication.activities.size() > 1) {
            timer.cancel();
            startActivity(actionIntent);
            finish();
        } else {
            TimerTask adImageTask = new TimerTask() {
                @Override
                public void run() {
                    getImageUrl();
                }
            };
            // The ad image request starts one second after setup, on a separate one-shot Timer.
            new Timer().schedule(adImageTask, 1000);
        }
    }

    private void getImageUrl() {
        NetWork.getInstance().requestImg(new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABCResult response) {
                // Only a result code of "1" shows the ad; on other codes or on error the default
                // splash image stays and no tap handler is set.
                if (response.getA().equals("1"/*success*/)) {
                    // C carries the game id and B the image address loaded by Glide, with
                    // bg_splash as placeholder and error image.
                    gid = response.getC();
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_splash).error(R.drawable.bg_splash);
                    try {
                        Glide.with(SplashActivity.this).load(response.getB()).apply(requestOptions).into(imageView);
                    } catch (Exception ignored) {
                    }
                    imageView.setOnClickListener(view -> {
                        timer.cancel();
                        startActivity(startActivityIntent);
                        // Tapping the ad opens MainActivity and, when gid is non-empty, that game
                        // on top of it.
                        if (!TextUtils.isEmpty(gid)) {
                            Util.skipGame(context, gid, false);
                        }
                        finish();
                    });
                }
            }
        });
    }

    private void toGame() {
        actionIntent = new Intent(this, GameActivity.class);
        // An absent gid extra falls back to "1"; the int extra deal becomes a boolean that is true
        // only for 1.
        if (getIntent().getStringExtra("gid") == null) {
            gid = "1";
        } else {
            gid = getIntent().getStringExtra("gid");
        }
        boolean isDeal = getIntent().getIntExtra("deal", 0) == 1;  //是否是交易游戏
        actionIntent.putExtra("deal", isDeal);
        actionIntent.putExtra("h5", false);
        actionIntent.putExtra("gid", gid);
    }

    private void changeId() {
        // Stops the countdown, then asks the server to map gid; on success the returned C replaces
        // the gid extra, on error actionIntent becomes a plain MainActivity intent.
        timer.cancel();
        NetWork.getInstance().changeGid(gid, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                actionIntent = new Intent(SplashActivity.this, MainActivity.class);
            }

            @Override
            public void onResponse(ABCResult response) {
                actionIntent.putExtra("gid", response.getC());
            }
        });
    }

    private void initDid() {
        // getImei is only called once the phone-state permission is granted; setup continues
        // either way.
        if (XXPermissions.isGranted(this, "android.permission.READ_PHONE_STATE")) {
            MyApplication.getImei();
        }
        正常流程();
    }

    @Override
    protected void onDestroy() {
        // timer is null when the activity finished early in onCreate or while the consent dialog
        // is still open.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
