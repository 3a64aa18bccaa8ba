/*
 * Holds one page of the user's submitted entries, each with game name, description, remarks and
 * add time as strings. All fields are read-only here; any string absent from the data reads as
 * null, and absent page numbers read as 0.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 我的反馈（分页字段在顶层） */
public class MyComplaintResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }
    public static class ListsBean {
        private String gamename;
        private String description;
        private String remarks;
        private String addtime;

        public String getGamename() { return gamename; }
        public String getDescription() { return description; }
        public String getRemarks() { return remarks; }
        public String getAddtime() { return addtime; }
    }
}
