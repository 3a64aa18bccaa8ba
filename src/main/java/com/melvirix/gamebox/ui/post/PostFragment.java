/*
 * Shows the community feed: a sideways strip of topics above a paged, vertical list of posts. Both
 * lists are fetched with NetWork and appended to the lists the two adapters were built over. The
 * page counter always holds the next page to ask for, so getData is called with page++ and a
 * failed request puts the counter back. The tab picks postType, and reload resets the counter,
 * empties the list and starts again from page 1; it runs on pull-to-refresh, on a tab change and
 * when a started screen returns result code 7856. Liking, reporting, deleting and sharing go
 * through child taps on a row, and each needs the user to be logged in.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentPostBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.dialog.ConfirmDialog;
import com.melvirix.gamebox.dialog.ShareDialog;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PostFragment extends BaseFragment<FragmentPostBinding> implements View.OnClickListener {

    /**
     * Takes no arguments; each call gives a new fragment that starts at page 1 with postType 1.
     */
    public static PostFragment getInstance() {
        return new PostFragment();
    }

    private TopicAdapter topicAdapter;
    private PostsAdapter postsAdapter;
    /**
     * Backing list of the topic adapter; getTopic only appends to it, and nothing here clears it.
     */
    private final List<TopicResult.CBean> topicData = new ArrayList<>();
    /**
     * Backing list of the posts adapter: getData appends and reload clears, and the adapter hears
     * of each change only through a notify call.
     */
    private final List<PostListResult.CBean.ListsBean> postData = new ArrayList<>();
    /**
     * Next page to request, counting from 1: after the first load in init it is 2, and each
     * load-more sends it and adds one, so a feed of three pages asks for 1, 2 and 3.
     */
    private int page = 1;
    /**
     * List type sent to the server: 1 for the first tab, 2 for the second.
     */
    private int postType = 1;

    @Override
    protected void init() {
        mBinding.ivEdit.setOnClickListener(this);
        mBinding.tvMore.setOnClickListener(this);

        // Both adapters are built before any request goes out, since the callbacks of getData and
        // getTopic notify them.
        initRV();
        initTopic();
        // Pull-to-refresh restarts paging at page 1 and drops the loaded posts, on screen too, so
        // the reply replaces them instead of being appended.
        mBinding.refresh.setOnRefreshListener(this::reload);

        mBinding.tabCommunity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A position past 1 matches no case and keeps the previous postType, so such a tab
                // reloads the same type.
                switch (tab.getPosition()) {
                    case 0:
                        postType = 1;
                        break;
                    case 1:
                        postType = 2;
                        break;
                }
                // The reload empties the list on screen at once, so the previous tab's posts are
                // not shown while the new request runs.
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Asks for page 1 and leaves page at 2 for the first load-more.
        getData(page++);
    }

    private void initTopic() {
        // Tapping a topic opens PostTopicFastActivity with the tapped TopicResult.CBean under
        // "data", which that screen reads for the topic's id and title.
        topicAdapter = new TopicAdapter(R.layout.post_topic_item, topicData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTopic.setLayoutManager(linearLayoutManager);
        mBinding.rvTopic.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PostTopicFastActivity.class);
            intent.putExtra("data", topicData.get(position));
            startActivity(intent);
        });
        // Topics are requested only here, so a refresh or tab change reloads posts only.
        getTopic();
    }

    private void initRV() {
        postsAdapter = new PostsAdapter(R.layout.post_item, postData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvCommunity.setLayoutManager(linearLayoutManager);
        mBinding.rvCommunity.setAdapter(postsAdapter);
        // Each load-more sends the current page and moves the counter on by one; getData's
        // callbacks then tell the module whether more pages remain.
        postsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        postsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("pid", postData.get(position).getId());
            // Started for a result so that a detail screen ending with result code 7856 makes
            // onActivityResult reload the list.
            startActivityForResult(intent, 7856);
        });
        // Only taps on these three ids reach the child click listener below.
        postsAdapter.addChildClickViewIds(R.id.iv_report, R.id.tv_set_good, R.id.tv_share);
        postsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child action needs a login; a guest is sent to LoginActivity and nothing
                // else happens.
                if (!MyApplication.isLogined) {
                    Util.skip(getContext(), LoginActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.iv_report:
                            // The author check compares the post's full_name with the logged-in
                            // username: for one's own post the dialog opens with type 1 and its
                            // confirm step deletes, while for anyone else's post the confirm step
                            // sends a report.
                            if (postData.get(position).getFull_name().equals(MyApplication.username)) {
                                new ReportDialog(mContext).setType(1).setListener(new ReportDialog.OnListener() {
                                    @Override
                                    public void onReport(BaseDialog dialog) {
                                        new ConfirmDialog(mContext).setText(getString(R.string.post_text6)).setListener(new ConfirmDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                deletePost(postData.get(position).getId(), position);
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
                            } else {
                                new ReportDialog(mContext).setListener(new ReportDialog.OnListener() {
                                    @Override
                                    public void onReport(BaseDialog dialog) {
                                        new ConfirmDialog(mContext).setListener(new ConfirmDialog.OnListener() {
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
                            }
                            break;
                        case R.id.tv_set_good:
                            // Asks for the opposite of the current state: is_good "0" gives action
                            // 1, and any other value gives action 0.
                            int action = "0".equals(postData.get(position).getIs_good()) ? 1 : 0;//0取消，1点赞
                            collectPost(action, postData.get(position).getId(), position);
                            break;
                        case R.id.tv_share:
                            share(postData.get(position).getId());
                            break;
                        // Any other child id opens the detail screen, as a plain row tap does.
                        default:
                            Intent intent = new Intent(mContext, PostDetailActivity.class);
                            intent.putExtra("pid", postData.get(position).getId());
                            startActivityForResult(intent, 7856);
                            break;
                    }
                }
            }
        });
        // Shown while postData is empty, for example right after reload clears it.
        postsAdapter.setEmptyView(R.layout.post_empty);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                // Compose screen; finishing it with result code 7856 reloads the list through
                // onActivityResult.
                startActivityForResult(new Intent(getContext(), EditActivity.class), 7856);
                break;
            case R.id.tv_more:
                Util.skip(getContext(), TopicListActivity.class);
                break;
        }
    }

    private void getData(int page) {
        // The type is captured when the request is made, so onResponse can tell whether the tab
        // changed while this page was loading.
        final int type = postType;
        NetWork.getInstance().getPostList(page, "0", postType, new ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
                // The counter has moved past this page already; a retry asks for it again.
                PostFragment.this.page = page;
                postsAdapter.getLoadMoreModule().loadMoreFail();
                e.printStackTrace();
            }

            @Override
            public void onResponse(PostListResult response) {
                mBinding.refresh.setRefreshing(false);
                // A reply for a tab left meanwhile is dropped; the new tab's request fills the list.
                if (type != postType) return;
                // A reply with no c part changes nothing, and the load-more module is not told
                // either way.
                if (response.getC() == null) return;
                postData.addAll(response.getC().getLists());
                postsAdapter.notifyDataSetChanged();
                // Paging ends once nowpage reaches totalpage: at nowpage 3 of 3 loadMoreEnd is
                // called, and at 2 of 3 the next scroll asks for page 3.
                if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                    postsAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    postsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void getTopic() {
        NetWork.getInstance().getPostTopicList(new ResultCallback<TopicResult>() {
            // Failures are ignored, and the strip stays as it was.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TopicResult response) {
                if (response != null && response.getC() != null) {
                    // Appended rather than replaced, so the strip holds a single copy only because
                    // getTopic runs once.
                    topicData.addAll(response.getC());
                    topicAdapter.notifyDataSetChanged();
                }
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
                // An A of 1 means the server accepted the change; only then are the flag and the
                // count changed locally, without fetching the list again.
                if (response.getA() == 1) {
                    if (action == 0) {
                        post.setIs_good("0");
                        // good must hold a decimal integer string, or Integer.valueOf throws; for
                        // example, unliking at "12" stores "11" and liking stores "13".
                        post.setGood(String.valueOf(Integer.valueOf(post.getGood()) - 1));
                    } else {
                        post.setIs_good("1");
                        post.setGood(String.valueOf(Integer.valueOf(post.getGood()) + 1));
                    }
                    // The row is redrawn at the post's current index, and not at all once the post
                    // has left postData.
                    if (postData.contains(post)) postsAdapter.notifyItemChanged(postData.indexOf(post));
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
                // The server's message B is shown whatever the outcome.
                Util.toast(getContext(), response.getB());
            }
        });
    }

    private void deletePost(String id, int position) {
        NetWork.getInstance().deletePostDetail(id, new ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(PostDetailResult response) {
                Util.toast(getContext(), response.getB());
                // Here A is compared with the string "1", not the int 1 used in collectPost; on
                // success the row at the tapped position is removed.
                if ("1".equals(response.getA())) {
                    postsAdapter.remove(position);
                    postsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void share(String id) {
        NetWork.getInstance().share(id, new ResultCallback<ShareResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ShareResult response) {
                // The dialog is built only when the reply carries share data; a failed request
                // shows nothing.
                if (response != null && response.getC() != null) {
                    new ShareDialog(mContext)
                            .setTitle(response.getC().getTitle())
                            .setDescribe(response.getC().getDescription())
                            .setUrl(response.getC().getUrl())
                            .setImgUrl(response.getC().getPic())
                            .show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen started from here that ends with 7856
        // reloads the list, whatever request it was started for.
        if (resultCode == 7856) reload();
    }

    /**
     * Because the list is cleared before the request, a failed first page leaves it empty, and the
     * empty view is shown.
     */
    private void reload() {
        page = 1;
        postData.clear();
        postsAdapter.notifyDataSetChanged();
        getData(page++);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post;
    }
}
