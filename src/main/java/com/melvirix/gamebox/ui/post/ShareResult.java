/*
 * Parsed share content for a post: title, description, link url and picture url, all under c. The
 * detail screen opens its share dialog only when c is present.
 */
package com.melvirix.gamebox.ui.post;

/** 帖子分享内容 */
public class ShareResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private String title;
        private String description;
        private String url;
        private String pic;

        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getUrl() { return url; }
        public String getPic() { return pic; }
    }
}
