/*
 * Both values come only from the constructor and there are no setters, so changing a slot means
 * replacing the bean.
 */
package com.melvirix.gamebox.domain;

/** 出售截图：flag 1 为添加按钮，2 为已选图片 */
public class DealsellPhotoBean {
    private int flag;
    private String path;

    public DealsellPhotoBean(int flag, String path) {
        this.flag = flag;
        this.path = path;
    }
    public int getFlag() { return flag; }
    public String getPath() { return path; }
}
