/*
 * Shows the profile of the user named by the uid extra. It loads the profile into the binding,
 * pages through that user's posts in a load-more list, and lets the viewer follow them. init wires
 * the adapter and listeners before the first getInfo and getPosts calls. page and postData are
 * shared by every getPosts callback. A successful follow re-runs getInfo so the shown profile data
 * refreshes.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityPersonBinding;
import com.melvirix.gamebox.domain.MyResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** A user's profile (extras username, uid): counts, follow button and their posts. */
public class PersonActivity extends BaseDataBindingActivity<ActivityPersonBinding> implements View.OnClickListener {
    /**
     * Set only in init and read by every request here, so it must be in place before getInfo,
     * getPosts or a follow click run.
     */
    private String uid;
    private PostsAdapter adapter;
    /**
     * Backing list handed to the adapter; getPosts appends to it in place, so the adapter and the
     * item click handler index the same items by position.
     */
    private final List<PostListResult.CBean.ListsBean> postData = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and moves on only after a page has been appended.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void init() {
        uid = getIntent().getStringExtra("uid");
        mBinding.setOnClick(this);
        adapter = new PostsAdapter(R.layout.post_item, postData);
        mBinding.rv.setAdapter(adapter);
        // Reaching the end of the list calls getPosts again, which asks for whatever page
        // currently holds.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getPosts);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, PostDetailActivity.class).putExtra("pid", postData.get(position).getId())));
        adapter.setEmptyView(R.layout.post_empty);
        getInfo();
        getPosts();
    }

    private void getInfo() {
        NetWork.getInstance().getPersonInfo(uid, new ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(MyResult response) {
                mBinding.setData(response.getC());
            }
        });
    }

    private void getPosts() {
        NetWork.getInstance().getPersonPosts(uid, page, new ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(PostListResult response) {
                // A response without c counts as a failed load; page is not advanced, so the next
                // load-more asks for the same page again.
                if (response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                postData.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                page++;
                // For example, requesting page 2 and getting nowpage 2 of totalpage 3 leaves
                // load-more ready, with page now 3; nowpage 3 of 3 puts the footer in its end
                // state.
                if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_follow) {
            NetWork.getInstance().follow(uid, new ResultCallback<Result>() {
                @Override
                public void onError(Request request, Exception e) {
                    netFailed(e);
                }

                @Override
                public void onResponse(Result response) {
                    toast(response.getB());
                    // The message in b is always toasted, but only an a of 1 re-reads the profile.
                    if (response.getA() == 1) {
                        getInfo();
                    }
                }
            });
        }
    }
}
