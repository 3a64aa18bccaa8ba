/*
 * One activity serves two screens, chosen by whether the intent carries an id extra. Without it,
 * the activity inflates a plain list, fetches the treasure rounds and shows each as two text
 * lines; tapping a row reopens this activity with that row's id. With it, the activity inflates
 * the detail layout and pages between a current-round fragment and a past-rounds fragment under
 * tabs. getLayoutId and onCreate test the same extra, so the inflated layout always matches the
 * setup that runs.
 */
package com.melvirix.gamebox.ui.treasure;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.fragment.BaseFragmentAdapter;
import com.melvirix.gamebox.fragment.CoinTreasureNowFragment;
import com.melvirix.gamebox.fragment.CoinTreeasureHistoryFragment;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseActivity;
import com.melvirix.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

/** 宝箱抽奖：无 "id" 时列出各期夺宝，带 "id" 时显示该夺宝的本期参与和往期记录 */
public class IndexActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The chosen layout must hold the views the matching setup looks up: vp and tab for the
        // detail, navigation and rv for the list.
        return getIntent().hasExtra("id") ? R.layout.activity_treasure_detail : R.layout.activity_rv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersion(true);
        if (getIntent().hasExtra("id")) initDetail();
        else initList();
    }

    private void initDetail() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        adapter.addFragment(new CoinTreasureNowFragment());
        adapter.addFragment(new CoinTreeasureHistoryFragment());
        // The titles follow the order the fragments were added: the current round first, then the
        // past rounds.
        adapter.setTitle(new String[]{"本期参与", "往期揭晓"});
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(vp);
    }

    private void initList() {
        ((Navigation) findViewById(R.id.navigation)).setTitle("宝箱抽奖");
        // Uses the platform's two-line list item. text1 shows the name and round, and text2 shows
        // the cost per entry and the entry count; for example gold 10, num 35 and total 100 read
        // 每次10金币，已参与35/100人次.
        BaseQuickAdapter<TreasureResult.Treasure, BaseViewHolder> adapter = new BaseQuickAdapter<TreasureResult.Treasure, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, TreasureResult.Treasure item) {
                helper.setText(android.R.id.text1, item.name + "  第" + item.qishu + "期")
                        .setText(android.R.id.text2, "每次" + item.gold + "金币，已参与" + item.num + "/" + item.total + "人次");
            }
        };
        ((RecyclerView) findViewById(R.id.rv)).setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, IndexActivity.class).putExtra("id", adapter.getItem(position).id)));
        NetWork.getInstance().getTreasureList(new ResultCallback<TreasureResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(TreasureResult response) {
                // The whole list from response.c replaces the adapter's data; this class reads
                // TreasureResult's private fields directly, which Java allows between nested
                // classes.
                adapter.setNewInstance(response.c);
            }
        });
    }

    /**
     * Parsed reply of the treasure list request. It has no accessors, and this activity reads its
     * fields directly.
     */
    public static class TreasureResult {
        private List<Treasure> c;

        static class Treasure {
            private int id;
            private String name;
            /**
             * Shown inside 第…期 in the row's first line.
             */
            private String qishu;
            private int gold;
            private int num;
            private int total;
        }
    }
}
