/*
 * Keeps both values under c as strings, so callers must parse num and gold before doing any
 * arithmetic.
 */
package com.melvirix.gamebox.domain;

/** 邀请统计 */
public class InviteResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private String num;
        private String gold;

        public String getNum() { return num; }
        public String getGold() { return gold; }
    }
}
