/*
 * An immutable pair of a name and a description string, both fixed by the constructor.
 */
package com.melvirix.gamebox.domain;

/** 权限说明 */
public class PermissionListBean {
    private String name;
    private String desc;

    public PermissionListBean(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
    public String getName() { return name; }
    public String getDesc() { return desc; }
}
