/*
 * Carries a string field a and a CBean with the participant list. Unlike the history result, CBean
 * has no page counters, only the lists field, and each entry's day and num are strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 夺宝本期参与者 */
public class CoinDetailsNowResult {
    private String a;
    private CBean c;

    public String getA() { return a; }
    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() { return lists; }
        public static class ListsBean {
            private String avatar;
            private String nickname;
            private String day;
            private String num;

            public String getAvatar() { return avatar; }
            public String getNickname() { return nickname; }
            public String getDay() { return day; }
            public String getNum() { return num; }
        }
    }
}
