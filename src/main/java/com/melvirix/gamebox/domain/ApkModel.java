/*
 * Serializable record of a download's URL, id, name, icon and package name, with priority starting
 * at 50.
 */
package com.melvirix.gamebox.domain;

import java.io.Serializable;

public class ApkModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public String url;
    public String id;
    public String name;
    public String iconUrl;
    public String packagename;

    public int priority = 50;
}
