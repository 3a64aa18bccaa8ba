/*
 * All three values are fixed by the constructor and have no setters; nothing checks that type
 * matches whichever of time or game was given.
 */
package com.melvirix.gamebox.domain;

/** 新游首发列表项：type 1 为时间头，0 为游戏 */
public class NewGameListBean {
    private int type;
    private String time;
    private GameBean game;

    public NewGameListBean(int type, String time, GameBean game) {
        this.type = type;
        this.time = time;
        this.game = game;
    }
    public int getType() { return type; }
    public String getTime() { return time; }
    public GameBean getGame() { return game; }
}
