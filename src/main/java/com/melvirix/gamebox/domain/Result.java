/*
 * Read-only; a reads as 0 and b as null when absent.
 */
package com.melvirix.gamebox.domain;

/** 通用结果：a 为数字状态，b 为提示 */
public class Result {
    private int a;
    private String b;

    public int getA() { return a; }
    public String getB() { return b; }
}
