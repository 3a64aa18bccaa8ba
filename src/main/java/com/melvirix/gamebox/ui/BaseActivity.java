/*
 * Shared base for the app's activities. onCreate sets the content view from getLayoutId, makes a
 * tap on the content area hide the keyboard, and installs a rightward swipe that closes the
 * activity. It also offers helpers that subclasses call as needed: title bars with a back button,
 * status-bar margins and immersive colors, logging and toasts, Glide image loading, and a
 * repeat-click guard based on lastClickTime. It also checks for unread messages and raises a
 * notification when there are any. startActivityForResult with an ActivityCallback pairs with
 * onActivityResult through one stored callback and a random request code.
 */
package com.melvirix.gamebox.ui;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.MessageReadBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Random;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

abstract public class BaseActivity extends AppCompatActivity {
    /**
     * null until log(String) first runs, which sets it on every call.
     */
    protected String TAG;
    /**
     * Set to this activity in onCreate; subclasses use it as their Context.
     */
    protected Activity mContext;
    /**
     * Time in milliseconds of the last click passed through checkClick.
     */
    protected long lastClickTime = 0L;
    private TextView navigation_title;
    private ImageView ivBack;
    public static int[] editions = new int[]{0, 1, 2};

    /**
     * Callback of the one callback-based startActivityForResult awaiting a result, or null when
     * none is pending.
     */
    private ActivityCallback mActivityCallback;

    private int mActivityRequestCode;

    ///////////记录按下屏幕时的xy坐标

    private float x, y;

    ///////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view must exist before the click and touch listeners below
        // are attached to it.
        super.onCreate(savedInstanceState);
        mContext = this;
        initLayout();
        initSoftKeyboard();
        // 设置侧滑退出
        setSlideExit();

    }

    /**
     * Overridable so subclasses can bind the layout another way; a getLayoutId of 0 or less sets
     * no content view at all.
     */
    protected void initLayout() { // 被最先调用
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    /**
     * Takes view ids rather than views; the back button just finishes the activity.
     */
    protected void initTitle(int navigation_title, int iv_back, String title) {
        //设置title名 初始化
        this.navigation_title = findViewById(navigation_title);
        this.navigation_title.setText(title);
        //返回 初始化
        this.ivBack = findViewById(iv_back);
        //设置监听事件
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Same as above for layouts that use the standard navigation_title and iv_back ids.
     */
    protected void initTitle(String title) {
        //设置title名 初始化
        navigation_title = findViewById(R.id.navigation_title);
        navigation_title.setText(title);
        //返回 初始化
        ivBack = findViewById(R.id.iv_back);
        //设置监听事件
        ivBack.setOnClickListener(view -> finish());
    }

    public ViewGroup getContentView() {
        return this.findViewById(android.R.id.content);
    }

    /**
     * 初始化系统的软键盘
     */
    protected void initSoftKeyboard() {
        // Only taps that reach the content frame itself fire this; child views that handle their
        // own clicks consume the tap first.
        getContentView().setOnClickListener(view -> {
            hideSoftKeyboard();
        });
    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoftKeyboard() {
        View localView = getContentView();
        if (localView != null) {
            // Uses the content view's window token, so the keyboard hides whichever view holds
            // focus.
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }

    public void setViewFitsSystemWindowsF(View view) {
        view.getParent();
        // The view's layout params must be FrameLayout params, or the cast throws
        // ClassCastException; the top margin is overwritten with the status bar height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void setViewFitsSystemWindowsL(View view) {
        view.getParent();
        // Same as above for a view inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void setViewFitsSystemWindowsR(View view) {
        view.getParent();
        // Same as above for a view inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void setViewFitsSystemWindowsC(View view) {
        view.getParent();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Unlike the other three, this adds to the existing margin, so each call moves the view
        // down by another status bar height.
        layoutParams.topMargin += getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension; the result stays 0 when that resource
        // is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void finish() {
        // Hides the keyboard while the window token is still valid, before the activity starts
        // closing.
        hideSoftKeyboard();
        super.finish();
    }

    protected void log(CharSequence msg) {
        // Tag is Wancms_ plus the class name; calls with a String argument go to the log(String)
        // overload instead, since it is the more specific match.
        Log.e("Wancms_" + getLocalClassName(), msg.toString());
    }

    /**
     * @param lightMode true为白色，false为黑色
     * @Description 沉浸状态栏
     */
    protected void immersion(boolean lightMode) {
        if (lightMode) {
            // Light mode gives a white status bar with dark text and icons.
            ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    /**
     * @param color 顶部颜色
     * @param darkFont true为字体黑色，false为字体白色
     * @Description 沉浸状态栏
     */
    protected void immersion(int color, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(darkFont).init();
    }

    /**
     * 获取未读消息
     */
    protected void getUnreadMessage() {
        // Field C carries the unread count as text. A null C posts a sticky MessageReadBean(true),
        // and a count above 0 raises a notification and posts MessageReadBean(false). A count of 0
        // posts nothing, and a non-numeric C makes parseInt throw NumberFormatException.
        NetWork.getInstance().getUnreadMessage(new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());

            }

            @Override
            public void onResponse(ABCResult response) {
                if (response.getC() == null) {
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                    return;
                }
                int unread = Integer.parseInt(response.getC());
                if (unread > 0) {
                    addNotification();
                    EventBus.getDefault().postSticky(new MessageReadBean(false));
                }

            }
        });
    }

    protected void addNotification() {
        //跳转到消息列表
        Intent intent = new Intent(this, MessageActivity.class);
        // Tapping the notification opens MessageActivity, and auto-cancel removes the notification
        // once it is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.melvirix.gamebox")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("你有新消息未查看")
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // From Android O on, a notification only shows on an existing channel, so the channel is
        // created under the builder's channel id before notify; creating it again with the same id
        // does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            //创建 Channel
            NotificationChannel channel = new NotificationChannel("com.melvirix.gamebox", channelName, importance);


            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Fixed id 0, so each new notification replaces the previous one instead of stacking.
        notificationManager.notify(0, builder.build());
    }

    //设置layout布局
    protected abstract int getLayoutId();

    //增加点击事件判断  判断是否快速双击
    public boolean checkClick() {//默认为两秒
        return checkClick(2);
    }

    /**
     * 判断本次点击与上次点击的间隔是否小于设定秒数，并记录本次点击时间
     * @param clickTime 所需要设置的间隔秒数
     * @return boolean 间隔内重复点击返回true
     */
    public boolean checkClick(int clickTime) {
        // Example with clickTime 2: clicks at 10000 and 11500 ms give 1500 < 2000, so the second
        // returns true; lastClickTime updates either way, so taps that keep coming under two
        // seconds apart all return true.
        long currentTime = System.currentTimeMillis();
        log("currentTime: " + currentTime + "\tlastClickTime: " + lastClickTime);
        if (currentTime - lastClickTime < clickTime * 1000) {
            lastClickTime = currentTime;
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public void log(String logMsg) {
        TAG = "Wancms" + this.getLocalClassName();//设置TAG签
        // The platform log refuses a null message, as from an exception without one.
        Log.e(TAG, String.valueOf(logMsg));
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void netFailed(Exception e) {
        toast(getString(R.string.net_error));
        log(e.getLocalizedMessage());

    }

    public void toast(int resource) {
        Toast.makeText(this, resource, Toast.LENGTH_SHORT).show();

    }

    public void glide(String url, ImageView img) {
        Glide.with(this).load(url).into(img);
    }

    public void glide(String url, ImageView img, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(img);
    }

    public void startActivity(Class<? extends Activity> activity) {
        // Uses mContext, so it only works after onCreate has run.
        startActivity(new Intent(mContext, activity));
    }

    public void startActivityForResult(Class<? extends Activity> activity, int requestCode) {
        startActivityForResult(new Intent(mContext, activity), requestCode);
    }

    public void startActivityForResult(Intent intent, ActivityCallback cb) {
        startActivityForResult(intent, null, cb);
    }

    public void startActivityForResult(Intent intent, Bundle options, ActivityCallback cb) {
        // Only one callback is held at a time. While one is set, further calls start nothing; the
        // result hands it the result code and clears it.
        if (mActivityCallback == null) {
            mActivityCallback = cb;
            // nextInt(0xff) yields 0 to 254, a small non-negative request code.
            mActivityRequestCode = new Random().nextInt(0xff);
            startActivityForResult(intent, mActivityRequestCode, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other request code, such as one started with an explicit int code,
        // leaves the pending callback in place.
        if (mActivityCallback != null && requestCode == mActivityRequestCode) {
            ActivityCallback cb = mActivityCallback;
            // Cleared before the call so the callback can itself start another request.
            mActivityCallback = null;
            cb.onActivityResult(resultCode, data);
        }
    }

    private void setSlideExit() {
        // Shares the content view with initSoftKeyboard's click listener; only the horizontal
        // offset is compared, and y is recorded but not used.
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A rightward drag of more than 150 px between press and release closes
                        // the activity. Returning false leaves the touch to the content view's
                        // click, which hides the keyboard.
                        if (event.getX() - x > 150) {
                            finish();
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Receives the result of a callback-based startActivityForResult; the request code is handled
     * internally.
     */
    public interface ActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    public void setGrayscale(){
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every color grey; applied as the paint of a hardware layer on the
        // decor view, it greys the whole window.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
