/*
 * Holds one page of a video list response as plain fields with getters and no setters, so the
 * values only arrive through whatever fills the private fields directly. The outer object wraps
 * one CBean, which carries the current page, the total page count and the list of entries. Only
 * ListsBean is Serializable, so a single entry can travel in an Intent or Bundle while the page
 * wrappers cannot.
 */
package com.melvirix.gamebox.ui.video;

import java.util.List;
import java.io.Serializable;

/** 视频列表 */
public class VideoResult {
    /**
     * Never assigned inside this class, so getC returns null unless the field was populated from
     * outside.
     */
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        /**
         * Returned as the same list reference, not a copy, and null when the response had no list.
         */
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public static class ListsBean implements Serializable {
            private String gameid;
            private String gamename;
            private String gameicon;
            private String description;
            private String excerpt;
            private String url;
            private String video_pic;
            private String share_page;
            /**
             * Counts such as downloads, likes, comments and shares stay strings here; nothing in
             * this class parses them into numbers.
             */
            private String downloadnum;
            private String good;
            private String commentsnum;
            private String share;
            private List<String> fuli;
            private List<String> comments;

            public String getGameid() { return gameid; }
            public String getGamename() { return gamename; }
            public String getGameicon() { return gameicon; }
            public String getDescription() { return description; }
            public String getExcerpt() { return excerpt; }
            public String getUrl() { return url; }
            public String getVideo_pic() { return video_pic; }
            public String getShare_page() { return share_page; }
            public String getDownloadnum() { return downloadnum; }
            public String getGood() { return good; }
            public String getCommentsnum() { return commentsnum; }
            public String getShare() { return share; }
            public List<String> getFuli() { return fuli; }
            public List<String> getComments() { return comments; }
        }
    }
}
