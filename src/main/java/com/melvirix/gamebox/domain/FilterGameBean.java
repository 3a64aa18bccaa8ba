/*
 * Carries strings a and b and a list c of CBean matches. Each CBean has its own gamename next to a
 * nested GameinfoBean that repeats gamename along with pic1, typeword, box_discount and the fuli
 * list. The two names are read from different levels, and nothing here makes them match.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 交易游戏搜索结果 */
public class FilterGameBean {
    private String a;
    private String b;
    private List<CBean> c;

    public String getA() { return a; }
    public String getB() { return b; }
    public List<CBean> getC() { return c; }
    public static class CBean {
        private String gamename;
        private GameinfoBean gameinfo;

        public String getGamename() { return gamename; }
        public GameinfoBean getGameinfo() { return gameinfo; }
        public static class GameinfoBean {
            private String gamename;
            private String pic1;
            private String typeword;
            private String box_discount;
            private List<String> fuli;

            public String getGamename() { return gamename; }
            public String getPic1() { return pic1; }
            public String getTypeword() { return typeword; }
            public String getBox_discount() { return box_discount; }
            public List<String> getFuli() { return fuli; }
        }
    }
}
