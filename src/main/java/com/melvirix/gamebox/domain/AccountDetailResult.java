/*
 * Read-only response holder with one CBean under c, carrying the nickname, the allsum and price
 * strings, and a GameinfoBean with the game name. Every value is a String, and any field left
 * unfilled stays null.
 */
package com.melvirix.gamebox.domain;

/** 回收账号详情 */
public class AccountDetailResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private GameinfoBean gameinfo;
        private String nickname;
        private String allsum;
        private String price;

        public GameinfoBean getGameinfo() { return gameinfo; }
        public String getNickname() { return nickname; }
        public String getAllsum() { return allsum; }
        public String getPrice() { return price; }
        public static class GameinfoBean {
            private String gamename;

            public String getGamename() { return gamename; }
        }
    }
}
