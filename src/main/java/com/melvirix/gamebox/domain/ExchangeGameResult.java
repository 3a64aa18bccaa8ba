/*
 * c is a list of CBean games. CBean.toString returns gamename, so an ArrayAdapter or any other
 * widget that renders toString shows the game name directly; a null gamename gives null.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 可兑换代金券的游戏 */
public class ExchangeGameResult {
    private String a;
    private List<CBean> c;

    public String getA() { return a; }
    public List<CBean> getC() { return c; }
    public static class CBean {
        private String id;
        private String gamename;

        @Override
        public String toString() { return gamename; }
        public String getId() { return id; }
        public String getGamename() { return gamename; }
    }
}
