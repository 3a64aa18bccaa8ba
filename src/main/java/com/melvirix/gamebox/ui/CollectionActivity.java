/*
 * Shows a game collection: its top info goes into the page binding and into a list header,
 * followed by its games loaded page by page. The collection id comes from the intent. Each getData
 * call shows a wait dialog, requests the current page, and dismisses the dialog on either outcome.
 * The page field advances only on a successful response, so a load-more failure or a tap on the
 * empty view retries the same page.
 */
package com.melvirix.gamebox.ui;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.HallGameAdapter;
import com.melvirix.gamebox.databinding.ActivityCollectionBinding;
import com.melvirix.gamebox.databinding.LayoutCollectionBinding;
import com.melvirix.gamebox.dialog.WaitDialog;
import com.melvirix.gamebox.domain.CollectionDetailResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

/**
 * 描述: 游戏合集页面
 */
public class CollectionActivity extends BaseDataBindingActivity<ActivityCollectionBinding> {


    private int page = 1;
    /**
     * Collection id read from the "id" extra; 0 when the extra is absent.
     */
    private int id = 0;
    private HallGameAdapter gameAdapter;

    /**
     * Replaced by a new dialog on every request; the callbacks dismiss whichever one is current.
     */
    private WaitDialog waitDialog;

    private LayoutCollectionBinding headerBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("id", 0);
        initRv();
        getData();
    }

    private void initRv() {
        gameAdapter = new HallGameAdapter();
        mBinding.rv.setAdapter(gameAdapter);
        // A tapped row opens its game with the row's id and false as the third argument.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(this, gameAdapter.getItem(position).getId(), false));

        // The header is inflated once here but added to the adapter only after the first page
        // arrives.
        headerBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_collection, (ViewGroup) mBinding.rv.getParent(), false));
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        gameAdapter.setEmptyView(R.layout.layout_empty);
        // Tapping the empty view requests the current page again.
        gameAdapter.getEmptyLayout().setOnClickListener(view -> {
            getData();
        });
    }

    private void getData() {
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        NetWork.getInstance().getCollectionDetail(id, page, new ResultCallback<CollectionDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().loadMoreFail();
                // The dialog is dismissed only if it is still showing.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }

            @Override
            public void onResponse(CollectionDetailResult response) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // A null response dismisses the dialog but leaves the list, page and load-more
                // state as they were.
                if(response!=null){
                    if (page == 1) {
                        mBinding.setData(response.getTop());
                        // The header is added only when the first page has games; with none, the
                        // page binding still gets the top info.
                        if (response.getLists().size() > 0) {
                            headerBinding.setData(response.getTop());
                            gameAdapter.addHeaderView(headerBinding.getRoot());
                        }
                        gameAdapter.setNewInstance(response.getLists());
                    } else {
                        // Later pages with no games add nothing, but page still advances and the
                        // end check still runs.
                        if(response.getLists().size()>0){
                            gameAdapter.addData(response.getLists());
                        }
                    }
                    page++;
                    if (response.getNow_page() >= response.getTotal_page()) {
                        gameAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        gameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }
}
