/*
 * Read-only pair of a string field a and a CBean holding realname and id_card, both plain strings
 * with no masking in this class.
 */
package com.melvirix.gamebox.domain;

/** 实名信息 */
public class CheckResult {
    private String a;
    private CBean c;

    public String getA() { return a; }
    public CBean getC() { return c; }
    public static class CBean {
        private String realname;
        private String id_card;

        public String getRealname() { return realname; }
        public String getId_card() { return id_card; }
    }
}
