/*
 * Holds one page of trade listings under c, so reads go through getC().getLists(), and the page
 * counters come from CBean. The string a sits beside c.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 交易商品列表 */
public class DealBean {
    private String a;
    private CBean c;

    public String getA() { return a; }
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
            private String gamename;
            /**
             * gamepic and pic1 are two separate image fields kept side by side.
             */
            private String gamepic;
            private String pic1;
            private String title;
            /**
             * prices, hint and time are strings while sell is an int; the class does no formatting
             * or conversion, so any arithmetic on a price needs parsing first.
             */
            private String prices;
            private String hint;
            private int sell;
            private String time;

            public String getId() { return id; }
            public String getGamename() { return gamename; }
            public String getGamepic() { return gamepic; }
            public String getPic1() { return pic1; }
            public String getTitle() { return title; }
            public String getPrices() { return prices; }
            public String getHint() { return hint; }
            public int getSell() { return sell; }
            public String getTime() { return time; }
        }
    }
}
