/*
 * Holds one page of CouponBean items under c with now_page and total_page; a list absent from the
 * data reads as null, not as an empty list.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 金币可兑换的优惠券 */
public class GoldCouponResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<CouponBean> lists;
        private int now_page;
        private int total_page;

        public List<CouponBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
    }
}
