/*
 * Mutable form model whose four strings start as empty rather than null, so isEmpty or length can
 * be called without a null check until a setter stores null. password and password2 are separate
 * fields, and no comparison between them is made here.
 */
package com.melvirix.gamebox.domain;

/** 找回密码表单 */
public class ForgetPwdDataBean {
    private String phone = "";
    private String password = "";
    private String password2 = "";
    private String code = "";

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPassword2() { return password2; }
    public void setPassword2(String password2) { this.password2 = password2; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
