/*
 * Lists saved accounts from a local Room database in a popup; tapping a row passes that Account to
 * OnItemClick and closes the popup, while the delete icon removes the account from both the
 * database and the list.
 */
package com.melvirix.gamebox.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.db.AccountDatabase;
import com.melvirix.gamebox.domain.Account;

public class AccountSelector extends BasePopupWindow.Builder<AccountSelector> {

    public AccountSelector(Context context, OnItemClick click) {
        super(context);
        setContentView(R.layout.pop_account);
        // Main-thread queries are allowed, so the account list loads synchronously inside this
        // constructor.
        AccountDatabase database = Room.databaseBuilder(context, AccountDatabase.class, "Account")
                .allowMainThreadQueries().build();
        RecyclerView recyclerView = findViewById(R.id.rv);
        BaseDataBindingAdapter adapter = new BaseDataBindingAdapter(R.layout.item_pop_account, database.accountDao().getAllAccount());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            click.onClick((Account) adapter.getItem(position));
            dismiss();
        });
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // The database row is deleted before removeAt, because after removal the same position
            // would point at the next account.
            database.accountDao().deleteUser((Account) adapter.getItem(position));
            adapter.removeAt(position);
            // Deleting the last account closes the popup, as does starting with no saved accounts
            // below.
            if (adapter.getItemCount() == 0){
                dismiss();
            }
        });
        if (adapter.getData().isEmpty()){
            dismiss();
        }

    }

    public interface OnItemClick {
        void onClick(Account account);
    }
}
