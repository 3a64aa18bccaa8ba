/*
 * All fields are read-only. jumptype is an int that reads 0 when absent, and 0 is none of the
 * listed targets.
 */
package com.melvirix.gamebox.domain;

/** 首页弹窗推广：jumptype 1 网页 2 游戏 3 领券中心 4 任务页 5 夺宝页 */
public class SlideResult {
    private String slide_pic;
    private String slide_url;
    private int jumptype;
    private String gid;

    public String getSlide_pic() { return slide_pic; }
    public String getSlide_url() { return slide_url; }
    public int getJumptype() { return jumptype; }
    public String getGid() { return gid; }
}
