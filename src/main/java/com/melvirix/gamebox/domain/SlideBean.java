/*
 * A read-only slide with an int gid, a boolean h5 read through getH5, and a picture string.
 */
package com.melvirix.gamebox.domain;

/** 首页轮播图 */
public class SlideBean {
    private int gid;
    private boolean h5;
    private String slide_pic;

    public int getGid() { return gid; }
    public boolean getH5() { return h5; }
    public String getSlide_pic() { return slide_pic; }
}
