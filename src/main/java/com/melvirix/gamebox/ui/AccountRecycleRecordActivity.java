/*
 * Shows the user's recycle records page by page and acts on a row's modify, withdraw or redeem
 * button. getData fetches the current page and either replaces or appends rows, advancing page on
 * success; the load-more module calls it again as the user scrolls. After a withdraw or redeem,
 * the shared reload callback toasts the server message, resets page to 1 and fetches again, so the
 * list shows the new state from the top.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.RecycleRecordAdapter;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.RecycleRecordResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.view.Navigation;

import okhttp3.Request;

/** The user's recycle applications, one page at a time; a row can be modified, withdrawn or redeemed. */
public class AccountRecycleRecordActivity extends BaseActivity {
    private RecycleRecordAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        // Reuses the recycle list layout; only the title set below differs.
        return R.layout.activity_account_recycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Navigation) findViewById(R.id.navigation)).setTitle("回收记录");
        RecyclerView rv = findViewById(R.id.rv);
        adapter = new RecycleRecordAdapter(R.layout.item_recycle_record, null);
        // Only these three child ids raise item-child clicks, so the final else always means
        // tv_redeem.
        adapter.addChildClickViewIds(R.id.tv_modify, R.id.tv_off, R.id.tv_redeem);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            RecycleRecordResult.CBean.ListsBean item = adapter.getItem(position);
            if (view.getId() == R.id.tv_modify) {
                startActivity(new Intent(this, AccountDetailActivity.class).putExtra("id", item.getId()).putExtra("gid", item.getGid()));
            } else if (view.getId() == R.id.tv_off) {
                NetWork.getInstance().requestDealsealOff(item.getId(), MyApplication.id, reload);
            } else {
                NetWork.getInstance().redeemRecycle(item.getId(), reload);
            }
        });
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        adapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    /**
     * Field initialisers run when the instance is constructed, before onCreate, so the click
     * listener never sees reload as null despite its place below.
     */
    private final ResultCallback<ABCResult> reload = new ResultCallback<ABCResult>() {
        @Override
        public void onError(Request request, Exception e) {
            netFailed(e);
        }

        @Override
        public void onResponse(ABCResult response) {
            toast(response.getB());
            page = 1;
            getData();
        }
    };

    private void getData() {
        NetWork.getInstance().getRecycleRecord(page, new ResultCallback<RecycleRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(RecycleRecordResult response) {
                // A missing C counts as a failed load and leaves page unchanged.
                if (response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the rows, which is how reload clears stale records; later pages
                // append.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                // page advances only after a good answer, so a failed page is requested again when
                // loading is retried.
                page++;
                // Example: with total_page 3, the answers for pages 1 and 2 call loadMoreComplete,
                // and page 3 gives now_page 3 >= 3, which ends loading.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
