/*
 * Holds one page of news entries, each a title, date and URL string kept as received. Nothing here
 * checks that now_page stays within total_page, and both read 0 when absent.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 活动资讯列表（分页字段在顶层） */
public class MessageNewsResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }
    public static class ListsBean {
        private String post_title;
        private String post_date;
        private String openurl;

        public String getPost_title() { return post_title; }
        public String getPost_date() { return post_date; }
        public String getOpenurl() { return openurl; }
    }
}
