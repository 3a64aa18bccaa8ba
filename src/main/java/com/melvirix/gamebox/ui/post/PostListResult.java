/*
 * Parsed post list, used for both post pages and reply lists. It holds an optional message b and a
 * page c carrying the items plus nowpage and totalpage. Each item holds a post's ids, author
 * names, avatar, title, topic, text, time, counts and an optional picture with its size. Only
 * is_good and good have setters, because the detail screen updates the like state in place after a
 * like or unlike; every other field is read-only.
 */
package com.melvirix.gamebox.ui.post;

import java.util.List;

/** 帖子列表：按 c.nowpage/c.totalpage 分页 */
public class PostListResult {
    private String b;
    private CBean c;

    public String getB() { return b; }
    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;
        /**
         * Callers stop loading once nowpage is at least totalpage. Both are ints, so they compare
         * numerically: 2 of 3 keeps going and 3 of 3 stops.
         */
        private int nowpage;
        private int totalpage;

        public List<ListsBean> getLists() { return lists; }
        public int getNowpage() { return nowpage; }
        public int getTotalpage() { return totalpage; }
        public static class ListsBean {
            private String id;
            private String uid;
            private String full_name;
            private String user_nicename;
            private String avatar;
            private String title;
            private String topicid;
            private String content;
            private String createtime;
            private String total;
            private String share;
            /**
             * Like state kept as a string; the detail screen treats "0" as not liked and writes
             * back "1" or "0".
             */
            private String is_good;
            /**
             * Like count as a decimal string, moved by one after each successful like or unlike.
             */
            private String good;
            private PicBean pic;

            public String getId() { return id; }
            public String getUid() { return uid; }
            public String getFull_name() { return full_name; }
            public String getUser_nicename() { return user_nicename; }
            public String getAvatar() { return avatar; }
            public String getTitle() { return title; }
            public String getTopicid() { return topicid; }
            public String getContent() { return content; }
            public String getCreatetime() { return createtime; }
            public String getTotal() { return total; }
            public String getShare() { return share; }
            public String getIs_good() { return is_good; }
            public void setIs_good(String is_good) { this.is_good = is_good; }
            public String getGood() { return good; }
            public void setGood(String good) { this.good = good; }
            public PicBean getPic() { return pic; }
            public static class PicBean {
                private String url;
                private int width;
                private int height;

                public String getUrl() { return url; }
                public int getWidth() { return width; }
                public int getHeight() { return height; }
            }
        }
    }
}
