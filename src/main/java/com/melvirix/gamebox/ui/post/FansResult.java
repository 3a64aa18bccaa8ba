/*
 * Holds one parsed page of users, each with a uid, username, nicename and avatar, under the field
 * c together with now_page and total_page. It has getters only, so nothing in this code builds or
 * changes an instance after it is filled.
 */
package com.melvirix.gamebox.ui.post;

import java.util.List;

/** 粉丝/关注列表 */
public class FansResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public static class ListsBean {
            private String uid;
            private String username;
            private String nicename;
            private String avatar;

            public String getUid() { return uid; }
            public String getUsername() { return username; }
            public String getNicename() { return nicename; }
            public String getAvatar() { return avatar; }
        }
    }
}
