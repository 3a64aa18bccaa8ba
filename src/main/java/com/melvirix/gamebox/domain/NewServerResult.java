/*
 * A read-only pair of a server name and a start time, both kept as strings.
 */
package com.melvirix.gamebox.domain;

/** 游戏详情页的开服信息 */
public class NewServerResult {
    private String servername;
    private String start_time;

    public String getServername() { return servername; }
    public String getStart_time() { return start_time; }
}
