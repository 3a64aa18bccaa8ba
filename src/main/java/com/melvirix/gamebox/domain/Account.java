package com.melvirix.gamebox.domain;

/*
账号实体类
 */
public class Account {
    public String username;
    public String pwd;
    public long loginTime;

    public Account(String username, String pwd, long loginTime) {
        this.username = username;
        this.pwd = pwd;
        this.loginTime = loginTime;
    }

    /**
     * loginTime 0 marks an account with no recorded login time.
     */
    public Account(String username, String pwd) {
        this.username = username;
        this.pwd = pwd;
        this.loginTime = 0;
    }
}
