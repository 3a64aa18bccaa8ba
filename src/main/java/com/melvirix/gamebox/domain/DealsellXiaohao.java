/*
 * Here c is the list itself rather than a CBean wrapper, and there are no page counters; each
 * entry holds xiaohao_id, nickname and hint strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 某游戏下的小号 */
public class DealsellXiaohao {
    private List<ListsBean> c;

    public List<ListsBean> getC() { return c; }
    public static class ListsBean {
        private String xiaohao_id;
        private String nickname;
        private String hint;

        public String getXiaohao_id() { return xiaohao_id; }
        public String getNickname() { return nickname; }
        public String getHint() { return hint; }
    }
}
