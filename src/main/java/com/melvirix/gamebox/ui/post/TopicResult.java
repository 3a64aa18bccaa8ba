/*
 * Parsed topic list under c. Each topic has an id and a title and is Serializable, so it can be
 * passed as an intent extra. Its setters let a topic be built by hand from a post's topicid and
 * title.
 */
package com.melvirix.gamebox.ui.post;

import java.util.List;
import java.io.Serializable;

/** 帖子话题 */
public class TopicResult {
    private List<CBean> c;

    public List<CBean> getC() { return c; }
    public static class CBean implements Serializable {
        private String id;
        private String title;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
