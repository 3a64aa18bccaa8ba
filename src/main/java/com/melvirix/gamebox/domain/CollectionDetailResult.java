/*
 * Holds a collection header in TopBean plus a page of shared GameBean items, with the page
 * counters at the top level next to lists.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 游戏合集详情（分页字段在顶层） */
public class CollectionDetailResult {
    private TopBean top;
    private List<GameBean> lists;
    private int now_page;
    private int total_page;

    public TopBean getTop() { return top; }
    public List<GameBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }
    public static class TopBean {
        /**
         * The id is an int here, while most ids in this package are strings.
         */
        private int id;
        private String title;
        private String pic;
        private String excerpt;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getPic() { return pic; }
        public String getExcerpt() { return excerpt; }
    }
}
