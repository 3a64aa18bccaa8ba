/*
 * Lists the games whose sub-accounts can be offered for recycling; tapping a row opens
 * AccountDetailActivity with that game, the sub-account and the current username. The list is
 * loaded once in onCreate through NetWork.getRecycleGame. The navigation's extra text leads to
 * AccountRecycleRecordActivity.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.RecycleGameAdapter;
import com.melvirix.gamebox.domain.RecycleGameResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.view.Navigation;

import okhttp3.Request;

/** The user's sub-accounts that can be recycled; a row opens the recycle form. */
public class AccountRecycleActivity extends BaseActivity {
    private RecycleGameAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_recycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setMoreText("回收记录");
        navigation.setMoreClickListener(v -> startActivity(AccountRecycleRecordActivity.class));
        RecyclerView rv = findViewById(R.id.rv);
        // The adapter starts with no data, so the empty view shows until the answer's C list is
        // set.
        adapter = new RecycleGameAdapter(R.layout.item_recycle_game, null);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, AccountDetailActivity.class);
            intent.putExtra("gid", adapter.getItem(position).getGid());
            // Both values come from the tapped row; no record id is sent here, unlike the modify
            // path in AccountRecycleRecordActivity.
            intent.putExtra("xiaohaoId", adapter.getItem(position).getXiaohao_id());
            intent.putExtra("username", MyApplication.username);
            startActivity(intent);
        });
        NetWork.getInstance().getRecycleGame(new ResultCallback<RecycleGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(RecycleGameResult response) {
                // setNewInstance replaces the whole list; this screen has no paging, so a single
                // response fills it.
                adapter.setNewInstance(response.getC());
            }
        });
    }
}
