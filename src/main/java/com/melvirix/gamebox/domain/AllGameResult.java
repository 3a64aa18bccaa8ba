/*
 * Holds one page of shared GameBean items next to now_page and total_page at the top level; both
 * ints read 0 when they are never filled.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 游戏列表（分页字段在顶层） */
public class AllGameResult {
    private List<GameBean> lists;
    private int now_page;
    private int total_page;

    public List<GameBean> getLists() { return lists; }
    public int getNow_page() { return now_page; }
    public int getTotal_page() { return total_page; }
}
