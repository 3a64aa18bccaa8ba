/*
 * Static helpers used across the UI: screen navigation with extras, persistence of login data in
 * the private "user" SharedPreferences, toasts, clipboard and keyboard, tab and benefit-tag
 * styling, WeChat pay request parsing, and cache size and clearing. The keys written here
 * ("isLogin", "id", "username", "nickname", "avatar", "token") are the ones MyApplication.onCreate
 * restores, so renaming one breaks restoring the session. Image viewing hands its picture list
 * over through LiveEventBus rather than the Intent.
 */
package com.melvirix.gamebox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.domain.ImageBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.GameActivity;
import com.melvirix.gamebox.ui.ImageDetailActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.MessageDetailsActivity;
import com.melvirix.gamebox.ui.h5.H5WebActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import okhttp3.Request;

// 通用工具：页面跳转、登录信息存储、提示、剪贴板、缓存等
public class Util {
    /**
     * Parallel color arrays picked with index % 3, so each must keep at least three entries.
     */
    private static final int[] BENEFIT_BG = {R.color.benefit_bg_color_1, R.color.benefit_bg_color_2, R.color.benefit_bg_color_3};
    private static final int[] BENEFIT_TEXT = {R.color.benefit_text_color_1, R.color.benefit_text_color_2, R.color.benefit_text_color_3};

    /**
     * Package-private so MyApplication reads the same "user" file that the save methods here
     * write.
     */
    static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    //---------页面跳转-----------

    public static void skip(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void skipWithLogin(Context context, Class<?> cls) {
        // A logged-out user is sent to the login screen instead, and the requested target is not
        // passed along.
        skip(context, MyApplication.isLogined ? cls : LoginActivity.class);
    }

    public static void skipGame(Context context, String gid, boolean h5) {
        Intent intent = new Intent(context, GameActivity.class);
        // gid always travels as a String extra; the int and GameBean overloads convert before
        // calling this one.
        intent.putExtra("gid", gid);
        intent.putExtra("h5", h5);
        context.startActivity(intent);
    }

    public static void skipGame(Context context, int gid, boolean h5) {
        skipGame(context, String.valueOf(gid), h5);
    }

    public static void skipGame(Context context, GameBean game) {
        // The H5 flag is true only when getH5 returns exactly 1.
        skipGame(context, game.getId() + "", game.getH5() == 1);
    }

    /** 云游戏进入其详情页 */
    /** 云游戏：按详情里的网页地址在 H5WebActivity 中打开 */
    public static void skipGameCloud(Context context, String gid) {
        // Fetches the game details asynchronously and, on success, opens an H5WebActivity with the
        // game name and both URLs from the response; a failure only shows the network-error toast.
        NetWork.getInstance().getGameDetailsUrl(false, gid, new ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                toast(context, R.string.net_error);
            }

            @Override
            public void onResponse(GameDetail response) {
                H5WebActivity.startself(context, response.getC().getGamename(), response.getC().getWeburl(), response.getC().getOpenurl());
            }
        });
    }

    public static void skipGameCloud(Context context, int gid) {
        skipGameCloud(context, String.valueOf(gid));
    }

    public static void skipImage(Context context, List<ImageBean> pics, int position) {
        // The list goes through the bus key "pics", which keeps its latest value so the opened
        // screen can read it after it starts; setValue has to run on the main thread.
        LiveEventBus.get().with("pics").setValue(pics);
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void openWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openWeb(Context context, int title, String url) {
        // Resolves the resource id to text before opening the page.
        openWeb(context, context.getString(title), url);
    }

    public static void openWeb(Context context, String url) {
        // Opens the page with an empty title.
        openWeb(context, "", url);
    }

    //---------登录信息-----------

    public static void saveLogin(Context context, String isLogin, String id, String username, String nickname, String avatar) {
        // Writes only to prefs: MyApplication's static fields are not updated here, and the token
        // is saved separately by saveToken.
        sp(context).edit().putString("isLogin", isLogin).putString("id", id).putString("username", username)
                .putString("nickname", nickname).putString("avatar", avatar).apply();
    }

    public static void savePwd(Context context, String pwd) {
        sp(context).edit().putString("pwd", pwd).apply();
    }

    public static String getPwd(Context context) {
        return sp(context).getString("pwd", "");
    }

    public static void saveToken(Context context, String token) {
        // Unlike the other save methods, this also updates the in-memory copy, so requests made
        // right after login see the new token.
        MyApplication.token = token;
        sp(context).edit().putString("token", token).apply();
    }

    public static void saveNickname(Context context, String nickname) {
        // Persists only; MyApplication.setUserData updates the static field itself.
        sp(context).edit().putString("nickname", nickname).apply();
    }

    public static void saveAvatar(Context context, String avatar) {
        sp(context).edit().putString("avatar", avatar).apply();
    }

    //---------提示与输入-----------

    public static void toast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void showKeyboard(Context context, View view) {
        // Focus is requested first because showSoftInput only acts on the view that has focus.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyString(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        // Every copy ends with a confirmation toast.
        toast(context, "已复制到剪贴板");
    }

    public static void copy(Context context, String text) {
        copyString(context, text);
    }

    public static void copy(File src, File dest) throws IOException {
        // An existing destination file is overwritten.
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    //---------界面-----------

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 and becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** 福利标签，颜色按序号轮换 */
    public static void addBenefitWord(Context context, int index, String word, ViewGroup container) {
        // The layout's root must be the TextView with id tv, since that view is added to the
        // container directly and its params cast to MarginLayoutParams; inflating against the
        // container without attaching gives it params of the container's type.
        TextView textView = LayoutInflater.from(context).inflate(R.layout.benefit_word, container, false).findViewById(R.id.tv);
        textView.setText(word);
        // Colors repeat every three tags: indexes 0, 3 and 6 share the first pair, index 4 gets
        // the second.
        textView.setTextColor(ContextCompat.getColor(context, BENEFIT_TEXT[index % 3]));
        textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, BENEFIT_BG[index % 3])));
        ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).rightMargin = 10;
        container.addView(textView);
    }

    public static void initWancmsTab(TabLayout tabLayout) {
        // Defaults to 16 sp for the selected tab and 14 sp for the others.
        initWancmsTab(tabLayout, 16, 14);
    }

    /** 选中的标签加粗放大（单位 sp） */
    public static void initWancmsTab(TabLayout tabLayout, int selectedSize, int normalSize) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tabLayout, tab, selectedSize, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tabLayout, tab, normalSize, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener fires only on later changes, so the tab already selected is styled by hand
        // here.
        TabLayout.Tab selected = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selected != null) styleTab(tabLayout, selected, selectedSize, true);
    }

    private static void styleTab(TabLayout tabLayout, TabLayout.Tab tab, int size, boolean bold) {
        // Each tab gets its own TextView once, copying the tab's text and the layout's text
        // colors; later calls reuse it.
        if (!(tab.getCustomView() instanceof TextView)) {
            TextView tv = new TextView(tabLayout.getContext());
            tv.setGravity(Gravity.CENTER);
            if (tabLayout.getTabTextColors() != null) tv.setTextColor(tabLayout.getTabTextColors());
            tv.setText(tab.getText());
            tab.setCustomView(tv);
        }
        TextView tv = (TextView) tab.getCustomView();
        // setTextSize with a plain number treats it as sp.
        tv.setTextSize(size);
        tv.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    //---------其它-----------

    public static boolean isInstalled(String packageName) {
        // Uses the static application context, so it only works after MyApplication.onCreate has
        // run.
        return APPUtil.checkAppIsInstall(MyApplication.context, packageName);
    }

    public static int f2i(Progress progress) {
        // Truncates rather than rounds: a fraction of 0.999 gives 99; a null progress gives 0.
        return progress == null ? 0 : (int) (progress.fraction * 100);
    }

    public static <T> T getAssetsData(Context context, String fileName, Class<T> cls) {
        // Parses the asset as UTF-8 JSON into the given class; a missing or unreadable asset
        // becomes an IllegalStateException.
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8")) {
            return new Gson().fromJson(reader, cls);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 微信支付参数（服务端返回的 JSON） */
    public static PayReq buildPayReq(String data) {
        // Malformed JSON is only logged and an empty PayReq is returned; keys missing from valid
        // JSON come back as "" through optString.
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(data);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        return req;
    }

    public static String getTotalCacheSize(Context context) {
        // Adds internal and external cache sizes and formats the total for display; a missing
        // external cache counts as 0.
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        // Deletes what the cache directories contain while keeping the directories themselves.
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for unreadable directories, which then count as 0.
        if (files != null) for (File f : files) size += size(f);
        return size;
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // A subdirectory is emptied first because File.delete does not remove a directory that
            // still has entries.
            delete(f);
            f.delete();
        }
    }
}
