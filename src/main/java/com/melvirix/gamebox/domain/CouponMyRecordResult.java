/*
 * Holds one page of the user's coupons with the page counters at the top level. Each ListsBean has
 * an int gid plus the game name, coupon name, coupon_money, pay_money and a time string.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 我的优惠券（分页字段在顶层） */
public class CouponMyRecordResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }
    public static class ListsBean {
        /**
         * gid is an int here, but a String in DealsellGame.ListsBean.
         */
        private int gid;
        private String gamename;
        private String coupon_name;
        private String coupon_money;
        private String pay_money;
        private String time;

        public int getGid() { return gid; }
        public String getGamename() { return gamename; }
        public String getCoupon_name() { return coupon_name; }
        public String getCoupon_money() { return coupon_money; }
        public String getPay_money() { return pay_money; }
        public String getTime() { return time; }
    }
}
