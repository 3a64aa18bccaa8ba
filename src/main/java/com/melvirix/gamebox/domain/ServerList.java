/*
 * Builds rows for a sectioned list adapter; the constructor used decides whether the row is a time
 * header or a game item.
 */
package com.melvirix.gamebox.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

/** 开服表的一行：时间头或游戏 */
public class ServerList implements SectionEntity {
    private boolean isHeader;
    private String time;
    private boolean isTime;
    private GameBean game;

    public ServerList(boolean isHeader, String time, boolean isTime) {
        this.isHeader = isHeader;
        this.time = time;
        this.isTime = isTime;
    }

    /**
     * Delegates with isTime false, so new ServerList(true, t) gives the same row as new
     * ServerList(true, t, false).
     */
    public ServerList(boolean isHeader, String time) {
        this(isHeader, time, false);
    }

    /**
     * Game rows leave isHeader and isTime false and time null, so the adapter treats them as
     * ordinary items rather than headers.
     */
    public ServerList(GameBean game) {
        this.game = game;
    }
    public boolean isHeader() { return isHeader; }
    public String getTime() { return time; }
    public boolean isTime() { return isTime; }
    public GameBean getGame() { return game; }
}
