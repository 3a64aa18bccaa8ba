/*
 * Lists the user's coupon records under a tab bar, page by page, with the selected tab choosing
 * the record type sent to the server. Selecting a tab resets pagecode to 1, derives type from the
 * tab position and fetches. Page 1 replaces the adapter's rows, and later pages are appended. The
 * shared type field also picks row backgrounds in the adapter and decides whether tapping a row
 * opens its game. Each request remembers the type it was sent with, so a reply that arrives after
 * the user has switched tabs is ignored.
 */
package com.melvirix.gamebox.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CouponMyRecordResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import okhttp3.Request;

public class MyCouponRecordActivity extends Activity {
    private TabLayout my_tab;

    private RecyclerView list;
    private ListAdapter listAdapter;

    /**
     * Record type sent to the server; it starts at 1, the value the tab formula gives for position
     * 0.
     */
    private int type = 1;
    private int pagecode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counpon_my_record);
        ImmersionBar.with(this).statusBarColor(R.color.toolbarcolor).statusBarDarkFont(true, 0.0f).init();

        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        my_tab = findViewById(R.id.my_tab);
        Util.initWancmsTab(my_tab);
        my_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting to page 1 makes the next reply replace the list instead of appending
                // to the previous tab's rows.
                pagecode = 1;
                // Maps tab position to type: position 0 gives |0-1| = 1, position 1 gives 0, and
                // position 2 gives 1.
                type = Math.abs(tab.getPosition() - 1);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(null);
        list.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row opens its game only when the type is not 0 and the record has a non-zero gid;
            // otherwise a tap does nothing.
            if (type != 0 && listAdapter.getItem(position).getGid() != 0) {
                Util.skipGame(this, listAdapter.getItem(position).getGid() + "", false);
            }
        });

        // The empty layout is shown whenever the adapter holds no rows, for example when page 1
        // comes back with an empty list.
        listAdapter.setEmptyView(R.layout.layout_empty);

        getData();
    }

    private void getData() {
        // Captures the type at the moment of the request so the reply can be matched against the
        // tab that is current when it arrives.
        final int requestType = type;
        NetWork.getInstance().GetMyCouponRecord(pagecode, type, new ResultCallback<CouponMyRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CouponMyRecordResult response) {
                // A reply for a tab left meanwhile is dropped; the new tab's request fills the list.
                if (requestType != type) return;
                if (response != null) {
                    // Page 1 replaces every row, which clears the old tab's records after a
                    // switch; later pages are appended only when they carry items.
                    if (pagecode == 1) {
                        listAdapter.setNewData(response.getLists());
                    } else {
                        if (response.getLists() != null && response.getLists().size() > 0) {
                            listAdapter.addData(response.getLists());
                        }
                    }
                    // Advances even when a later page came back empty; the now_page/total_page
                    // check below decides whether more loading is offered.
                    pagecode++;
                    // Using >= also ends loading when the server reports a page past the total, so
                    // both now 2 of 2 and now 3 of 2 stop further loading.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A null reply counts as a failed load and leaves pagecode where it was.
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CouponMyRecordResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter(List<CouponMyRecordResult.ListsBean> data) {
            super(R.layout.discount_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponMyRecordResult.ListsBean item) {
            // Background choice: type 0 always uses bg3; for other types, records with gid 0 use
            // bg2 and records tied to a game use bg1.
            if (type == 0) {
                helper.setBackgroundResource(R.id.li1, R.mipmap.wancms_discount_item_bg3);
            } else {
                if (item.getGid() == 0) {
                    helper.setBackgroundResource(R.id.li1, R.mipmap.wancms_discount_item_bg2);
                } else {
                    helper.setBackgroundResource(R.id.li1, R.mipmap.wancms_discount_item_bg1);
                }
            }

            helper.setText(R.id.coupon_number, item.getCoupon_money() + "");
            // The pay amount is inserted into the coupon_text1 format string.
            helper.setText(R.id.need_number, String.format(getString(R.string.coupon_text1), item.getPay_money() + ""));
            helper.setText(R.id.discount_name, item.getCoupon_name());
            helper.setText(R.id.endtime, item.getTime());
            helper.setText(R.id.game_name, String.format(getString(R.string.coupon_text2), item.getGamename()));
        }

    }
}
