/*
 * Lists game entries under c, each with gid, xiaohao_id, gamename, pic1 and fuli, a list of
 * strings. An absent fuli reads as null, not as an empty list.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 可回收小号的游戏 */
public class RecycleGameResult {
    private List<CBean> c;

    public List<CBean> getC() { return c; }
    public static class CBean {
        private String gid;
        private String xiaohao_id;
        private String gamename;
        private String pic1;
        private List<String> fuli;

        public String getGid() { return gid; }
        public String getXiaohao_id() { return xiaohao_id; }
        public String getGamename() { return gamename; }
        public String getPic1() { return pic1; }
        public List<String> getFuli() { return fuli; }
    }
}
