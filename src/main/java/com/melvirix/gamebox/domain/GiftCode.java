/*
 * Holds a single gift code string under c, beside a and b; getCode returns null when the code is
 * absent.
 */
package com.melvirix.gamebox.domain;

/** 礼包码 */
public class GiftCode {
    private int a;
    private String b;
    private CBean c;

    public int getA() { return a; }
    public String getB() { return b; }
    public CBean getC() { return c; }
    public static class CBean {
        private String code;

        public String getCode() { return code; }
    }
}
