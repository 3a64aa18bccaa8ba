/*
 * Describes a single trade: CBean pairs the listing's TransactionInfoBean with the game's
 * GameinfoBean. TransactionInfoBean is read-only except for statusText, whose setter replaces the
 * stored status text. That class is not observable and fires no notification, so a view already
 * showing the text does not refresh by itself.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 交易商品详情 */
public class DealDetail {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private TransactionInfoBean transaction_info;
        private GameinfoBean gameinfo;

        public TransactionInfoBean getTransaction_info() { return transaction_info; }
        public GameinfoBean getGameinfo() { return gameinfo; }
        public static class TransactionInfoBean {
            private String id;
            /**
             * status is the int code and statusText the text stored beside it. setStatusText
             * leaves status untouched, so the two can disagree after a change.
             */
            private int status;
            private String statusText;
            private String title;
            private String describe;
            private String prices;
            private String server;
            /**
             * xiaohao_id, nickname and secondary_code are plain strings with no masking in this
             * class.
             */
            private String xiaohao_id;
            private String nickname;
            private String secondary_code;
            private List<String> pic;

            public String getId() { return id; }
            public int getStatus() { return status; }
            public String getStatusText() { return statusText; }
            public void setStatusText(String statusText) { this.statusText = statusText; }
            public String getTitle() { return title; }
            public String getDescribe() { return describe; }
            public String getPrices() { return prices; }
            public String getServer() { return server; }
            public String getXiaohao_id() { return xiaohao_id; }
            public String getNickname() { return nickname; }
            public String getSecondary_code() { return secondary_code; }
            public List<String> getPic() { return pic; }
        }
        public static class GameinfoBean {
            private String id;
            private String gamename;
            private String pic1;
            private String device_type2;

            public String getId() { return id; }
            public String getGamename() { return gamename; }
            public String getPic1() { return pic1; }
            public String getDevice_type2() { return device_type2; }
        }
    }
}
