/*
 * Stores a title, an excerpt and an image string under c, plus an int a; it only holds them and
 * performs no checks.
 */
package com.melvirix.gamebox.domain;

/** 邀请分享内容 */
public class InvateMessageResult {
    private int a;
    private CBean c;

    public int getA() { return a; }
    public CBean getC() { return c; }
    public static class CBean {
        private String title;
        private String excerpt;
        private String img;

        public String getTitle() { return title; }
        public String getExcerpt() { return excerpt; }
        public String getImg() { return img; }
    }
}
