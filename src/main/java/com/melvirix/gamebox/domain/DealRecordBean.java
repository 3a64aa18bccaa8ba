/*
 * Holds one page of the user's trade records under c, with the page counters in CBean. Each
 * ListsBean keeps status as a String next to status_str and auditing_remark. A caller branching on
 * status therefore compares strings, unlike DealDetail, where status is an int.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 我的交易记录 */
public class DealRecordBean {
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
            private String status;
            private String status_str;
            /**
             * auditing_remark stays null when it is not filled; prices below is also kept as a
             * string.
             */
            private String auditing_remark;
            private String pic;
            private String title;
            private String gamename;
            private String prices;

            public String getId() { return id; }
            public String getStatus() { return status; }
            public String getStatus_str() { return status_str; }
            public String getAuditing_remark() { return auditing_remark; }
            public String getPic() { return pic; }
            public String getTitle() { return title; }
            public String getGamename() { return gamename; }
            public String getPrices() { return prices; }
        }
    }
}
