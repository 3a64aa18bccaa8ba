/*
 * Shows the user's rebates in two tabs: tab position 0 lists entries that can be applied for,
 * position 1 lists past applications with their status. The selected tab index is both the request
 * parameter for getRebateData and the item type stamped on each returned row. That type picks the
 * row layout and what a tap does. Every tab change reloads the list, and a reply for a tab no
 * longer selected is ignored, so a slow response can't overwrite the current one.
 */
package com.melvirix.gamebox.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityRebateBinding;
import com.melvirix.gamebox.domain.RebateResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import okhttp3.Request;

public class RebateActivity extends BaseDataBindingActivity<ActivityRebateBinding> {


    /**
     * Built with no data in initRv; getData replaces its list on each load.
     */
    private RebateAdapter rebateAdapter;

    @Override
    protected void init() {
        // initRv must run before getData, because the load callbacks use rebateAdapter.
        initRv();
        Util.initWancmsTab(mBinding.tabLayoutEvent);
        mBinding.tabLayoutEvent.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection triggers a load; tapping the current tab again does
                // nothing.
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getData();
    }


    private void initRv() {
        rebateAdapter = new RebateAdapter(null);
        mBinding.rv.setAdapter(rebateAdapter);

        // Type 0 rows open RebateInfoActivity with date, gid, addition, user amount, game name and
        // h5. Type 1 rows open it only when state is "-1", passing time, money and ext_pt as well;
        // other record rows don't react.
        rebateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (rebateAdapter.getItem(position)
                    .getItemType() == 0) {
                RebateInfoActivity.startSelf(mContext, MyApplication.username, rebateAdapter.getData()
                                .get(position)
                                .getDate(),
                        rebateAdapter.getData()
                                .get(position)
                                .getGid(),
                        rebateAdapter.getData()
                                .get(position)
                                .getAddition(),
                        rebateAdapter.getData()
                                .get(position)
                                .getUser_amount(),
                        rebateAdapter.getData()
                                .get(position)
                                .getGamename(), rebateAdapter.getData()
                                .get(position)
                                .getH5());
            } else if (rebateAdapter.getItem(position)
                    .getItemType() == 1) {
                if ("-1".equals(rebateAdapter.getData()
                        .get(position)
                        .getState())) {
                    RebateInfoActivity.startSelf(mContext, MyApplication.username, rebateAdapter.getData()
                                    .get(position)
                                    .getTime(),
                            rebateAdapter.getData()
                                    .get(position)
                                    .getGid(),
                            rebateAdapter.getData()
                                    .get(position)
                                    .getAddition(),
                            rebateAdapter.getData()
                                    .get(position)
                                    .getMoney(),
                            rebateAdapter.getData()
                                    .get(position)
                                    .getGamename(), rebateAdapter.getData()
                                    .get(position)
                                    .getExt_pt(),
                            rebateAdapter.getData()
                                    .get(position)
                                    .getH5());
                }
            }
        });
        // Child clicks fire only for registered ids, so tv_copy is registered here; it copies the
        // row's ext_pt to the clipboard.
        rebateAdapter.addChildClickViewIds(R.id.tv_copy);
        rebateAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.tv_copy) {
                Util.copyString(mContext, rebateAdapter.getItem(position)
                        .getExt_pt());
            }
        }));
        // Shown when setNewInstance(null) or an empty list leaves no rows.
        rebateAdapter.setEmptyView(R.layout.layout_empty);
    }


    /**
     * Maps item type 0 to the apply layout and type 1 to the record layout; no other type has a
     * layout registered.
     */
    class RebateAdapter extends BaseMultiItemQuickAdapter<RebateResult.CBean, BaseViewHolder> {

        RebateAdapter(List<RebateResult.CBean> data) {
            super(data);
            addItemType(0, R.layout.item_rebate_apply);
            addItemType(1, R.layout.item_rebate_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, RebateResult.CBean item) {
            switch (helper.getItemViewType()) {
                case 0:
                    helper.setText(R.id.text_rebate_game_name, item.getGamename())
                            .setText(R.id.text_rebate_money, item.getUser_amount())
                            .setText(R.id.text_rebate_time, item.getDate());
                    break;
                case 1:
                    // Record rows show money and uptime, and the notice row appears only when
                    // ext_pt is non-empty. The status is first set to the raw state text and reset
                    // to grey. It is then replaced for the codes -1, 0, 1 and 2, so any other code
                    // stays shown as sent.
                    helper.setText(R.id.text_rebate_game_name, item.getGamename())
                            .setText(R.id.text_rebate_money, item.getMoney())
                            .setText(R.id.text_rebate_time, item.getUptime())
                            .setText(R.id.text_apply_status, item.getState())
                            .setGone(R.id.ll_notice, TextUtils.isEmpty(item.getExt_pt()))
                            .setText(R.id.tv_notice, String.format(getString(R.string.rebate_text5), item.getExt_pt()));
                    // Only a rejection is red; a recycled row takes the usual colour back.
                    helper.setTextColor(R.id.text_apply_status, Color.parseColor("#666666"));
                    // "-1" maps to rebate_status4 in red; "0" to rebate_status2, "1" to
                    // rebate_status1 and "2" to rebate_status3.
                    if ("-1".equals(item.getState())) {
                        helper.setText(R.id.text_apply_status, R.string.rebate_status4);
                        ((TextView) helper.getView(R.id.text_apply_status)).setTextColor(Color.parseColor("#e21242"));
                    } else if ("0".equals(item.getState())) {
                        helper.setText(R.id.text_apply_status, R.string.rebate_status2);
                    } else if ("1".equals(item.getState())) {
                        helper.setText(R.id.text_apply_status, R.string.rebate_status1);
                    } else if ("2".equals(item.getState())) {
                        helper.setText(R.id.text_apply_status, R.string.rebate_status3);
                    }
                    break;
                default:
            }
            // Both row types load the game icon, with the placeholder shown while loading and when
            // loading fails.
            Glide.with(getContext())
                    .load(item.getImage())
                    .apply((new RequestOptions().error(R.drawable.ic_placeholder)).placeholder(R.drawable.ic_placeholder))
                    .into((ImageView) helper.getView(R.id.game_icon));
        }
    }

    private void getData() {
        // The tab is captured when the request starts so the callbacks can tell whether the user
        // has switched away.
        final int tab = mBinding.tabLayoutEvent.getSelectedTabPosition();
        NetWork.getInstance()
                .getRebateData(tab, new ResultCallback<RebateResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On error the list is emptied only if the same tab is still selected.
                        if (tab == mBinding.tabLayoutEvent.getSelectedTabPosition()) rebateAdapter.setNewInstance(null);
                    }

                    @Override
                    public void onResponse(RebateResult response) {
                        // A reply for a tab left meanwhile is dropped; the new tab's request fills
                        // the list.
                        if (tab != mBinding.tabLayoutEvent.getSelectedTabPosition()) return;
                        // A null C clears the rows, which brings up the empty view.
                        if (response.getC() == null) {
                            rebateAdapter.setNewInstance(null);
                            return;
                        }

                        for (RebateResult.CBean cBean : response.getC()) {
                            // After the check above, the current position equals tab, so each row
                            // gets type 0 or 1 to match the tab it was fetched for.
                            cBean.setItemType(mBinding.tabLayoutEvent.getSelectedTabPosition());
                        }
                        rebateAdapter.setNewInstance(response.getC());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate;
    }
}
