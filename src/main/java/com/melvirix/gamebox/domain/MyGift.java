/*
 * Pages the user's gift entries under c, each with a name, card image, card info and time string.
 * All three levels are read-only, and an absent level leaves its getter returning null, so a
 * caller must check both c and lists before iterating.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 我的礼包 */
public class MyGift {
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
            private String name;
            private String card_image;
            private String card_info;
            private String time;

            public String getName() { return name; }
            public String getCard_image() { return card_image; }
            public String getCard_info() { return card_info; }
            public String getTime() { return time; }
        }
    }
}
