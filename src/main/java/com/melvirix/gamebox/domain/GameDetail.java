/*
 * Holds a game's detail data under c. CBean extends BaseObservable, but only booking has a setter.
 * setBooking stores the value and calls notifyChange, which marks every property as changed, so
 * all bound expressions on the object are re-evaluated, not just booking. getApkname is marked
 * @Bindable but has no setter, so it gets a BR id without ever firing a change of its own. The
 * nested VideolistsBean, VipBean and PhotoBean hold a video url, VIP rows and photo urls.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 游戏详情 */
public class GameDetail {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean extends BaseObservable {
        private int id;
        private String gamename;
        private String gamenotice;
        private String pic1;
        private String picheader;
        private String apkname;
        private int h5;
        private int sy;
        private String typeword;
        private String gamesize;
        private String downloadnum;
        /**
         * scoreavg is a float and scorenumbertotal an int here, unlike GameBean, where the score
         * is a string; coupon_num and coupon_total are ints too.
         */
        private float scoreavg;
        private int scorenumbertotal;
        private int coupon_num;
        private int coupon_total;
        private int commentsnum;
        private int dealnum;
        private String weburl;
        private String openurl;
        private String booking;
        private int video;
        /**
         * videolists holds one VideolistsBean, not a list, and its url is read through
         * getVideolists().getUrl().
         */
        private VideolistsBean videolists;
        private List<String> fuli;
        private List<VipBean> vip;
        private List<PhotoBean> photo;

        public void setBooking(String booking) {
            this.booking = booking;
            notifyChange();
        }
        public int getId() { return id; }
        public String getGamename() { return gamename; }
        public String getGamenotice() { return gamenotice; }
        public String getPic1() { return pic1; }
        public String getPicheader() { return picheader; }
        @Bindable
        public String getApkname() { return apkname; }
        public int getH5() { return h5; }
        public int getSy() { return sy; }
        public String getTypeword() { return typeword; }
        public String getGamesize() { return gamesize; }
        public String getDownloadnum() { return downloadnum; }
        public float getScoreavg() { return scoreavg; }
        public int getScorenumbertotal() { return scorenumbertotal; }
        public int getCoupon_num() { return coupon_num; }
        public int getCoupon_total() { return coupon_total; }
        public int getCommentsnum() { return commentsnum; }
        public int getDealnum() { return dealnum; }
        public String getWeburl() { return weburl; }
        public String getOpenurl() { return openurl; }
        public String getBooking() { return booking; }
        public int getVideo() { return video; }
        public VideolistsBean getVideolists() { return videolists; }
        public List<String> getFuli() { return fuli; }
        public List<VipBean> getVip() { return vip; }
        public List<PhotoBean> getPhoto() { return photo; }
        public static class VideolistsBean {
            private String url;

            public String getUrl() { return url; }
        }
        /**
         * VipBean implements MultiItemEntity with a settable itemType, so VIP rows can use
         * different layouts in a multi-type adapter; itemType stays 0 until set.
         */
        public static class VipBean implements MultiItemEntity {
            private String viplevel;
            private String condition;
            private int itemType;

            public String getViplevel() { return viplevel; }
            public String getCondition() { return condition; }
            public int getItemType() { return itemType; }
            public void setItemType(int itemType) { this.itemType = itemType; }
        }
        public static class PhotoBean {
            private String url;

            public String getUrl() { return url; }
        }
    }
}
