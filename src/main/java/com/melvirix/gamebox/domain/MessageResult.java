/*
 * Holds a list of messages with an int a, a string b and two paging numbers. Each message is
 * read-only apart from status, which can be changed after parsing.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 消息列表：按 nowpage/allnum 分页 */
public class MessageResult {
    private int a;
    private String b;
    private List<CBean> c;
    private int nowpage;
    private int allnum;

    public int getA() { return a; }
    public String getB() { return b; }
    public List<CBean> getC() { return c; }
    public int getNowpage() { return nowpage; }
    public int getAllnum() { return allnum; }
    public static class CBean {
        private String id;
        private String title;
        private String content;
        private String url;
        private String addtime;
        private int status;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getUrl() { return url; }
        public String getAddtime() { return addtime; }
        public int getStatus() { return status; }
        /**
         * Only updates this object; the class is not observable, so whoever calls it must refresh
         * any list that shows the status.
         */
        public void setStatus(int status) { this.status = status; }
    }
}
