/*
 * Holds one page of exchange records under c, with the page counters in CBean. Each ListsBean
 * combines the item (lid, type, name, image, price), integral_number, receive_time and the
 * realname, tel and address fields. All of them are strings, so comparing type or doing numeric
 * math needs parsing by the caller.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 商城兑换记录 */
public class ExchageRecordResult {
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
            private String lid;
            private String type;
            private String name;
            private String image;
            private String price;
            private String receive_time;
            private String integral_number;
            /**
             * realname, tel and address are plain strings with no validation in this class.
             */
            private String realname;
            private String tel;
            private String address;

            public String getLid() { return lid; }
            public String getType() { return type; }
            public String getName() { return name; }
            public String getImage() { return image; }
            public String getPrice() { return price; }
            public String getReceive_time() { return receive_time; }
            public String getIntegral_number() { return integral_number; }
            public String getRealname() { return realname; }
            public String getTel() { return tel; }
            public String getAddress() { return address; }
        }
    }
}
