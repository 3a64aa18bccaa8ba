/*
 * Shows the user's complaints as a paged vertical list. onCreate builds the list and asks for page
 * 1. Each page that arrives is appended to the shared datas list, which the adapter also holds,
 * and pagecode is then advanced. The adapter's load-more callback asks for the following page
 * until the server reports the last page or sends an empty one. An error marks the load as failed
 * and leaves pagecode unchanged, so the next load-more asks for the same page again.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.MyComplaintResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.view.Navigation;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MyComplaintActivity extends AppCompatActivity {


    private RecyclerView complaint_list;
    private ListAdapter adapter;
    /**
     * Next page to request, counted from 1; it only moves forward after a non-empty page has been
     * appended.
     */
    private int pagecode = 1;
    /**
     * This same list instance is given to the adapter in initview, so addAll here followed by
     * notifyDataSetChanged is how new rows appear; assigning a new list would leave the adapter
     * showing the old one.
     */
    private final List<MyComplaintResult.ListsBean> datas = new ArrayList<>();
    /**
     * Set once the page just loaded is the last one; the load-more listener then returns without
     * sending a request.
     */
    private boolean isOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_complaint);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).init();
        initview();
        getdata();

    }

    public void initview() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        complaint_list = findViewById(R.id.complaint_list);
        complaint_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ListAdapter(datas);
        complaint_list.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isOver)
                    return;
                // The page number went up with the last page that arrived, so this call asks for
                // the next page.
                getdata();
            }
        });
    }

    public void getdata() {
        // The page number is sent as text, so pagecode 3 goes out as "3".
        NetWork.getInstance().getMyComplaintDatas(pagecode + "", new ResultCallback<MyComplaintResult>() {
            @Override
            public void onResponse(MyComplaintResult response) {
                // A null or empty page leaves the list unchanged and ends the loading.
                if (response == null || response.getLists() == null || response.getLists().size() == 0) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                datas.addAll(response.getLists());
                pagecode++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
                // Exact equality with the reported total: with total_page 3, loading now_page 3
                // sets isOver and ends loading, while now_page 2 leaves more loading possible.
                if (response.getNow_page() == response.getTotal_page()) {
                    isOver = true;
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // pagecode was not advanced, so a later load-more asks for this same page again.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<MyComplaintResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public ListAdapter(List<MyComplaintResult.ListsBean> data) {
            super(R.layout.my_complaint_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyComplaintResult.ListsBean item) {
            // Each label is a string resource prefix followed directly by the item's field value.
            helper.setText(R.id.problem, getString(R.string.promble_text27) + item.getDescription());
            helper.setText(R.id.result, getString(R.string.promble_text28) + item.getRemarks());
            helper.setText(R.id.gamename, getString(R.string.promble_text29) + item.getGamename());
            helper.setText(R.id.start_time, getString(R.string.promble_text30) + item.getAddtime());
        }
    }

}
