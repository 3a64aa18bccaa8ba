package com.melvirix.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.RecycleRecordAdapter;
import com.melvirix.gamebox.domain.RecycleRecordResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.view.Navigation;

import okhttp3.Request;

/** The user's recycle applications, one page at a time. */
public class AccountRecycleRecordActivity extends BaseActivity {
    private RecycleRecordAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_recycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Navigation) findViewById(R.id.navigation)).setTitle("回收记录");
        RecyclerView rv = findViewById(R.id.rv);
        adapter = new RecycleRecordAdapter(R.layout.item_recycle_record, null);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        adapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getRecycleRecord(page, new ResultCallback<RecycleRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(RecycleRecordResult response) {
                if (response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
