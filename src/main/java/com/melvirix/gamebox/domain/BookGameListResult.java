/*
 * Holds one page of bookable games. The lists field and both page counters sit at the top level,
 * not under a c wrapper as in DealBean.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 预约游戏列表（分页字段在顶层） */
public class BookGameListResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }
    public static class ListsBean {
        private String id;
        private String gamename;
        private String pic1;
        private String excerpt;
        /**
         * box_discount, booking and the fuli list are kept exactly as the fields hold them; no
         * parsing or conversion happens in this class.
         */
        private String box_discount;
        private String booking;
        private List<String> fuli;

        public String getId() { return id; }
        public String getGamename() { return gamename; }
        public String getPic1() { return pic1; }
        public String getExcerpt() { return excerpt; }
        public String getBox_discount() { return box_discount; }
        public String getBooking() { return booking; }
        public List<String> getFuli() { return fuli; }
    }
}
