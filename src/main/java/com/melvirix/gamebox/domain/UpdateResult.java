/*
 * Carries a string a and, under c, a version string, a download URL and text. The class does not
 * parse or compare versions, so any ordering is left to the caller.
 */
package com.melvirix.gamebox.domain;

/** 版本更新 */
public class UpdateResult {
    private String a;
    private CBean c;

    public String getA() { return a; }
    public CBean getC() { return c; }
    public static class CBean {
        private String version;
        private String download_url;
        private String text;

        public String getVersion() { return version; }
        public String getDownload_url() { return download_url; }
        public String getText() { return text; }
    }
}
