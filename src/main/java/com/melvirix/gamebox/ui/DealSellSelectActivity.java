/*
 * Lets the user pick one of their games and then one of their xiaohao for that game, and hands
 * both back to the calling screen as an activity result. One layout holds two panels that
 * showViews swaps between: a paginated game list filled by requestGame, and an account list filled
 * by requestXiaohao. Tapping a game stores its gid, name and picture in fields, fetches that
 * game's accounts and switches to the account panel, which reads those fields for its header.
 * Tapping an account toggles the selection and arms or disarms the confirm button, whose click
 * packs the stored fields into the result intent.
 */
package com.melvirix.gamebox.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.DealSellGameAdapter;
import com.melvirix.gamebox.adapter.DealsellXiaohaoAdapter;
import com.melvirix.gamebox.domain.DealsellGame;
import com.melvirix.gamebox.domain.DealsellXiaohao;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealSellSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Panel selectors for showViews; any value other than TYPE_GAME shows the account panel.
     */
    private static final int TYPE_GAME = 1;
    private static final int TYPE_XIAO = 2;

    /**
     * Extra keys of the result intent built in onClick, so the caller reads the chosen game and
     * account with these names.
     */
    public static final String GAME_ID = "gameid";
    public static final String GAME_NAME = "gamename";
    public static final String XIAOHAO_ID = "xiaohaoid";
    public static final String XIAOHAO_NAME = "xiaohaoname";

    private LinearLayout layoutGame;
    private LinearLayout layoutXiaohao;
    private Button btnSure;

    private DealSellGameAdapter adapterGame;
    private DealsellXiaohaoAdapter adapterXiaohao;
    private List<DealsellXiaohao.ListsBean> mDataXiaohao;
    private ImageView imageGame;
    private TextView textGame;
    private Navigation navigation;
    private RecyclerView recyclerViewGameSelect;
    private RecyclerView recyclerViewXiaohaoSelect;
    /**
     * Next game page to request: page 1 replaces the list, later pages append, and it only
     * advances after a successful response.
     */
    private int page = 1;

    private String gameGid, gameName, gamePic;
    /**
     * Both start empty, and the empty string means no account is chosen; the click handler
     * compares against it to toggle.
     */
    private String xiaohaoId = "", xiaohaoName = "";

    /**
     * Uses startActivityForResult, so the caller gets the selection in onActivityResult under the
     * request code it passed.
     */
    public static void startSelf(Activity activity, int request_code) {
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), DealSellSelectActivity.class), request_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_sell_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APPUtil.settoolbar(getWindow(), this);
        // The list must exist before initViews, because the account adapter is built on this same
        // list and requestXiaohao fills it in place.
        mDataXiaohao = new ArrayList<>();
        initViews();
        // Start on the game panel and load its first page.
        showViews(TYPE_GAME);
        requestGame();
    }

    private void initViews() {
        navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setBackClickListener(this);

        layoutGame = findViewById(R.id.layout_game_select);
        // Built with no data; the first requestGame response fills it via setNewInstance.
        adapterGame = new DealSellGameAdapter(R.layout.item_deal_sell_game, null);

        // The three fields must be set before showViews(TYPE_XIAO), which loads gamePic and shows
        // gameName in the account panel header.
        adapterGame.setOnItemClickListener((adapter, view, position) -> {
            gameGid = adapterGame.getItem(position).getGid();
            gameName = adapterGame.getItem(position).getGamename();
            gamePic = adapterGame.getItem(position).getPic();
            requestXiaohao(gameGid);
            showViews(TYPE_XIAO);
        });

        // Scrolling to the end asks for the page held in page, which the previous success already
        // advanced.
        adapterGame.getLoadMoreModule().setOnLoadMoreListener(() -> requestGame());
        recyclerViewGameSelect = findViewById(R.id.recycler_game_select);
        recyclerViewGameSelect.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGameSelect.setAdapter(adapterGame);
        layoutXiaohao = findViewById(R.id.layout_xiaohao_select);


        adapterXiaohao = new DealsellXiaohaoAdapter(R.layout.item_deal_sell_xiaohao, mDataXiaohao);
        // Tapping the selected account again clears the choice, tapping another replaces it; e.g.
        // tap "a" selects "a", tap "a" again resets both fields to "".
        adapterXiaohao.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String xiaohao_id = mDataXiaohao.get(position).getXiaohao_id();
                if (xiaohaoId.equals(xiaohao_id)) {
                    xiaohaoId = "";
                    xiaohaoName = "";
                } else {
                    xiaohaoId = xiaohao_id;
                    xiaohaoName = mDataXiaohao.get(position).getNickname();
                }
                // The adapter is told which id to mark and fully redrawn, so the previous mark
                // disappears too.
                adapterXiaohao.setCheckXiaohao(xiaohaoId);
                adapterXiaohao.notifyDataSetChanged();
                // The confirm button is armed by attaching this activity as its click listener and
                // disarmed by removing it, with grey or primary tint showing which.
                if (xiaohaoId.equals("")) {
                    btnSure.setOnClickListener(null);
                    btnSure.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                } else {
                    btnSure.setOnClickListener(DealSellSelectActivity.this);
                    btnSure.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                }
            }
        });
        recyclerViewXiaohaoSelect = findViewById(R.id.recycler_xiaohao_select);
        recyclerViewXiaohaoSelect.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewXiaohaoSelect.setAdapter(adapterXiaohao);

        imageGame = findViewById(R.id.image_game);
        textGame = findViewById(R.id.text_game);
        // Looked up last; it is only touched from click handlers and the account branch of
        // showViews, which run after initViews returns.
        btnSure = findViewById(R.id.btn_sure);
    }

    private void showViews(int type) {
        if (type == TYPE_GAME) {
            navigation.setTitle("选择游戏");
            layoutGame.setVisibility(View.VISIBLE);
            layoutXiaohao.setVisibility(View.GONE);
        } else {
            navigation.setTitle("我要卖号");
            layoutGame.setVisibility(View.GONE);
            layoutXiaohao.setVisibility(View.VISIBLE);
            // The account branch shows the game picture with a placeholder while loading or on
            // error, and resets the confirm button to grey with no listener.
            RequestOptions requestOptions=new RequestOptions().error(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder);
            Glide.with(this).load(gamePic).apply(requestOptions).into(imageGame);
            textGame.setText(gameName);
            btnSure.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
            btnSure.setOnClickListener(null);
        }
    }

    private void requestGame() {
        NetWork.getInstance().requestDealsellGame(MyApplication.id, page, new ResultCallback<DealsellGame>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure page is unchanged, so the next load-more retries the same page.
                adapterGame.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealsellGame response) {
                if (page == 1) {
                    adapterGame.setNewInstance(response.getC().getLists());
                } else {
                    adapterGame.addData(response.getC().getLists());
                }
                page++;
                // Paging stops when the server's current page reaches its total, e.g. now_page 3
                // of total_page 3 calls loadMoreEnd and no further requests fire.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapterGame.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapterGame.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Fetches the accounts for gid using the logged-in user's id and username; a failure is only
     * logged, leaving the account list as it was.
     */
    private void requestXiaohao(String gid) {
        NetWork.getInstance().requestDealsellXiaohao(MyApplication.id, gid, MyApplication.username, new ResultCallback<DealsellXiaohao>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealsellXiaohao response) {
                // New rows are added into the list the adapter shares, so notifyDataSetChanged is
                // enough to show them.
                mDataXiaohao.addAll(response.getC());
                adapterXiaohao.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                Intent intent = new Intent();
                intent.putExtra(GAME_ID, gameGid);
                intent.putExtra(GAME_NAME, gameName);
                intent.putExtra(XIAOHAO_ID, xiaohaoId);
                intent.putExtra(XIAOHAO_NAME, xiaohaoName);
                // Confirm returns result code 612 with the four extras; back returns 611 with no
                // data.
                setResult(612, intent);
                finish();
                break;
            case R.id.nav_back:
                setResult(611);
                finish();
                break;
        }
    }
}
