/*
 * Room entity keyed by username, so each username maps to one row with its password and login
 * time.
 */
package com.melvirix.gamebox.domain;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/*
账号实体类
 */
@Entity
public class Account {
    @PrimaryKey
    @NonNull
    public String username;
    public String pwd;
    public long loginTime;

    public Account(String username, String pwd, long loginTime) {
        this.username = username;
        this.pwd = pwd;
        this.loginTime = loginTime;
    }

    @Ignore
    public Account(String username, String pwd) {
        this.username = username;
        this.pwd = pwd;
        this.loginTime = 0;
    }
}
