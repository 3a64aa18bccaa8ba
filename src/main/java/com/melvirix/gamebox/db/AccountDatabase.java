/*
 * Room database holding only the Account table at schema version 1, reached through accountDao.
 */
package com.melvirix.gamebox.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.melvirix.gamebox.domain.Account;

// 本机登录过的账号
@Database(entities = {Account.class}, version = 1, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();
}
