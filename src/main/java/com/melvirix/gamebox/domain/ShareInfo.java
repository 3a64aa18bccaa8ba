/*
 * A mutable bag of four share strings with a setter for each and no constructor, so every field is
 * null until set. Nothing checks that url or imgUrl is well formed.
 */
package com.melvirix.gamebox.domain;

/** 分享内容 */
public class ShareInfo {
    private String title;
    private String describe;
    private String url;
    private String imgUrl;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
