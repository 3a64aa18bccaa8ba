/*
 * Shows one traded game listing with a strip of other listings for the same game, and offers buy,
 * edit, take-down and help actions. init reads the listing id from the launching intent, prepares
 * the two-column adapter, then fetches the detail. getMoreData runs only after the detail arrives
 * and is bound, because it reads the game name and listing id from the bound data. That bound data
 * is the shared state: onClick ignores clicks until it is set, and every action reads its ids from
 * it. Tapping a related listing opens a new instance of this same screen.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealAdapter;
import com.melvirix.gamebox.databinding.ActivityDealDetail2Binding;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.DealBean;
import com.melvirix.gamebox.domain.DealDetail;
import com.melvirix.gamebox.fragment.DialogDealHowtouse;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//交易游戏商品详情页
public class DealDetailActivity2 extends BaseDataBindingActivity<ActivityDealDetail2Binding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_detail2;
    }


    /**
     * Listing id taken from the "id" extra and sent with the detail request.
     */
    String id;
    private DealAdapter dealAdapter;

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        // The adapter is set up before the detail request, because that reply leads to
        // getMoreData, which reads and fills dealAdapter.
        initMore();
        getData();
    }

    private void getData() {
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
                netFailed(e);
            }

            @Override
            public void onResponse(DealDetail response) {
                String statusText = "";
                // Maps the numeric status to a display string. Any code outside -2 to 3 leaves the
                // text empty.
                switch (response.getC().getTransaction_info().getStatus()) {
                    case -2:
                        statusText = getString(R.string.recycle_text9);
                        break;
                    case -1:
                        statusText = getString(R.string.recycle_text8);
                        break;
                    case 0:
                        statusText = getString(R.string.deal_text36);
                        break;
                    case 1:
                        statusText = getString(R.string.recycle_text7);
                        break;
                    case 2:
                        statusText = getString(R.string.recycle_text6);
                        break;
                    case 3:
                        statusText = getString(R.string.deal_text35);
                        break;
                }
                // The text is stored on the model before binding so the layout can show it with
                // the rest of the data.
                response.getC().getTransaction_info().setStatusText(statusText);

                mBinding.setData(response.getC());
                // Related listings are fetched only now, since getMoreData reads the game name and
                // the listing id from the data bound just above.
                getMoreData();
            }
        });
    }

    private void initMore() {
        mBinding.rvMore.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with no rows. Rows arrive only from getMoreData.
        dealAdapter = new DealAdapter(R.layout.item_deal_market, null);
        mBinding.rvMore.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DealDetailActivity2.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    private void getMoreData() {
        // Asks for the first page of listings for the same game. The two "0" arguments match what
        // DealMoreActivity sends for that game.
        NetWork.getInstance().requestDealList(mBinding.getData().getGameinfo().getGamename(),
                MyApplication.id, "0", "0", "1", new ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e(e.getMessage());
                        // On failure the related section is hidden rather than left half-filled.
                        mBinding.setMore(false);
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        // A is parsed as an integer. A value of zero or below hides the section.
                        int num = Integer.parseInt(response.getA());
                        if (num > 0) {
                            // The "more" link shows only when a second page exists to open in
                            // DealMoreActivity. For example, total_page 1 hides it and total_page
                            // 3 shows it.
                            if (response.getC().getTotal_page() > 1) {
                                mBinding.tvMore.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.tvMore.setVisibility(View.GONE);
                            }
                            List<DealBean.CBean.ListsBean> list = new ArrayList<>();
                            boolean inAdapter;
                            // drop the item currently shown from the "more" list
                            for (int i = 0; i < response.getC().getLists().size(); i++) {
                                if (response.getC().getLists().get(i).getId().equals(mBinding.getData().getTransaction_info().getId())) {
                                    // The removal is followed straight away by break, so shifted
                                    // indices are never read. Only the first match with the
                                    // current listing's id is dropped.
                                    response.getC().getLists().remove(i);
                                    break;
                                }
                            }
                            // Keeps only items whose id is not already in the adapter. For
                            // example, reply ids [5, 7] with the adapter holding [7] leave [5].
                            for (int i = 0; i < response.getC().getLists().size(); i++) {
                                inAdapter = false;
                                for (int j = 0; j < dealAdapter.getData().size(); j++) {
                                    if (response.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())) {
                                        inAdapter = true;
                                        break;
                                    }
                                }
                                if (inAdapter) {
                                    continue;
                                }
                                list.add(response.getC().getLists().get(i));
                            }
                            // The section shows only if something is left after both filters.
                            mBinding.setMore(list.size() > 0);
                            // Replaces the adapter rows with the filtered list rather than
                            // appending to them.
                            dealAdapter.setNewInstance(list);
                        } else {
                            mBinding.setMore(false);
                        }
                    }
                });
    }

    private void modify() {
        // Hands the current listing id to the sell screen's modify entry point.
        DealSellActivity.startSelfModify(mContext, mBinding.getData().getTransaction_info().getId());
    }

    private void offShelf() {
        NetWork.getInstance().requestDealsealOff(mBinding.getData().getTransaction_info().getId(), MyApplication.id, new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(ABCResult response) {
                toast(response.getB());
                // The server message is toasted in every case. Only a non-negative A closes this
                // screen.
                if (Integer.parseInt(response.getA()) >= 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks before the detail has loaded are ignored, because every branch reads the bound
        // data.
        if (mBinding.getData() == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.cl_game) {
            Util.skipGame(this, mBinding.getData().getGameinfo().getId(), false);
        } else if (viewId == R.id.tv_more) {
            Intent intent = new Intent(this, DealMoreActivity.class);
            intent.putExtra("game", mBinding.getData().getGameinfo().getGamename());
            startActivity(intent);
        } else if (viewId == R.id.btn_buy) {
            // Buying needs a logged-in user. Otherwise only the login screen opens.
            if (!MyApplication.isLogined) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                Intent intent = new Intent(this, DealPayActivity.class);
                intent.putExtra("DEAL_ID", mBinding.getData().getTransaction_info().getId());
                // Reads index 0 of the picture list, so the listing is expected to carry at least
                // one picture.
                intent.putExtra("DEAL_PIC", mBinding.getData().getTransaction_info().getPic().get(0));
                intent.putExtra("DEAL_GAMENAME", mBinding.getData().getGameinfo().getGamename());
                intent.putExtra("DEAL_TITLE", mBinding.getData().getTransaction_info().getTitle());
                intent.putExtra("DEAL_DESC", mBinding.getData().getTransaction_info().getDescribe());
                intent.putExtra("DEAL_PRICE", mBinding.getData().getTransaction_info().getPrices());
                // Request code 200 is the value onActivityResult checks.
                startActivityForResult(intent, 200);
            }
        } else if (viewId == R.id.btn_modify) {
            modify();
        } else if (viewId == R.id.btn_offset) {
            offShelf();
        } else if (viewId == R.id.btn_tips) {
            DialogDealHowtouse.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the pay screen closes this page, whatever the result code.
        if (requestCode == 200) {
            finish();
        }
    }
}
