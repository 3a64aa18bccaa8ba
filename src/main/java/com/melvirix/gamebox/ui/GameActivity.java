/*
 * Shows one game's detail screen. init reads the game id from the launching intent, builds a
 * five-page pager and calls getData. getData's response fills the binding's game, builds the tabs,
 * posts the game to the view model and starts the trailer when there is one. Every click reads
 * that bound game, so all actions wait until the detail has arrived. The download button drives
 * one DownloadTask keyed by the game id: download creates it, checkTask re-attaches it on every
 * onResume, and onDestroy drops its listener. Progress reaches the layout only through the
 * binding's progress value, and dealDownloadEvent picks its action from the status text the layout
 * shows.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityGameBinding;
import com.melvirix.gamebox.dialog.ScoreDialog;
import com.melvirix.gamebox.dialog.ShareDialog;
import com.melvirix.gamebox.dialog.WaitDialog;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.Apk;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.fragment.CoreFragment1;
import com.melvirix.gamebox.fragment.CoreFragment2;
import com.melvirix.gamebox.fragment.CoreFragment3;
import com.melvirix.gamebox.fragment.CoreFragment4;
import com.melvirix.gamebox.fragment.CoreFragment5;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.h5.H5WebActivity;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.util.WancmsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import okhttp3.Request;

public class GameActivity extends BaseDataBindingActivity<ActivityGameBinding> implements View.OnClickListener {
    FragmentPagerAdapter pagerAdapter;
    /**
     * Page titles in pager order; index 3 is the trade page that the "deal" extra opens, and index
     * 4 is the comment page whose tab shows a count.
     */
    int[] tabName = {
            R.string.detail,
            R.string.welfare,
            R.string.server,
            R.string.trade,
            R.string.comment
    };
    /**
     * Game id from the intent; it keys the detail request, the comment, score and booking calls,
     * the share link and the download task, so the same task is found again on each resume.
     */
    String gid;
    /**
     * Scoped to this activity; getData posts the loaded game into it.
     */
    WancmsViewModel vm;

    @Override
    protected void init() {
        // Only the presence of a "book" extra matters; its value is never read, so any string,
        // even an empty one, sets the flag.
        mBinding.setBook(getIntent().getStringExtra("book") != null);

        immersion(R.color.transparent, false);
        setViewFitsSystemWindowsF(mBinding.navigation);
        setViewFitsSystemWindowsF(mBinding.bar);

        gid = getIntent().getStringExtra("gid");
        vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);

        //监听滑动视频窗口暂停播放
        mBinding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset is negative while collapsing, so its absolute value reaches the total
            // scroll range exactly when the app bar is fully collapsed; the game is null until
            // getData answers, hence the null check before reading its video flag.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mBinding.getGame() != null && mBinding.getGame().getVideo() >= 1) {
                    if (mBinding.getGame().getVideo() > 0)
                        mBinding.player.onVideoPause();
                }
            }
        });

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; getItem
        // runs only when a page is first needed.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new CoreFragment1();
                    case 1:
                        return new CoreFragment2();
                    case 2:
                        return new CoreFragment3();
                    case 3:
                        return new CoreFragment4();
                    case 4:
                        return new CoreFragment5();
                }
                // Unreachable while getCount returns 5; it only keeps getItem from returning null.
                return new Fragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return GameActivity.this.getString(tabName[position]);
            }

            @Override
            public int getCount() {
                // Must equal tabName.length, or getPageTitle and initTab would index past the
                // array.
                return 5;
            }
        };
        mBinding.vp.setAdapter(pagerAdapter);

        // The detail is fetched asynchronously, and the tabs are built only when it arrives, in
        // initTab.
        getData();
        // The pager already has its adapter, so the trade page can be selected before the data
        // arrives.
        if (getIntent().getBooleanExtra("deal", false))
            mBinding.vp.setCurrentItem(3);
    }

    /**
     * Runs only from getData's response, so mBinding.getGame() is non-null here; an earlier call
     * would throw on the count lookups.
     */
    void initTab() {
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be applied after it.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        for (int i = 0; i < tabName.length; i++) {
            TabLayout.Tab tab = mBinding.tab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.game_tab_custom_view);

                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.text);
                    textView.setText(tabName[i]);

                    TextView num = tab.getCustomView().findViewById(R.id.number);
                    // Counts above 99 show as "99+", so 150 comments shows "99+" and 42 shows
                    // "42"; tabs 0 to 2 and zero counts hide the badge with INVISIBLE, which still
                    // keeps its space.
                    if (i == 4 && mBinding.getGame().getCommentsnum() != 0) {
                        if (mBinding.getGame().getCommentsnum() > 99)
                            num.setText("99+");
                        else
                            num.setText(String.valueOf(mBinding.getGame().getCommentsnum()));
                    } else if (i == 3 && mBinding.getGame().getDealnum() != 0) {
                        if (mBinding.getGame().getDealnum() > 99)
                            num.setText("99+");
                        else
                            num.setText(String.valueOf(mBinding.getGame().getDealnum()));
                    } else
                        num.setVisibility(View.INVISIBLE);

                    // The selection listener is added only after setup, so it sees no initial
                    // selection, and the first label is bolded here by hand.
                    if (i == 0)
                        textView.getPaint().setFakeBoldText(true);
                }
            }
        }

        // Swipes on the pager also change the selected tab, so the bold label follows both taps
        // and swipes.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.text);
                    textView.getPaint().setFakeBoldText(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.text);
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    void getData() {
        NetWork.getInstance().getGameDetailsUrl(getIntent().getBooleanExtra("h5", false), gid, new ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a log line is written; the game stays null, so the tabs are never built and
                // onClick ignores every click.
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameDetail response) {
                // The game must be bound before initTab, which reads its comment and deal counts.
                mBinding.setGame(response.getC());
                initTab();
                // postValue delivers on the main thread later, so observers get the game after
                // this callback has returned.
                vm.getGame().postValue(mBinding.getGame());

                // A video value above 0 means the game has a trailer, which is loaded and started
                // at once; otherwise touch handling on the player is switched off.
                if (mBinding.getGame().getVideo() > 0) {
                    mBinding.player.setUp(mBinding.getGame().getVideolists().getUrl(), false, "");
                    mBinding.player.startPlayLogic();
                } else
                    mBinding.player.setIsTouchWiget(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every branch reads the bound game, so taps before the detail loads do nothing.
        if (mBinding.getGame() != null)
            switch (v.getId()) {
                case R.id.ll_score:
                    // The score row opens the comment page (index 4) and the coupon row opens the
                    // welfare page (index 1).
                    mBinding.vp.setCurrentItem(4, true);
                    break;
                case R.id.ll_coupon:
                    mBinding.vp.setCurrentItem(1, true);
                    break;
                case R.id.iv_comment:
                    // The dialog reports a star score and a text comment separately, and they go
                    // to score and comment.
                    if (MyApplication.isLogined) {
                        new ScoreDialog(this).setListener(new ScoreDialog.OnListener() {
                            @Override
                            public void onScore(float score) {
                                score(score);
                            }

                            @Override
                            public void onConfirm(String content) {
                                comment(content);
                            }
                        }).show();
                    } else
                        startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                case R.id.iv_share:
                    if (MyApplication.isLogined) {
                        // The shared link is HttpUrl.URL_RELEASE with the game id and the agent id
                        // from APPUtil appended as query parameters.
                        new ShareDialog(this)
                                .setTitle(mBinding.getGame().getGamename())
                                .setDescribe(mBinding.getGame().getGamenotice())
                                .setImgUrl(mBinding.getGame().getPic1())
                                .setUrl(
                                        HttpUrl.URL_RELEASE +
                                                "welcome/jump?gid=" + gid +
                                                "&ag=" + APPUtil.getAgentId(mContext)
                                ).show();
                    } else
                        Util.skip(mContext, LoginActivity.class);
                    break;
                case R.id.tv_h5:
                    if (MyApplication.isLogined)
                        H5WebActivity.startself(this,
                                mBinding.getGame().getGamename(),
                                mBinding.getGame().getWeburl(),
                                mBinding.getGame().getOpenurl());
                    else
                        startActivity(new Intent(this, LoginActivity.class));
                    break;
                case R.id.tv_book:
                    bookGame();
                    break;
                case R.id.layout_download:
                    // When checkClick(1) is true, the tap is dropped before any permission
                    // request.
                    if (checkClick(1))
                        return;

                    String[] storagePermissions = new String[]{
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE,
                    };
                    // Both storage permissions are needed; after a request, dealDownloadEvent runs
                    // only if all were granted, and a partial grant does nothing.
                    if (XXPermissions.isGranted(this, storagePermissions))
                        dealDownloadEvent();
                    else
                        XXPermissions.with(this)
                                .permission(storagePermissions)
                                .request((permissions, all) -> {
                                    if (all)
                                        dealDownloadEvent();
                                });
                    break;
                case R.id.tv_open:
                    APPUtil.openOtherApp(this, mBinding.getGame().getApkname());
                    break;
            }
    }

    /**
     * 1 发表评论
     */
    void comment(String content) {
        // The first argument is true when the bound game's h5 flag is 1; the server's message in B
        // is toasted on any reply.
        GetDataImpl.getInstance(this).sendComment(mBinding.getGame().getH5() == 1, gid, "0",
                content, new ResultCallback<Result>() {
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
     * 3 提交用户评分
     */
    void score(float score) {
        // The score is sent as a decimal string, so 4.5 becomes "4.5" and 4 becomes "4.0"; the
        // reply is only logged.
        NetWork.getInstance().GameDetailisScore(mBinding.getGame().getH5() == 1, gid, score + "",
                new ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        log(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(ABCResult response) {
                        log("评分：" + response.getB());
                    }
                });
    }

    /**
     * 4 游戏预约
     */
    void bookGame() {
        NetWork.getInstance().bookingGame(gid, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                // The message is shown either way; only A == 1 marks the bound game as booked.
                Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
                if (response.getA() == 1)
                    mBinding.getGame().setBooking("1");
            }
        });
    }

    //---------下载，安装，打开-----------

    /**
     * 开始点击下载相关任务
     */
    void dealDownloadEvent() {
        // The action follows the status text the layout currently shows, so these strings must
        // match what the layout renders for each download state.
        String text = mBinding.tvStatus.getText().toString();
        // The plain "download" text is tested first because there may be no task yet in that
        // state; the later branches dereference downloadTask.
        if (getString(R.string.download).equals(text))//从来没有下载过
            requestDownloadUrl();
        else if (getString(R.string.download_status3).equals(text))//下载暂停
            downloadTask.start();
        else if (downloadTask.progress.status == Progress.LOADING ||
                downloadTask.progress.status == Progress.WAITING)//下载中或者等待
            downloadTask.pause();
        else if (getString(R.string.open).equals(text))//打开应用
            APPUtil.openOtherApp(this, mBinding.getGame().getApkname());
        else if (getString(R.string.install).equals(text)) {//下载完成，点击安装
            // Before Android 8.0 installing from unknown sources needs no per-app grant, so
            // installAllow stays true; from 8.0 on, canRequestPackageInstalls reports that grant.
            boolean installAllow = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                installAllow = getPackageManager().canRequestPackageInstalls();

            if (installAllow)
                APPUtil.installApk(this, new File(downloadTask.progress.filePath));
            else {
                Toast.makeText(mContext, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();

                // Opens the per-app unknown-sources settings screen; nothing is installed on this
                // tap, so the user taps install again afterwards.
                Uri uri = Uri.parse("package:com.melvirix.gamebox");
                Intent permissionIntent = new Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                startActivityForResult(permissionIntent, 10086);
            }
        } else if (getString(R.string.download_status4).equals(text)) {//下载出错
            // An errored task is not retried here; the user is sent to the download manager screen
            // to deal with it.
            toast("下载出错，请前往下载管理删除该任务");
            Util.skip(this, GameDownloadActivity.class);
        }
    }

    /**
     * Kept as a field so both response callbacks can dismiss it.
     */
    WaitDialog waitDialog;

    /**
     * 请求下载链接
     */
    void requestDownloadUrl() {
        // Not cancelable, so the screen stays blocked until the link request answers.
        waitDialog = new WaitDialog(this)
                .setCancelable(false)
                .setText("正在分包中,请耐心等待");
        waitDialog.show();
        NetWork.getInstance().requestDownloadUrl(gid, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                waitDialog.dismiss();
                netFailed(e);
            }

            @Override
            public void onResponse(ABCResult response) {
                waitDialog.dismiss();
                // A is compared as the string "1"; on success C carries the download URL, and
                // otherwise B's message is toasted.
                if ("1".equals(response.getA()))
                    download(response.getC());
                else
                    toast(response.getB());
            }
        });
    }

    /**
     * Null until download creates it or checkTask finds a stored task for gid.
     */
    DownloadTask downloadTask;

    void download(String url) {
        // The Apk built from the bound game travels with the task as extra1, and
        // GameDownloadActivity casts it back to show and open the game.
        Apk apk = new Apk(mBinding.getGame());
        apk.setDownloadUrl(url);

        GetRequest<File> request = OkGo.get(apk.getDownloadUrl());

        // The task is tagged with gid, so checkTask's getTask(gid) finds it again, and save()
        // persists it so GameDownloadActivity can restore it from DownloadManager.
        downloadTask = OkDownload.request(gid, request)
                .priority(50)//优先级
                .extra1(apk)//额外数据
                .save()//持久化数据
                .register(getDownloadListener());//添加回调监听
        downloadTask.start();
    }

    void checkTask() {
        // Re-attaches to a task that was started earlier, on this visit or a previous one.
        downloadTask = OkDownload.getInstance().getTask(gid);
        if (downloadTask != null) {
            downloadTask.register(getDownloadListener());
            mBinding.setProgress(downloadTask.progress);
        } else
            mBinding.setProgress(null);
    }

    /**
     * Every callback only pushes the progress into the binding, which redraws the status; its gid
     * tag is what onDestroy unregisters by.
     */
    DownloadListener getDownloadListener() {
        return new DownloadListener(gid) {

            @Override
            public void onStart(Progress progress) {
                mBinding.setProgress(progress);
            }

            @Override
            public void onProgress(Progress progress) {
                mBinding.setProgress(progress);
            }

            @Override
            public void onError(Progress progress) {
                mBinding.setProgress(progress);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                mBinding.setProgress(progress);
                // Installation starts as soon as the file is complete, from the saved file path.
                APPUtil.installApk(mContext, new File(progress.filePath));
            }

            @Override
            public void onRemove(Progress progress) {
                mBinding.setProgress(progress);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the download list or from settings shows the
        // task's current state.
        checkTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.player.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.player.release();
        // The task outlives this screen; its listener goes with the screen.
        if (downloadTask != null) downloadTask.unRegister(gid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }
}
