/*
 * Holds past topic posts as a single list with no paging fields. Each post keeps its id, title,
 * author, date and picture as read-only strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 往期专题 */
public class PastTopicResult {
    private List<PostsBean> posts;

    public List<PostsBean> getPosts() { return posts; }
    public static class PostsBean {
        private String id;
        private String post_title;
        private String author;
        private String post_date;
        private String pic1;

        public String getId() { return id; }
        public String getPost_title() { return post_title; }
        public String getAuthor() { return author; }
        public String getPost_date() { return post_date; }
        public String getPic1() { return pic1; }
    }
}
