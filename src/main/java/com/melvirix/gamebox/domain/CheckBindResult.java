/*
 * Unlike ABCResult, a is an int here. CBean carries the ints state and check plus the phone number
 * string, and each int reads 0 when never set.
 */
package com.melvirix.gamebox.domain;

/** 手机绑定与实名状态 */
public class CheckBindResult {
    private int a;
    private CBean c;

    public int getA() { return a; }
    public CBean getC() { return c; }
    public static class CBean {
        private int state;
        private String phoneNumber;
        private int check;

        public int getState() { return state; }
        public String getPhoneNumber() { return phoneNumber; }
        public int getCheck() { return check; }
    }
}
