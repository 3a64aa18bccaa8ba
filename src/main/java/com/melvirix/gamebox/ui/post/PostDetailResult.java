/*
 * Parsed reply of the post detail request: strings a and b, and the post itself in c, with the
 * same shape as a post list item.
 */
package com.melvirix.gamebox.ui.post;

/** 删除帖子结果 */
public class PostDetailResult {
    private String a;
    private String b;
    private PostListResult.CBean.ListsBean c;

    public String getA() { return a; }
    public String getB() { return b; }
    public PostListResult.CBean.ListsBean getC() { return c; }
}
