package com.melvirix.gamebox.domain;

import java.util.List;

/** 我的交易记录 */
public class DealRecordBean {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() { return lists; }
        public static class ListsBean {
            private String status;
            private String status_str;
            private String auditing_remark;
            private String pic;
            private String title;
            private String gamename;
            private String prices;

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
