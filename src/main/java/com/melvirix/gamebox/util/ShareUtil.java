/*
 * Shares a ShareInfo's title and URL: to WeChat as a webpage message through the open SDK, and to
 * QQ as plain text through an ACTION_SEND intent aimed at the QQ package. Both paths check that
 * the target app is installed and show a toast instead of sharing when it is not. The Qzone entry
 * reuses the QQ path.
 */
package com.melvirix.gamebox.util;

import android.app.Activity;
import android.content.Intent;

import com.melvirix.gamebox.domain.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 分享到微信（开放 SDK）与 QQ（无 QQ SDK，交给 QQ 应用分享文字链接）
public class ShareUtil {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** scene 0 好友会话，1 朋友圈 */
    public static void shareToWechat(Activity activity, ShareInfo info, int scene) {
        // A new API object is created on every call and only registered after the install check
        // passes.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Util.toast(activity, "您还未安装微信客户端");
            return;
        }
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = info.getTitle();
        msg.description = info.getDescribe();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 0 goes to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public static void shareToQq(Activity activity, ShareInfo info) {
        if (!APPUtil.checkAppIsInstall(activity, QQ_PACKAGE)) {
            Util.toast(activity, "您还未安装QQ客户端");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        // Only title and URL are sent, separated by a newline; the description is not included for
        // QQ.
        intent.putExtra(Intent.EXTRA_TEXT, info.getTitle() + "\n" + info.getUrl());
        activity.startActivity(intent);
    }

    public static void shareToQzone(Activity activity, ShareInfo info) {
        shareToQq(activity, info);
    }
}
