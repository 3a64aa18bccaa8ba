/*
 * Shows a list of game server openings for the category picked in a tab strip. Each tab selection
 * clears the list and calls getData. getData shows a wait dialog, requests page 1 for the type
 * mapped from the tab position, and flattens the reply into one list for the section adapter: a
 * time row, then that server's game rows, repeated for each server. On the first tab the list then
 * scrolls to the first row built for a server with code "1". Tapping a game row opens that game.
 */
package com.melvirix.gamebox.fragment;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentServerBinding;
import com.melvirix.gamebox.dialog.WaitDialog;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.domain.ServerList;
import com.melvirix.gamebox.domain.ServiceListResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 开服信息
 */
public class ServerFragment extends BaseFragment<FragmentServerBinding> {

    /**
     * Every request asks for page 1; nothing here pages further.
     */
    private final int page = 1;

    /**
     * Request type per tab, indexed by the selected tab position: tab 0 sends 3, tab 1 sends 2 and
     * tab 2 sends 4. Its length must cover the tab count.
     */
    private final int[] types = {3, 2, 4};

    private ServerAdapter serverAdapter;
    /**
     * Holds the dialog of the latest request; getData replaces it each time, and both callbacks
     * dismiss it only while it is showing.
     */
    private WaitDialog waitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server;
    }

    @Override
    protected void init() {
        //沉浸式状态栏
        setViewFitsSystemWindowsL(mBinding.title);

        Util.initWancmsTab(mBinding.tab, 15, 15);
        // initRv must run before getData, because the request callbacks write into serverAdapter,
        // which initRv creates.
        initRv();
        getData();
    }

    private void initRv() {
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the empty view and the old rows first, so the previous tab's data is not
                // shown while the new request is pending.
                serverAdapter.removeEmptyView();
                serverAdapter.setNewInstance(null);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts with no data; rows arrive later through setNewInstance.
        serverAdapter = new ServerAdapter(null);
        mBinding.rv.setAdapter(serverAdapter);

        serverAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows with a null game are ignored, so only game rows open the game page.
            if (serverAdapter.getItem(position).getGame() != null) {
                Util.skipGame(getAttachActivity(), serverAdapter.getItem(position).getGame());
            }
        });
    }

    private void getData() {
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        NetWork.getInstance().getServiceList(page, types[mBinding.tab.getSelectedTabPosition()], new ResultCallback<ServiceListResult>() {
            @Override
            public void onError(Request request, Exception error) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(error.getLocalizedMessage());

                // On failure only the empty view is set; any rows already in the adapter stay.
                serverAdapter.setEmptyView(R.layout.layout_empty);
            }

            @Override
            public void onResponse(ServiceListResult response) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                List<ServerList> list = new ArrayList<>();
                for (ServiceListResult.Server s : response.getServer()) {
                    // Code "1" builds the time row with the extra true argument, and the scroll
                    // below looks for the first row whose isTime is true. Other codes use the
                    // two-argument form.
                    if (s.getCode().equals("1")) {
                        list.add(new ServerList(true, s.getStartTime(), true));
                    } else {
                        list.add(new ServerList(true, s.getStartTime()));
                    }
                    // Each server's games follow its time row, so the flat list reads time, games,
                    // time, games.
                    for (GameBean g : s.getGame()) {
                        list.add(new ServerList(g));
                    }
                }
                serverAdapter.setNewInstance(list);
                if (list.size() == 0) {
                    serverAdapter.setEmptyView(R.layout.layout_empty);
                }

                // Example: server A (code "0", two games) and server B (code "1") give the rows
                // A-time, game, game, B-time. If only B's row reports isTime, tab 0 scrolls to
                // index 3, and the return stops at the first match.
                if (mBinding.tab.getSelectedTabPosition() == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isTime()) {
                            mBinding.rv.scrollToPosition(i);
                            return;
                        }
                    }
                }

            }
        });
    }

    class ServerAdapter extends BaseSectionQuickAdapter<ServerList, BaseViewHolder> {

        public ServerAdapter( List<ServerList> data) {
            // Time rows use item_server_time through convertHeader; game rows use item_server
            // through convert.
            super(R.layout.item_server_time, R.layout.item_server, data);
        }


        @Override
        protected void convertHeader(BaseViewHolder helper, ServerList item) {
            helper.setText(R.id.tv_time, item.getTime());
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerList item) {
            // Reads the game fields directly and loads the picture with ic_placeholder as the
            // fallback drawable.
            DataBindingHelper.setImg(helper.getView(R.id.iv_game), item.getGame().getPic1(), getAttachActivity().getDrawable(R.drawable.ic_placeholder), 0, false);
            helper.setText(R.id.tv_game, item.getGame().getGamename())
                    .setText(R.id.tv_type, item.getGame().getTypeword())
                    .setText(R.id.tv_server_name, item.getGame().getServername());
        }
    }
}
