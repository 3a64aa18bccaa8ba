/*
 * Wraps one page of past-round records in CBean, so callers read c, then lists, and take now_page
 * and total_page from CBean rather than from the top level.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 夺宝往期记录 */
public class CoinDetailsHistoryResult {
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
            private String avatar;
            private String nickname;
            /**
             * qishu, treasure_time, treasure_code and num are all strings, so any numeric
             * comparison or sorting needs parsing by the caller.
             */
            private String qishu;
            private String treasure_time;
            private String treasure_code;
            private String num;

            public String getAvatar() { return avatar; }
            public String getNickname() { return nickname; }
            public String getQishu() { return qishu; }
            public String getTreasure_time() { return treasure_time; }
            public String getTreasure_code() { return treasure_code; }
            public String getNum() { return num; }
        }
    }
}
