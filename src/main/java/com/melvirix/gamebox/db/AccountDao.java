/*
 * Room queries over the Account table, where ordering by loginTime descending picks the most
 * recent login.
 */
package com.melvirix.gamebox.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melvirix.gamebox.domain.Account;

import java.util.List;

// 账号表的读写
@Dao
public interface AccountDao {
    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM Account ORDER BY loginTime DESC LIMIT 1")
    Account getRecentAccount();

    @Query("SELECT * FROM Account ORDER BY loginTime DESC")
    List<Account> getAllAccount();

    /**
     * Exact match on username; returns null if no row matches.
     */
    @Query("SELECT * FROM Account WHERE username = :username")
    Account getAccount(String username);

    @Insert
    void insert(Account account);

    @Update
    void updateUser(Account account);

    @Delete
    void deleteUser(Account account);
}
