/*
 * Lists the posts of one topic, passed in as a TopicResult.CBean under the "data" intent extra,
 * with the same rows, paging and like toggle as the community feed. init reads the topic and sets
 * the title and a transparent status bar, then builds the list and asks for page 1. page always
 * holds the next page to request, and both a network error and a reply without data put it back.
 * Pull-to-refresh and result code 7856 from the compose screen run reload, which clears the list
 * and starts again at page 1. Unlike in the feed, the report and like taps here don't check for a
 * login.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.PostTopicActivityBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.dialog.ConfirmDialog;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;
import com.melvirix.gamebox.util.Util;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PostTopicFastActivity extends BaseDataBindingActivity<PostTopicActivityBinding> implements View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rv;
    private ImageView ivTitleBg;
    private final List<PostListResult.CBean.ListsBean> postData = new ArrayList<>();
    private PostsAdapter adapter;
    /**
     * Topic title, shown in the navigation bar and passed to initTitle.
     */
    private String title = "";
    /**
     * Next page to request, counting from 1; getData is always called with page++.
     */
    private int page = 1;
    /**
     * Topic this screen shows; its id filters the post list and is passed to the compose screen.
     */
    private TopicResult.CBean data;
    private ImageView ivEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.post_topic_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The extra must be present, or the next line throws a NullPointerException; both openers
        // in this package, the feed's topic strip and a row's topic label, put it under "data".
        data = (TopicResult.CBean) getIntent().getSerializableExtra("data");
        title = data.getTitle();
        TextView tvTitle = findViewById(R.id.navigation_title);
        tvTitle.setText(title);
        initTitle(title);

        ImmersionBar.with(mContext)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        ivTitleBg = findViewById(R.id.iv_title_bg);
        ivEdit = findViewById(R.id.iv_edit);
        ivEdit.setOnClickListener(this);
        rv = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this::reload);

        // No pull started this first load, so the spinner is turned on by hand; getData's
        // callbacks turn it off.
        refreshLayout.setRefreshing(true);

        initRV();
        // Asks for page 1 and leaves page at 2 for the first load-more.
        getData(page++);
    }

    private void initRV() {
        adapter = new PostsAdapter(R.layout.post_item, postData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(page++);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("pid", postData.get(position).getId());
                // Plain startActivity, so coming back from a post's detail screen does not reload
                // this list as it does in the feed.
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.iv_report, R.id.tv_set_good, R.id.tv_share);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_report:
                        // There is no author check here, so one's own posts get the same report
                        // flow as anyone else's.
                        new ReportDialog(PostTopicFastActivity.this).setListener(new ReportDialog.OnListener() {
                            @Override
                            public void onReport(BaseDialog dialog) {
                                new ConfirmDialog(PostTopicFastActivity.this).setListener(new ConfirmDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        reportPost(postData.get(position).getId());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                }).show();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                        break;
                    case R.id.tv_set_good:
                        // A post with is_good "0" is liked with action 1, and any other value is
                        // unliked with action 0.
                        int action = "0".equals(postData.get(position).getIs_good()) ? 1 : 0;//0取消，1点赞
                        collectPost(action, postData.get(position).getId(), position);
                        break;
                }
            }
        });
    }

    private void getData(int page) {
        // The topic id takes the place of the feed's "0", and the list type is fixed at 1.
        NetWork.getInstance().getPostList(page, data.getId(), 1, new ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
                // The counter has moved past this page already; a retry asks for it again.
                PostTopicFastActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
                e.printStackTrace();
            }

            @Override
            public void onResponse(PostListResult response) {
                refreshLayout.setRefreshing(false);
                if (response != null && response.getC() != null) {
                    postData.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // Paging ends once nowpage reaches totalpage; at page 2 of 5 the module stays
                    // ready to ask for page 3.
                    if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A reply without a c part counts as a failure: the server's message is shown
                    // if there is one, the counter goes back to this page and the module offers a
                    // retry.
                    if (response != null && response.getB() != null) {
                        toast(response.getB());
                    }
                    PostTopicFastActivity.this.page = page;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void reportPost(String id) {
        NetWork.getInstance().report(id, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                // The server's message B is shown whatever the result.
                Util.toast(mContext, response.getB());
            }
        });
    }

    private void collectPost(final int action, String id, final int position) {
        // The post is taken at the tap, so a list reloaded before the reply can't shift it.
        final PostListResult.CBean.ListsBean post = postData.get(position);
        NetWork.getInstance().collectPost(action, id, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                // Only an accepted change (A of 1) touches the local flag and count; liking at "4"
                // stores "5", and good must parse as an integer.
                if (response.getA() == 1) {
                    if (action == 0) {
                        post.setIs_good("0");
                        post.setGood(String.valueOf(Integer.valueOf(post.getGood()) - 1));
                    } else {
                        post.setIs_good("1");
                        post.setGood(String.valueOf(Integer.valueOf(post.getGood()) + 1));
                    }
                    // Redrawn at the post's index as it is now, so a reload during the request
                    // doesn't redraw the wrong row.
                    if (postData.contains(post)) adapter.notifyItemChanged(postData.indexOf(post));
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                Intent intent = new Intent(this, EditActivity.class);
                // The compose screen gets this topic's id and title.
                intent.putExtra("topicId", data.getId());
                intent.putExtra("topicText", data.getTitle());
                startActivityForResult(intent, 7856);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; 7856 from EditActivity reloads the list from page 1.
        if (resultCode == 7856) reload();
    }

    /** Restarts paging at page 1 and drops the loaded posts, on screen too. */
    private void reload() {
        page = 1;
        postData.clear();
        adapter.notifyDataSetChanged();
        getData(page++);
    }
}
