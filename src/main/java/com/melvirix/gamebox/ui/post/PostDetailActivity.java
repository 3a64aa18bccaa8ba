/*
 * Shows one post and its replies for the pid extra, and handles the post's actions: opening its
 * topic or author, liking, sharing and replying. load fires two independent requests, one filling
 * the reply list and one binding the post. onClick reads that bound post, so no button responds
 * before the detail arrives. A like, unlike or reply that succeeds sets result code 7856, and a
 * successful reply also re-runs load.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityPostDetailBinding;
import com.melvirix.gamebox.dialog.CommentDialog;
import com.melvirix.gamebox.dialog.ShareDialog;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.util.MyApplication;

import okhttp3.Request;

/** One post (extra "pid") and its replies. A like, unlike or reply returns 7856 so the list reloads. */
public class PostDetailActivity extends BaseDataBindingActivity<ActivityPostDetailBinding> implements View.OnClickListener {
    private String pid;
    /**
     * Reply rows reuse the message item layout; convert fills name, time and content from each
     * reply and always hides the iv_point view.
     */
    private final BaseQuickAdapter<PostListResult.CBean.ListsBean, BaseViewHolder> replies = new BaseQuickAdapter<PostListResult.CBean.ListsBean, BaseViewHolder>(R.layout.item_message) {
        @Override
        protected void convert(BaseViewHolder helper, PostListResult.CBean.ListsBean item) {
            helper.setText(R.id.tv_name, item.getUser_nicename()).setText(R.id.tv_time, item.getCreatetime())
                    .setText(R.id.tv_content, item.getContent()).setGone(R.id.iv_point, true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void init() {
        pid = getIntent().getStringExtra("pid");
        mBinding.setOnClick(this);
        mBinding.rv.setAdapter(replies);
        load();
    }

    /**
     * The two requests run side by side and can finish in either order; each callback touches only
     * its own part of the screen.
     */
    private void load() {
        NetWork.getInstance().getPostReplies(pid, new ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(PostListResult response) {
                // setNewInstance swaps in the whole list, so a reload after a reply replaces the
                // old replies rather than appending to them.
                replies.setNewInstance(response.getC().getLists());
            }
        });
        NetWork.getInstance().getPostDetail(pid, new ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(PostDetailResult response) {
                // Without c the binding is left as it was and the message in b is shown instead;
                // if nothing was bound yet, onClick keeps returning early.
                if (response.getC() == null) {
                    toast(response.getB());
                    return;
                }
                mBinding.setData(response.getC());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The post bound by load; until it arrives every button on the screen does nothing.
        PostListResult.CBean.ListsBean data = mBinding.getData();
        if (data == null) {
            return;
        }
        // The topic link is the one action open without login. It builds a TopicResult.CBean from
        // the post's topicid and title, since the topic screen takes that Serializable object as
        // its data extra.
        if (v.getId() == R.id.tv_topic) {
            TopicResult.CBean topic = new TopicResult.CBean();
            topic.setId(data.getTopicid());
            topic.setTitle(data.getTitle());
            startActivity(new Intent(this, PostTopicFastActivity.class).putExtra("data", topic));
        } else if (!MyApplication.isLogined) {
            startActivity(LoginActivity.class);
        } else if (v.getId() == R.id.iv_user) {
            startActivity(new Intent(this, PersonActivity.class).putExtra("username", data.getFull_name()).putExtra("uid", data.getUid()));
        } else if (v.getId() == R.id.tv_set_good) {
            collect(data);
        } else if (v.getId() == R.id.tv_share) {
            share();
        } else if (v.getId() == R.id.tv_input) {
            // The comment dialog passes the typed text to reply.
            new CommentDialog(this).setListener(this::reply).show();
        }
    }

    private void reply(String content) {
        NetWork.getInstance().replyPost(pid, content, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                if (response.getA() == 1) {
                    // Marks the activity result with 7856 so the screen that opened this one can
                    // tell the post changed.
                    setResult(7856);
                    load();
                }
            }
        });
    }

    private void collect(PostListResult.CBean.ListsBean data) {
        // An is_good of "0" means not yet liked, so the request likes (1). Any other value, null
        // included, sends 0 to unlike.
        int action = "0".equals(data.getIs_good()) ? 1 : 0;
        NetWork.getInstance().collectPost(action, pid, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                if (response.getA() == 1) {
                    // On success the local post is updated without a refetch: is_good becomes "1"
                    // or "0", and a good of "12" becomes "13" after a like or "11" after an
                    // unlike. good must hold a decimal integer string here, because
                    // Integer.parseInt reads it.
                    data.setIs_good(String.valueOf(action));
                    data.setGood(String.valueOf(Integer.parseInt(data.getGood()) + (action == 1 ? 1 : -1)));
                    // Rebinding the same object makes the view show the new like state and count.
                    mBinding.setData(data);
                    setResult(7856);
                }
            }
        });
    }

    private void share() {
        NetWork.getInstance().share(pid, new ResultCallback<ShareResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(ShareResult response) {
                // When c is missing, no dialog opens and nothing is shown; otherwise the dialog
                // gets the title, description, link and picture from c.
                if (response.getC() != null) {
                    new ShareDialog(PostDetailActivity.this).setTitle(response.getC().getTitle())
                            .setDescribe(response.getC().getDescription())
                            .setUrl(response.getC().getUrl())
                            .setImgUrl(response.getC().getPic())
                            .show();
                }
            }
        });
    }
}
