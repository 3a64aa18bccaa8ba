/*
 * Lists the questions about one game with paging and opens either an answer page or the ask
 * dialog. The header comes from the sticky GameDetail.CBean that onEventGame receives once the
 * activity registers with EventBus. That event also sets game, whose download count the ask button
 * reads. Tapping a question posts it as a sticky event before starting AnswerDetailActivity with
 * gid and ish5.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.AnswerAdapter;
import com.melvirix.gamebox.domain.CommentsResult;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.view.AskDialog;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Questions asked about one game. The game arrives as a sticky GameDetail.CBean; its id is kept in
 * the static gid that AskDialog and AnswerDetailActivity send with.
 */
public class AnswerActivity extends BaseActivity {
    public static String gid;
    private boolean ish5;
    private GameDetail.CBean game;
    private AnswerAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gid is static, so opening another game's questions overwrites the value that the dialog
        // and the detail screen use.
        gid = getIntent().getStringExtra("gid");
        ish5 = getIntent().getBooleanExtra("ish5", false);
        initRv();
        findViewById(R.id.tv_ask).setOnClickListener(v -> {
            if (!MyApplication.isLogined) {
                startActivity(LoginActivity.class);
            } else {
                // The dialog gets the game's download count as an int; getDownloadnum must hold
                // only digits, or parseInt throws.
                new AskDialog(this, R.style.dialogCoin, Integer.parseInt(game.getDownloadnum()), ish5).show();
            }
        });
        // Registering delivers any sticky GameDetail.CBean at once, which fills game before the
        // user can tap ask.
        EventBus.getDefault().register(this);
        getData();
    }

    private void initRv() {
        RecyclerView rv = findViewById(R.id.rv);
        adapter = new AnswerAdapter(null);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) -> {
            // AnswerDetailActivity takes the question from this sticky event.
            EventBus.getDefault().postSticky(adapter.getItem(position));
            Intent intent = new Intent(this, AnswerDetailActivity.class);
            intent.putExtra("gid", gid);
            intent.putExtra("ish5", ish5);
            startActivity(intent);
        });
    }

    private void getData() {
        NetWork.getInstance().getAnswerList(page, gid, 0, new ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                netFailed(e);
            }

            @Override
            public void onResponse(CommentsResult response) {
                // A code other than "1" and a missing C both count as failures; page stays where
                // it was.
                if (!"1".equals(response.getA()) || response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                // Example: after page 1 succeeds, page is 2; if that response had now_page 1 and
                // total_page 1, loading ends instead.
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventGame(GameDetail.CBean data) {
        // Kept for the ask button. A sticky event stays in EventBus after delivery, so later
        // registrations receive it too.
        game = data;
        ((TextView) findViewById(R.id.tv_game)).setText(data.getGamename());
        glide(data.getPic1(), findViewById(R.id.iv_game), new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
