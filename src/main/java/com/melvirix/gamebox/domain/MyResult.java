/*
 * Wraps one UserInfo under c; getC returns that same observable object on every call.
 */
package com.melvirix.gamebox.domain;

/** 个人中心信息 */
public class MyResult {
    private UserInfo c;

    public UserInfo getC() { return c; }
}
