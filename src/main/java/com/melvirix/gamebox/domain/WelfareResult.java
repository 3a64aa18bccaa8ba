/*
 * Models a game's welfare response, in which c holds gift cards, a second card list, coupons and
 * activity links, all filled from the server and read through getters. Only CardBean can change
 * after parsing. Its setStatus updates status and fires the data-binding notification for
 * BR.status, so layouts bound to getStatus redraw without rebinding the item. NetWork fills this
 * type from both api/gameWelfare and api/couponHall.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.melvirix.gamebox.BR;

/** 游戏福利：礼包、优惠券与活动 */
public class WelfareResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<CardBean> card;
        /**
         * cardpay uses the same CardBean shape as card, so one item layout and one status update
         * path serve both lists.
         */
        private List<CardBean> cardpay;
        private List<CouponsBean> coupons;
        private List<ListsBean> lists;

        public List<CardBean> getCard() { return card; }
        public List<CardBean> getCardpay() { return cardpay; }
        public List<CouponsBean> getCoupons() { return coupons; }
        public List<ListsBean> getLists() { return lists; }
        public static class CardBean extends BaseObservable {
            private String id;
            private String name;
            private String excerpt;
            private String card_context;
            private String card_image;
            private String end_time;
            /**
             * remain_num is an int while the other fields are text, so it stays 0 if the response
             * never sets it.
             */
            private int remain_num;
            private String status;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getExcerpt() { return excerpt; }
            public String getCard_context() { return card_context; }
            public String getCard_image() { return card_image; }
            public String getEnd_time() { return end_time; }
            public int getRemain_num() { return remain_num; }
            @Bindable
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; notifyPropertyChanged(BR.status); }
        }
        public static class CouponsBean {
            private String id;
            private String coupon_money;
            private String pay_money;
            private String time;

            public String getId() { return id; }
            public String getCoupon_money() { return coupon_money; }
            public String getPay_money() { return pay_money; }
            public String getTime() { return time; }
        }
        public static class ListsBean {
            private String post_title;
            private String openurl;

            public String getPost_title() { return post_title; }
            public String getOpenurl() { return openurl; }
        }
    }
}
