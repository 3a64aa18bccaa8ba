/*
 * Binds each topic comment to a reply row. A comment with null content shows only a no-data image.
 * Any other comment gets its avatar, level badge, time, name, counts, reward and like state.
 * Tapping the like icon sends a like request through the shared NetWork instance, and a successful
 * reply updates both the item and the row. Content longer than 100 characters is cut to a colored
 * synopsis, which a listener shared by the text and its more control expands and collapses.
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
import com.melvirix.gamebox.domain.TopicResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import okhttp3.Request;

public class TopicReplyAdapter extends BaseQuickAdapter<TopicResult.CommentsBean, BaseViewHolder> implements LoadMoreModule {

    public TopicReplyAdapter(int layoutResId, @Nullable List<TopicResult.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final TopicResult.CommentsBean item) {
        // Null content is the signal for an empty placeholder row, so the rest of the row is
        // hidden and none of its views are bound.
        if (item.getContent() == null){
            helper.setVisible(R.id.iv_no_data, true)
                    .setVisible(R.id.topic_reply, false);
        }else {
            // Avatars are cropped to a circle, with the default user icon shown both while loading
            // and when the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)//加载成功之前占位图
                    .error(R.drawable.ic_user)//加载错误之后的错误图
                    .circleCrop();
            Glide.with(getContext()).load(item.getHead())//加载的图片路径url
                    .apply(options)//以上配置
                    .into((ImageView) helper.getView(R.id.user_icon));
            int vip;
            // Levels 0 to 5 pick badges wan_vip_1 to wan_vip_6, so level 2 shows wan_vip_3; any
            // other level leaves vip at 0.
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
            // Placeholder and content visibility are both set because a recycled row may last have
            // shown the other state; reply and like counts come from the interaction bar.
            helper.setVisible(R.id.iv_no_data, false)
                    .setVisible(R.id.topic_reply, true)
                    .setText(R.id.reply_time, item.getCreatetime())
                    .setText(R.id.user_name, item.getFull_name())
                    .setText(R.id.reply_num, item.getInteraction_bar().getCount())
                    .setText(R.id.like_num, item.getInteraction_bar().getGood())
                    .setImageResource(R.id.user_vip, vip);
            // Score is compared as the string "0", which hides the reward label; any other value,
            // say "50", shows "50金币".
            if ("0".equals(item.getScore())) {
                helper.setVisible(R.id.tv_reward, false);
            }else {
                helper.setVisible(R.id.tv_reward, true).setText(R.id.tv_reward, item.getScore()+"金币");
            }
            if (item.getIsGood()==1) {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            }else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }
            //点赞
            helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, so a like that an earlier success stored on
                    // the item blocks a second request without another network call.
                    if (item.getIsGood()==1){
                        Toast.makeText(getContext(), "你已经点过赞了哦", Toast.LENGTH_SHORT).show();
                    }else {
                        NetWork.getInstance().setTopicCommentGood(item.getId(), new ResultCallback<Result>() {
                            @Override
                            public void onResponse(Result response) {
                                // The server message from getB is shown whatever the outcome, and
                                // getA equal to 1 marks success.
                                Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                                if (response.getA()==1){
                                    // The new count is the item's good string parsed plus one, so
                                    // "12" becomes 13; a value that is not an integer makes
                                    // Integer.valueOf throw.
                                    int likes = Integer.valueOf(item.getGood()) + 1;
                                    // The item keeps the new state, so a rebind or a second tap sees it.
                                    item.setIsGood(1);
                                    item.setGood(likes + "");
                                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select).setText(R.id.like_num, likes+"");
                                }else {
                                    // On failure the unliked icon is set again, so the row never
                                    // shows a like the server refused.
                                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                }
                            }

                            @Override
                            public void onError(Request request, Exception e) {}
                        });
                    }
                }
            });


            //评论详情
            if (item.getContent().length() < 101) {
                // Content of up to 100 characters is shown whole, with no expand control. A toggle
                // left by a long comment bound to this row before is dropped.
                helper.setText(R.id.comment_content, item.getContent());
                helper.getView(R.id.comment_content).setOnClickListener(null);
                helper.getView(R.id.content_more).setVisibility(View.GONE);
            } else {
                // The synopsis keeps the first 97 characters and adds "...", making 100 in all; a
                // 150-character comment shows characters 0 to 96 and then the ellipsis.
                final String synopsis = item.getContent().substring(0, 97) + "...";
                SpannableString ss_synopsis = new SpannableString(synopsis);
                // Only the three ellipsis characters, indexes 97 to 99, get the primary color.
                ss_synopsis.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), synopsis.length() - 3, synopsis.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.comment_content, ss_synopsis).setVisible(R.id.content_more, true);
                View.OnClickListener toggle = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current state is read from the displayed text: a match with the
                        // synopsis expands to the full content and hides the more control, and
                        // anything else collapses back to the synopsis.
                        if (((TextView) helper.getView(R.id.comment_content)).getText().toString().equals(synopsis)){
                            helper.setText(R.id.comment_content, item.getContent());
                            helper.getView(R.id.content_more).setVisibility(View.GONE);
                        }else {
                            helper.setText(R.id.comment_content, ss_synopsis);
                            helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                        }
                    }
                };
                helper.getView(R.id.comment_content).setOnClickListener(toggle);
                helper.getView(R.id.content_more).setOnClickListener(toggle);
            }
        }
    }
}
