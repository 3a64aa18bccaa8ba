/*
 * Holds a page of games under c with the page counters in CBean. ListsBean is declared directly in
 * DealsellGame, not inside CBean, so it is named DealsellGame.ListsBean while CBean.lists holds
 * those items.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 可出售的游戏 */
public class DealsellGame {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
    }
    public static class ListsBean {
        private String gid;
        private String gamename;
        private String pic;

        public String getGid() { return gid; }
        public String getGamename() { return gamename; }
        public String getPic() { return pic; }
    }
}
