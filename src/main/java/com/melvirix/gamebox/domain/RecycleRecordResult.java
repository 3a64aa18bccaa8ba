/*
 * Pages recycle records under c with now_page and total_page. Each record is read-only and keeps
 * its ids, time, names, title and prices as strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 小号回收记录 */
public class RecycleRecordResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public static class ListsBean {
            private String id;
            private String gid;
            /**
             * status is an int while status_str is a separate string. Nothing here derives one
             * from the other, so the two can disagree if the data does.
             */
            private int status;
            private String status_str;
            private String time;
            private String pic1;
            private String gamename;
            private String nickname;
            private String title;
            /**
             * prices is a string, so sums or comparisons need parsing first; an absent value reads
             * as null.
             */
            private String prices;

            public String getId() { return id; }
            public String getGid() { return gid; }
            public int getStatus() { return status; }
            public String getStatus_str() { return status_str; }
            public String getTime() { return time; }
            public String getPic1() { return pic1; }
            public String getGamename() { return gamename; }
            public String getNickname() { return nickname; }
            public String getTitle() { return title; }
            public String getPrices() { return prices; }
        }
    }
}
