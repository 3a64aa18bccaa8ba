/*
 * Binds one post to a post_item row: its text fields, a round avatar, an optional picture, an
 * optional topic label and the like state. Rows are recycled, so each bind sets every view and
 * listener again and hides what an item lacks, leaving nothing of the previous item. Implementing
 * LoadMoreModule gives the screens the getLoadMoreModule() they use for paging.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import java.util.List;

public class PostsAdapter extends BaseQuickAdapter<PostListResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public PostsAdapter(int layoutResId, List<PostListResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostListResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_username, item.getUser_nicename())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_set_good, item.getGood())
                .setText(R.id.tv_comment, item.getTotal())
                .setText(R.id.tv_share, item.getShare());
        // Shows ic_user while loading and on failure, and crops the avatar to a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop();
        Glide.with(getContext()).load(item.getAvatar()).apply(options).into((ImageView) helper.getView(R.id.iv_user));

        if (item.getPic() != null) {
            // The image is requested at the width and height the post gives for it.
            Glide.with(getContext()).load(item.getPic().getUrl()).apply(new RequestOptions().override(item.getPic().getWidth(), item.getPic().getHeight())).into((ImageView) helper.getView(R.id.iv_content));
            helper.setGone(R.id.iv_content, false);
        } else {
            helper.setGone(R.id.iv_content, true);
        }
        // Replaces the full text set above: newlines become two spaces, and text past 75
        // characters is cut, so 100 characters become the first 75 plus "...". getContent must not
        // be null.
        String content = item.getContent().replace("\n", "  ");
        if (content.length() > 75) {
            content = content.substring(0, 75) + "...";
        }
        helper.setText(R.id.tv_content, content);

        if (item.getTitle() != null && item.getTitle().length() != 0) {
            helper.setText(R.id.tv_topic, item.getTitle()).setGone(R.id.tv_topic, false);
            // Opens the topic's screen with a TopicResult.CBean built from the post's title and
            // topicid, under the same "data" key the topic strip uses.
            helper.getView(R.id.tv_topic).setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), PostTopicFastActivity.class);
                TopicResult.CBean data = new TopicResult.CBean();
                data.setTitle(item.getTitle());
                data.setId(item.getTopicid());
                intent.putExtra("data", data);
                getContext().startActivity(intent);
            });
        } else {
            // Clears and hides the label, so a recycled row doesn't show the last post's topic.
            helper.setText(R.id.tv_topic, "").setGone(R.id.tv_topic, true);
        }

        TextView tvSetGood = helper.getView(R.id.tv_set_good);
        // Selected only when is_good is "1", the same value the screens' like toggle reads.
        tvSetGood.setSelected("1".equals(item.getIs_good()));

        helper.getView(R.id.iv_user).setOnClickListener(view -> {
            // The profile screen needs a login; a guest is sent to LoginActivity.
            if (MyApplication.isLogined) {
                Intent intent = new Intent(getContext(), PersonActivity.class);
                intent.putExtra("username", item.getFull_name());
                intent.putExtra("uid", item.getUid());
                getContext().startActivity(intent);
            } else {
                Util.skip(getContext(), LoginActivity.class);
            }
        });
    }

}
