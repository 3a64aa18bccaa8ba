/*
 * Pages mall items under c, alongside strings a and b. The lists hold MallResult.CBean, so the
 * item fields are defined in MallResult, and any change there changes this list too.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 商城商品列表 */
public class MallExchangeResult {
    private String a;
    private String b;
    private CBean c;

    public String getA() { return a; }
    public String getB() { return b; }
    public CBean getC() { return c; }
    public static class CBean {
        private List<MallResult.CBean> lists;
        private int now_page;
        private int total_page;

        public List<MallResult.CBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
    }
}
