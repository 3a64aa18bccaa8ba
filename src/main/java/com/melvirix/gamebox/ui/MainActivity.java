package com.melvirix.gamebox.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.dialog.MainJumpDialog;
import com.melvirix.gamebox.dialog.UpdateDialog;
import com.melvirix.gamebox.domain.EventBean;
import com.melvirix.gamebox.domain.EventType;
import com.melvirix.gamebox.domain.MessageReadBean;
import com.melvirix.gamebox.domain.SlideResult;
import com.melvirix.gamebox.domain.UpdateResult;
import com.melvirix.gamebox.fragment.DealFragment;
import com.melvirix.gamebox.fragment.ServerFragment;
import com.melvirix.gamebox.fragment.TabFragment;
import com.melvirix.gamebox.fragment.UserFragment;
import com.melvirix.gamebox.fragment.VideoFragment;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.DownloadBroadcast;
import com.melvirix.gamebox.util.LiveEventBus;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private TabLayout mainTab;
    private ViewPager mViewPager;
    private TextView tvProgress;
    private Context context;
    private ProgressBar progressBar;
    private UpdateDialog updateDialog = null;
    private final QueryRunnable mQueryProgressRunnable = new QueryRunnable();

    private class QueryRunnable implements Runnable {

        @Override
        public void run() {
            queryState();
            // queryState clears the id when the download can't go on, which ends the polling.
            if (mDownloadId != 0) mHandler.postDelayed(mQueryProgressRunnable, 100);
        }
    }

    private long exitTime = 0;

    private DownloadBroadcast mDownloadBroadcast;
    private long mDownloadId = 0;
    /**
     * 在主线程中更新下载进度
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                if (progressBar != null) {
                    progressBar.setProgress(msg.arg1);
                    progressBar.setMax(msg.arg2);
                    if (tvProgress != null){
                        if (msg.arg1 == msg.arg2){
                            tvProgress.setText(getResources().getString(R.string.install));
                            mHandler.removeCallbacks(mQueryProgressRunnable);
                        }else{
                            int progress = (int) (msg.arg1 * 100L / msg.arg2);
                            tvProgress.setText(progress + "%");
                        }
                    }
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_content);
        mainTab = findViewById(R.id.main_tab);
        initTab();
    }

    private void initTab() {
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                EventBus.getDefault().postSticky(new EventBean<>(EventType.首页切换, tab.getPosition()));
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < mainTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mainTab.getTabAt(i);
            tabAt.setCustomView(R.layout.main_tab_layout);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tv_tab);
            textView.setText(tabAt.getText());
            ImageView iv = tabAt.getCustomView().findViewById(R.id.iv_tab);
            iv.setImageDrawable(tabAt.getIcon());
            if(TextUtils.isEmpty(textView.getText())){
                textView.setVisibility(View.GONE);
            }
            if (i == 0) {
                ((View) tabAt.getCustomView().getParent()).setOnClickListener(v -> {
                    if (mViewPager.getCurrentItem() == 0) {
                        LiveEventBus.get().with("mainTop").postValue(true);
                    } else {
                        tabAt.select();
                    }
                });
            }
        }

    }

    private void initData() {
        mFragments = new ArrayList<>();

        mFragments.add(new TabFragment());


        mFragments.add(new ServerFragment());
        mFragments.add(new VideoFragment());
        mFragments.add(new DealFragment());

        mFragments.add(new UserFragment());

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mainTab.getTabAt(position).select();
                switch (position) {
                    case 0:
                    case 1:
                    case 4:
                        ImmersionBar.with(mContext)
                                .statusBarColor(R.color.transparent)
                                .statusBarDarkFont(true)
                                .init();
                        break;
                    case 2:
                        ImmersionBar.with(mContext)
                                .statusBarColor(R.color.transparent)
                                .statusBarDarkFont(true)
                                .init();
                        break;
                    default:
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        checkUpdate();
    }

    private void checkUpdate() {
        NetWork.getInstance().getUpdateUrl(new ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                showMainAdv();
            }

            @Override
            public void onResponse(final UpdateResult response) {
                if ("1".equals(response.getA())) {
                    try {
                        int version = APPUtil.getVersionCode(mContext);
                        if (version < Integer.valueOf(response.getC().getVersion())) {
                            initUpdateDialog(response.getC().getDownload_url(), response.getC().getText());
                        } else {
                            LogUtils.e("你的版本已经是最新的了");
                            showMainAdv();
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, R.string.main_update_fail, Toast.LENGTH_LONG).show();
                        showMainAdv();
                    }
                } else {
                    showMainAdv();
                }
            }
        });
    }

    private void showMainAdv() {
        NetWork.getInstance().MainJump(new ResultCallback<List<SlideResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(List<SlideResult> response) {
                if (response != null && response.size() > 0) {
                    new MainJumpDialog((FragmentActivity) context,
                            response.get(0)).show();
                }
            }
        });
    }

    /**
     * 下载App
     **/
    public void download(String url) {
        // A plain file name: it is the title and the name under the external downloads folder.
        String appName = "游戏盒子.apk";
        if (getResources().getString(R.string.install).equals(tvProgress.getText())) {
            APPUtil.installApk(this, new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName));
        } else {
            //创建download对象
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//通知栏显示下载过程和最后的结果
            request.setTitle(appName);
            request.setMimeType("application/vnd.android.package-archive");
            // 设置文件存放路径
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, appName);
            mDownloadId = downloadManager.enqueue(request); // 将下载请求放入队列
            startQuery(); // 开始查询下载进度
            //注册下载广播
            IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
            filter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
            filter.addAction("android.intent.action.VIEW_DOWNLOADS");
            // A retry replaces the receiver of the earlier download.
            if (mDownloadBroadcast != null) unregisterReceiver(mDownloadBroadcast);
            mDownloadBroadcast = new DownloadBroadcast(file);
            registerReceiver(mDownloadBroadcast, filter);
        }
    }

    private void initUpdateDialog(String url, String text) {
        updateDialog = new UpdateDialog(this)
                .setText(text)
                .setListener(() -> {
                    try {
                        download(url);
                    } catch (Exception e) {
                        Toast.makeText(context, getString(R.string.main_update_fail_1), Toast.LENGTH_LONG).show();
                    }
                });
        progressBar = updateDialog.getProgressBar();
        tvProgress = updateDialog.getTvDownload();
        updateDialog.show();
    }

    private void startQuery() {
        if (mDownloadId != 0) {
            mHandler.post(mQueryProgressRunnable);
        }
    }

    private void queryState() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            mDownloadId = 0;
            Toast.makeText(this, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (!cursor.moveToFirst()) {
                mDownloadId = 0;
                Toast.makeText(this, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                finish();
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return;
            }
            // 获取已经下载的量
            int currentSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // 获取下载的总量
            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // A failed download ends the polling; a paused one is polled until it goes on.
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                mDownloadId = 0;
                Toast.makeText(this, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
            }
            Message message = Message.obtain();
            if (totalSize > 0) {// 下载总量大于0 才有意义
                message.what = 1001;
                message.arg1 = currentSize;
                message.arg2 = totalSize;
                mHandler.sendMessage(message);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 判断间隔时间 两次按返回键间隔不超过2秒才退出应用
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.app_exit), Toast.LENGTH_SHORT).show();
                // 保存当前返回键的时间，以便下次判断
                exitTime = System.currentTimeMillis();
            } else {
                // 关闭应用
                finish();
                System.exit(0);
            }
            return true; // 返回true 拦截事件传递
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mQueryProgressRunnable);
        if (mDownloadBroadcast != null) unregisterReceiver(mDownloadBroadcast);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(MyApplication.isLogined){
            getUnreadMessage();
        }else{
            EventBus.getDefault().postSticky(new MessageReadBean(true));
        }
    }
}
