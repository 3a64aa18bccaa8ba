/*
 * Shows one question with its paged list of answers and lets a logged-in user post an answer. The
 * question arrives as a sticky EventBus event, which is delivered during register in onCreate.
 * That event stores the question in mData and the static id and fills the header views, and initRV
 * then requests page 1 for that question. Each response appends to the shared datas list the
 * adapter shows, records whether the user has played the game, and tells the load-more module
 * whether more pages remain. Tapping the bottom bar opens a comment dialog, and sendAnswer posts
 * the text entered there.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.SecondCommentAdapter;
import com.melvirix.gamebox.dialog.CommentDialog;
import com.melvirix.gamebox.domain.CommentsResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list handed to the adapter once; responses append to it in place and
     * notifyDataSetChanged redraws, so the list object itself is never replaced.
     */
    private final List<CommentsResult.CBean.ListsBean> datas = new ArrayList<>();
    private SecondCommentAdapter adapter;
    private RecyclerView rv_answer;
    private LinearLayout nobody;
    /**
     * Holds the id of the question last received, shared by every instance since it is static;
     * sendAnswer posts against it.
     */
    public static int id;
    private TextView username, ask_question, ask_time, answer_numbers;
    private TextView detail_page_do_comment;
    private LinearLayout ll_bottom;
    private CommentsResult.CBean.ListsBean mData;
    private ImageView user_icon;
    private ImageView vip_logo;
    /**
     * Becomes true once any page reports isgame 1 and is not reset afterwards; it decides whether
     * the bottom bar opens the comment dialog.
     */
    private boolean isPlayed;
    /**
     * Next page to request; each request post-increments it, so after the first call it already
     * points at page 2.
     */
    private int page = 1;
    private final String SUCCESS = "1";
    private boolean ish5 = false;
    private final boolean isEnd = false;
    private String gid;

    //========================

    public AnswerDetailActivity() {
        isPlayed = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Read from the launching Intent before initRV, because the adapter and every page request
        // take these values.
        gid = getIntent().getStringExtra("gid");
        ish5 = getIntent().getBooleanExtra("ish5", false);

        // Registering delivers the sticky question synchronously in POSTING mode, so mData and the
        // header are set before initRV runs; getData dereferences mData and would throw if this
        // came after it.
        EventBus.getDefault().register(this);
        APPUtil.settoolbar(getWindow(), AnswerDetailActivity.this);
        initRV();
    }

    /**
     * Looks up the header views, which must happen before setData writes into them.
     */
    private void initView() {
        user_icon = findViewById(R.id.user_icon);
        username = findViewById(R.id.username);
        vip_logo = findViewById(R.id.vip_logo);
        ask_question = findViewById(R.id.ask_question);
        ask_time = findViewById(R.id.ask_time);
        answer_numbers = findViewById(R.id.answer_number);
        ll_bottom = findViewById(R.id.ll_bottom);
        ll_bottom.setOnClickListener(this);
        nobody = findViewById(R.id.nobody);
        detail_page_do_comment = findViewById(R.id.detail_page_do_comment);
        setData();

    }

    private void initRV() {
        rv_answer = findViewById(R.id.rv_answer);
        //填充数据
        getData(page++);
        adapter = new SecondCommentAdapter(datas, gid, ish5);
        //RV需要经过如下步骤：1)setLayoutManager ->2)setAdapter
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_answer.setLayoutManager(manager);
        rv_answer.setAdapter(adapter);
        // Called by the adapter when the list is scrolled to its end; requests the page that page
        // points at and advances it.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData(page++);
        });

        // Shown while datas is empty, for example before the first page arrives or when the
        // question has no answers.
        adapter.setEmptyView(R.layout.layout_empty);

    }

    private void setData() {
        // The reply count is formatted into an HTML string resource, so Html.fromHtml is needed to
        // render its markup.
        answer_numbers.setText(Html.fromHtml(getResources().getString(R.string.game_answer_text3, ""+ mData.getNumber_reply())));
        username.setText(mData.getFull_name());
        ask_question.setText(mData.getContent());
        ask_time.setText(mData.getCreatetime());
        Glide.with(mContext)
                .load(mData.getAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user).
                        circleCrop())
                .into(user_icon);

    }

    /**
     * Loads one page of answers for mData's question. On success it appends the page, then ends or
     * completes load-more by comparing now_page with total_page. A null response, a non-success
     * flag or a network error rewinds page and marks the load failed.
     */
    private void getData(int pagecode) {
        //获取数据
        NetWork.getInstance().getAnswerList(pagecode, gid, mData.getId(), new ResultCallback<CommentsResult>() {

            /**
             * 返回数据后进行处理
             *
             * @param response 回答列表数据
             */
            @Override
            public void onResponse(CommentsResult response) {
                //判断是否为空
                if (response == null) {
                    nobody.setVisibility(View.VISIBLE);
                    // The counter has moved past this page already; a retry asks for it again.
                    page = pagecode;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return ;
                }
                // 判断是否成功
                if (response.getA().equals(SUCCESS)) {
                    //true
                    if (response.getC().getLists() != null) {//不为空时
                        datas.addAll(response.getC().getLists());
                    }
                    if (response.getC().getIsgame() == 1) { //已玩过该游戏
                        isPlayed = true;
                    }

                    if (!isPlayed) {
                        detail_page_do_comment.setText(R.string.game_text28);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: now_page 3 with total_page 3 stops further loads, while now_page 2
                    // of 3 lets the adapter ask again.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        //结束
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //要下一页
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    page = pagecode;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                page = pagecode;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Shadows the static question id; this local holds only the clicked view's id.
        int id = v.getId();
        if (id == R.id.ll_bottom) {
            // Without login the user goes to the login screen; logged in but not played shows the
            // same hint text the bottom bar carries instead of the dialog.
            if (MyApplication.isLogined) {
                if (isPlayed) {
                    new CommentDialog(this).setListener(this::sendAnswer).show();
                } else {
                    Toast.makeText(mContext, R.string.game_text28, Toast.LENGTH_SHORT).show();
                }
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    /**
     * Posts the dialog text as an answer and toasts the message text of the result; errors are
     * only logged.
     */
    private void sendAnswer(String content) {
        GetDataImpl.getInstance(mContext).sendQuestion(ish5, AnswerActivity.gid, id, content, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * EventBus接收CommentsResult.CBean.ListsBean数据（粘性事件）
     *
     * @param data 接收到的数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventComments(CommentsResult.CBean.ListsBean data) {
        mData = data;
        id = data.getId();
        initView();
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later question events from reaching a destroyed activity and drops
        // the bus's reference to it.
        if (EventBus.getDefault().isRegistered(this)) //判断是否注册
            EventBus.getDefault().unregister(this);//注销
    }
}
