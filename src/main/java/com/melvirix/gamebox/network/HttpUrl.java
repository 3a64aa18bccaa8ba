/*
 * Holds the server base address and the page and API addresses built by appending paths to it. The
 * base is read once from the gamebox.server system property, with a local default.
 */
package com.melvirix.gamebox.network;

/**
 * Server addresses, all under the base URL from the system property "gamebox.server".
 */
public class HttpUrl {
    public static String BASE = System.getProperty("gamebox.server", "http://127.0.0.1:8080/");
    public static boolean isDebug = false;
    public static String URL_RELEASE = BASE;
    /**
     * These strings are joined when the class initializes, so reassigning BASE later does not
     * change them.
     */
    public static String agreement_url = BASE + "web/agreement";
    public static String privacy_url = BASE + "web/privacy";
    public static String URL_TRANS = BASE + "web/trans";
    public static String URL_DAILY_ATTENDANCE = BASE + "web/attendance";
    public static String login_url = BASE + "api/login";
    public static String login_phone_url = BASE + "api/loginPhone";
    public static String getCode = BASE + "api/getCode";
    public static String URL_GOLD_TO_COUPON = BASE + "api/goldToCoupon";
}
