/*
 * Read-only result holder: with no setters or constructor, the three string fields stay null
 * unless they are filled reflectively.
 */
package com.melvirix.gamebox.domain;

/** 通用结果：a 为字符串状态，b 为提示，c 为字符串数据 */
public class ABCResult {
    private String a;
    private String b;
    private String c;

    public String getA() { return a; }
    public String getB() { return b; }
    public String getC() { return c; }
}
