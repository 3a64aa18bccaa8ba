/*
 * Shows a paged game list filtered by edition, sort order and type, where edition and sort are
 * chosen from dropdown popups. init reads the type name and an edition index from the arguments,
 * builds both lists, then requests types and the first page of games. getType fills and highlights
 * the type row, and getGame loads the page held in page, either replacing or appending. Every
 * filter change restarts the list through getNewGames, which resets page to 1. editionPosition is
 * used directly as an index into both editionText and editionCode.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.HallTypeAdapter;
import com.melvirix.gamebox.adapter.HallVideoGameAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentGameHallOldBinding;
import com.melvirix.gamebox.dialog.WaitDialog;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameTypeResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.LookUpActivity;
import com.melvirix.gamebox.ui.RankActivity;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.HallGameSelectPopup;

import okhttp3.Request;

public class GameHallFragmentOld extends BaseFragment<FragmentGameHallOldBinding> implements View.OnClickListener {

    private String[] editionText;
    private String typeName;
    private int page = 1;
    private String order = "1";
    private int editionPosition = 0;
    private HallVideoGameAdapter gameAdapter;
    private HallTypeAdapter typeAdapter;
    private WaitDialog waitDialog;

    public static GameHallFragmentOld newInstance(String type, int position) {
        Bundle args = new Bundle();
        args.putString("gameType", type);
        args.putInt("position", position);
        GameHallFragmentOld fragment = new GameHallFragmentOld();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Three labels are indexed by editionPosition, so the position passed in the arguments
        // must be 0, 1 or 2.
        editionText = new String[]{getString(R.string.edition_0), getString(R.string.edition_1), getString(R.string.edition_2)};
        mBinding.setClickListener(this);
        typeName = getArguments().getString("gameType");
        editionPosition = getArguments().getInt("position", 0);
        mBinding.tvEdition.setText(editionText[editionPosition]);
        initType();
        initGame();
        getType();
        getGame();
    }

    private void initGame() {
        // Pull-to-refresh restarts from page 1, while load-more calls getGame with the page
        // already advanced by the last response.
        mBinding.refresh.setOnRefreshListener(this::getNewGames);
        gameAdapter = new HallVideoGameAdapter();
        mBinding.rvGame.setAdapter(gameAdapter);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGame);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        // The flag passed to skipGame is true only when the current edition's editionCode is 3.
        gameAdapter.setOnItemClickListener((adapter, view, i) ->
                Util.skipGame(getAttachActivity(), gameAdapter.getItem(i).getId(),
                        editionCode[editionPosition] == 3));
    }

    private void initType() {
        // Only null is replaced; an empty name is turned into all games in getType.
        if (typeName == null) typeName = "全部游戏";
        typeAdapter = new HallTypeAdapter(1111);
        mBinding.rvType.setAdapter(typeAdapter);
        // Highlights the tapped type, makes its name the filter and reloads from page 1.
        typeAdapter.setOnItemClickListener((adapter, view, i) ->{
            typeAdapter.select(i);
            typeName = typeAdapter.getItem(i).getName();
            getNewGames();
        });
    }

    private void getGame() {
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        // The edition code comes from editionCode at editionPosition, sent as a string together
        // with page, order and typeName.
        NetWork.getInstance().getAllGameData(editionCode[editionPosition] + "", page, order, typeName, new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // Stops the refresh spinner and closes the wait dialog, so the screen does not
                // stay blocked after a failed request.
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
            }

            @Override
            public void onResponse(AllGameResult response) {
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                // A null response leaves page unchanged.
                if (response == null) return;
                // Page 1 replaces the data and gives its first item item type 1; later non-empty
                // pages are appended.
                if (page == 1) {
                    if (response.getLists().size() > 0)
                        response.getLists().get(0).setItemType(1);
                    gameAdapter.setNewInstance(response.getLists());
                } else if (response.getLists().size() > 0)
                    gameAdapter.addData(response.getLists());
                // Advanced only after a response, so the next load-more requests the following
                // page.
                page++;
                // Ends load-more once now_page reaches total_page; otherwise completes it so more
                // can be loaded.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void getType() {
        NetWork.getInstance().getGameTypeAll(new ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                // Clears every entry's selected flag, so the select call below decides the only
                // highlight.
                for (GameTypeResult.CBean cBean : response.getC())
                    cBean.setSelected(false);
                typeAdapter.setNewInstance(response.getC());
                // If typeName matches no entry, index 0 is highlighted and typeName is kept.
                int position = 0;
                if (!TextUtils.isEmpty(typeName)) {
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        if (typeAdapter.getItem(i).getName().equals(typeName)) {
                            position = i;
                            break;
                        }
                    }
                } else {
                    typeName = "全部游戏";
                }
                typeAdapter.select(position);
            }
        });
    }

    /**
     * Resetting page makes getGame take the replace branch; clearing the data removes rows from
     * the previous filter.
     */
    private void getNewGames() {
        page = 1;
        gameAdapter.setNewInstance(null);
        getGame();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Util.skip(getAttachActivity(), LookUpActivity.class);
                break;
            case R.id.tv_edition:
                // The label shows a selected state while its popup is open, and the sort label is
                // cleared. The dismiss listener below resets the label when the popup closes
                // without a choice.
                mBinding.tvEdition.setSelected(!mBinding.tvEdition.isSelected());
                mBinding.tvSort.setSelected(false);
                // Popup type 0 opens with the current edition index. A choice stores the new
                // index, updates the label, reloads the types and restarts the list.
                new HallGameSelectPopup(getAttachActivity(), 0, editionPosition)
                        .setListener((position, s) -> {
                            editionPosition = position;
                            mBinding.tvEdition.setText(editionText[editionPosition]);
                            mBinding.tvEdition.setSelected(false);
                            getType();
                            getNewGames();
                        }).addOnDismissListener(window -> mBinding.tvEdition.setSelected(false))
                        .setWidth(mBinding.bgType.getWidth())
                        .showAsDropDown(mBinding.tvEdition);
                break;
            case R.id.tv_sort:
                mBinding.tvSort.setSelected(!mBinding.tvSort.isSelected());
                mBinding.tvEdition.setSelected(false);
                // Opens with the zero-based sort index; order "3" opens with index 2. The choice i
                // is stored as i + 1, and its text s becomes the label.
                new HallGameSelectPopup(getAttachActivity(), HallGameSelectPopup.POPUP_SORT, Integer.parseInt(order) - 1)
                        .setListener((i, s) -> {
                            order = String.valueOf(i + 1);
                            mBinding.tvSort.setText(s);
                            mBinding.tvSort.setSelected(false);
                            // The types are reloaded on a sort change too; typeName is kept, so
                            // the highlight is matched again by name.
                            getType();
                            getNewGames();
                        }).addOnDismissListener(window -> mBinding.tvSort.setSelected(false))
                        .setWidth(mBinding.bgType.getWidth())
                        .showAsDropDown(mBinding.tvSort);
                break;
            case R.id.iv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // Passes the edition index, the same value used to index editionCode.
                intent.putExtra("position", editionPosition);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall_old;
    }
}
