/*
 * Binds each reply in a comment's detail list to a row, much like the top-level reply rows but
 * with the reply icon and reply count hidden. Null content shows only a no-data image. Tapping the
 * like icon sends a like request, and a successful reply marks the item liked and raises its
 * count, so later binds keep that state. Content of 101 characters or more is cut to a synopsis
 * ending in a colored "more", and a shared listener switches it with the full text.
 */
package com.melvirix.gamebox.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.domain.TopicCommentDetail;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import okhttp3.Request;

public class TopicSecondReplyAdapter extends BaseQuickAdapter<TopicCommentDetail.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public TopicSecondReplyAdapter(int layoutResId, @Nullable List<TopicCommentDetail.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final TopicCommentDetail.CBean.ListsBean item) {
        // Null content marks an empty placeholder row, and nothing else in the row is bound.
        if (item.getContent() == null){
            helper.setVisible(R.id.iv_no_data, true)
                    .setVisible(R.id.topic_reply, false);
        }else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)//加载成功之前占位图
                    .error(R.drawable.ic_user)//加载错误之后的错误图
                    .circleCrop();
            // The avatar comes from getAvatar and is cropped to a circle, with the user icon as
            // both the placeholder and the error image.
            Glide.with(getContext()).load(item.getAvatar())//加载的图片路径url
                    .apply(options)//以上配置
                    .into((ImageView) helper.getView(R.id.user_icon));
            int vip;
            // Levels 0 to 5 map to badges wan_vip_1 to wan_vip_6, so level 4 shows wan_vip_5;
            // other levels leave vip at 0.
            switch (item.getSvip()) {
                case 0:
                    vip = R.mipmap.wan_vip_1;
                    break;
                case 1:
                    vip = R.mipmap.wan_vip_2;
                    break;
                case 2:
                    vip = R.mipmap.wan_vip_3;
                    break;
                case 3:
                    vip = R.mipmap.wan_vip_4;
                    break;
                case 4:
                    vip = R.mipmap.wan_vip_5;
                    break;
                case 5:
                    vip = R.mipmap.wan_vip_6;
                    break;
                default:
                    vip = 0;
                    break;
            }
            // The reply icon and reply count are hidden for these rows, though the count text is
            // still set. Unlike the top-level rows, the like count is read directly from the
            // item's good field.
            helper.setVisible(R.id.iv_no_data, false)
                    .setVisible(R.id.topic_reply, true)
                    .setVisible(R.id.iv_reply, false)
                    .setVisible(R.id.reply_num, false)
                    .setText(R.id.reply_time, item.getCreatetime())
                    .setText(R.id.user_name, item.getFull_name())
                    .setText(R.id.reply_num, item.getNumber_reply())
                    .setText(R.id.like_num, item.getGood())
                    .setImageResource(R.id.user_vip, vip);
            if (item.getIsgood()==1) {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            }else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }
            // Score here is a number: 0 hides the reward label, and 30 shows "30金币". The text is
            // cleared when the label is hidden, so a recycled row keeps no old reward.
            if (item.getScore()!=0) {
                helper.setText(R.id.tv_reward, item.getScore() + "金币").setGone(R.id.tv_reward, false);
            }else {
                helper.setText(R.id.tv_reward, "").setGone(R.id.tv_reward, true);
            }
            //点赞
            helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The liked flag is read when the icon is tapped, so a like that an earlier
                    // success stored on the item stops a second request.
                    if (item.getIsgood()==1){
                        Toast.makeText(getContext(), "你已经点过赞了哦", Toast.LENGTH_SHORT).show();
                    }else {
                        NetWork.getInstance().setTopicCommentGood(item.getId(), new ResultCallback<Result>() {
                            @Override
                            public void onResponse(Result response) {
                                // A null response is skipped, with no toast and no change to the
                                // row.
                                if (response != null) {
                                    Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                                    if (response.getA()==1){
                                        // Parsing the good string and adding one turns "7" into 8;
                                        // a value that is not an integer makes Integer.valueOf
                                        // throw.
                                        int likes = Integer.valueOf(item.getGood()) + 1;
                                        // The item keeps the new state, so a rebind or a second
                                        // tap sees it.
                                        item.setIsgood(1);
                                        item.setGood(likes + "");
                                        helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select).setText(R.id.like_num, likes+"");
                                    }else {
                                        helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                    }
                                }
                            }

                            @Override
                            public void onError(Request request, Exception e) { }
                        });
                    }
                }
            });


            //评论详情
            if (item.getContent().length() < 101) {
                // Content under 101 characters is shown whole, and the more control is hidden. A
                // toggle left by a long comment bound to this row before is dropped.
                helper.setText(R.id.comment_content, item.getContent());
                helper.getView(R.id.comment_content).setOnClickListener(null);
                helper.getView(R.id.content_more).setVisibility(View.GONE);
            } else {
                // The synopsis is 97 characters plus "more", 101 in all; a 120-character reply
                // shows characters 0 to 96 followed by "more".
                final String synopsis = item.getContent().substring(0, 97) + "more";
                SpannableString ss_synopsis = new SpannableString(synopsis);
                // Only the last four characters, the "more" suffix at indexes 97 to 100, get the
                // primary color.
                ss_synopsis.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), synopsis.length() - 4, synopsis.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.comment_content, ss_synopsis).setVisible(R.id.content_more, true);
                View.OnClickListener toggle = v -> {
                    // Whether the synopsis is showing is judged by comparing the displayed text
                    // with it: a match expands to the full content and hides the more control, and
                    // anything else collapses again.
                    if (((TextView) helper.getView(R.id.comment_content)).getText().toString().equals(synopsis)){
                        helper.setText(R.id.comment_content, item.getContent());
                        helper.getView(R.id.content_more).setVisibility(View.GONE);
                    }else {
                        helper.setText(R.id.comment_content, ss_synopsis);
                        helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                    }
                };
                helper.getView(R.id.comment_content).setOnClickListener(toggle);
                helper.getView(R.id.content_more).setOnClickListener(toggle);
            }
        }
    }
}
