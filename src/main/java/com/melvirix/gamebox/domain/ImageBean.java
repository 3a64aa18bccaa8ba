/*
 * Immutable holder for one image URL string, set only through the constructor.
 */
package com.melvirix.gamebox.domain;

/** 查看大图的图片 */
public class ImageBean {
    private String url;

    public ImageBean(String url) {
        this.url = url;
    }
    public String getUrl() { return url; }
}
