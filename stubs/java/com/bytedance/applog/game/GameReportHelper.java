// Stand-in for ByteDance AppLog's GameReportHelper: purchase events, reported nowhere.
package com.bytedance.applog.game;

public class GameReportHelper {
    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
