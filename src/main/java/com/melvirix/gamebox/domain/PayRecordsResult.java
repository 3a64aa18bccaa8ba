/*
 * Pages payment records under data rather than the c used by most results. Each record carries
 * time, type, end time and money as strings. The first three have setters, so a caller can rewrite
 * them after parsing, while money stays as received.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 充值与省钱卡购买记录（数据在 data 中） */
public class PayRecordsResult {
    private DataBean data;

    public DataBean getData() { return data; }
    public static class DataBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public static class ListsBean {
            private String time;
            private String type;
            /**
             * end_time is a plain string like the others; nothing here compares it with time or
             * checks that it comes later.
             */
            private String end_time;
            private String money;

            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getEnd_time() { return end_time; }
            public void setEnd_time(String end_time) { this.end_time = end_time; }
            public String getMoney() { return money; }
        }
    }
}
