/*
 * Holds rebate rows as a list. Each CBean carries the fields of both row kinds, and the multi-type
 * adapter picks a layout from getItemType.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 返利：itemType 0 为可申请（date/user_amount），1 为申请记录（time/money/uptime/state/ext_pt） */
public class RebateResult {
    private List<CBean> c;

    public List<CBean> getC() { return c; }
    public static class CBean implements MultiItemEntity {
        /**
         * Defaults to 0 when the data omits it and setItemType is never called, so such a row is
         * treated as kind 0. Fields of the kind not in use stay null, for example time and money
         * on a kind 0 row.
         */
        private int itemType;
        private String gid;
        private String h5;
        private String gamename;
        private String image;
        private String addition;
        private String date;
        private String user_amount;
        private String time;
        private String money;
        private String uptime;
        private String state;
        private String ext_pt;

        public int getItemType() { return itemType; }
        public void setItemType(int itemType) { this.itemType = itemType; }
        public String getGid() { return gid; }
        public String getH5() { return h5; }
        public String getGamename() { return gamename; }
        public String getImage() { return image; }
        public String getAddition() { return addition; }
        public String getDate() { return date; }
        public String getUser_amount() { return user_amount; }
        public String getTime() { return time; }
        public String getMoney() { return money; }
        public String getUptime() { return uptime; }
        public String getState() { return state; }
        public String getExt_pt() { return ext_pt; }
    }
}
