/*
 * Binds one game comment per row: author, text, time, reply count, avatar, a member badge, a
 * nested list of replies, a reward row and a like button. Each bind gives the nested RecyclerView
 * a new CommetReplayAdapter. That adapter gets the comment's replies, or an empty list, so a
 * recycled row never keeps the replies of the comment it showed before. Tapping like sends
 * praiseComment with the constructor's gid and the comment id. When the reply has a equal to 1,
 * the count is raised in both the view and the item, so a later rebind shows the same state.
 */
package com.melvirix.gamebox.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.CommentsResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.view.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameDetailsCommentsAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    private final boolean ish5 = false;
    /**
     * Passed unchanged to praiseComment on every like tap in this adapter.
     */
    private final int gid;

    public GameDetailsCommentsAdapter(int layoutResId, @Nullable List<CommentsResult.CBean.ListsBean> data, int gid) {
        super(layoutResId, data);
        this.gid = gid;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, final CommentsResult.CBean.ListsBean item) {
        // Fed to the reply adapter when the comment has no reply list, so the nested list is
        // emptied rather than left showing an earlier row's replies.
        ArrayList<CommentsResult.CBean.ListsBean.listscomments> noReplies = new ArrayList<>();
        AppCompatRatingBar ratingbar = helper.getView(R.id.ratingbar);
        // The rating bar is hidden on every comment row.
        ratingbar.setVisibility(View.GONE);

        helper.setText(R.id.rv_comments_tv_username, item.getFull_name());
        helper.setText(R.id.rv_comments_tv_comments, item.getContent());
        helper.setText(R.id.rv_comments_tv_time, item.getCreatetime());
        // number_reply is a String here; the same value is compared with "0" and parsed as a
        // number further down.
        helper.setText(R.id.comment_num,item.getNumber_reply());
        CircleImageView avatar = helper.getView(R.id.rv_comments_iv_usericon);
        Glide.with(getContext())
                .load(item.getAvatar()).apply(
                new RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user))
                .into(avatar);
        // A level of -1 shows no badge. Levels 0 to 5 pick badges 1 to 6, e.g. level 2 shows
        // wan_vip_3. The badge of a row bound before is cleared first.
        helper.setImageDrawable(R.id.rv_comments_iv_vip, null);
        if (item.getSupermemberlevel() !=-1){
            ImageView vip = helper.getView(R.id.rv_comments_iv_vip);
            switch (item.getSupermemberlevel()) {
                case 0:
                    vip.setImageResource(R.mipmap.wan_vip_1);
                    break;
                case 1:
                    vip.setImageResource(R.mipmap.wan_vip_2);
                    break;
                case 2:
                    vip.setImageResource(R.mipmap.wan_vip_3);
                    break;
                case 3:
                    vip.setImageResource(R.mipmap.wan_vip_4);
                    break;
                case 4:
                    vip.setImageResource(R.mipmap.wan_vip_5);
                    break;
                case 5:
                    vip.setImageResource(R.mipmap.wan_vip_6);
                    break;
            }
        }
        // Only null hides the reply block; a non-null but empty reply list still shows ll_reply.
        if (item.getListscomments() != null){
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            RecyclerView rv = helper.getView(R.id.rv_reply);
            CommetReplayAdapter adapter = new CommetReplayAdapter(item.getListscomments());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
        }
        else {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
            RecyclerView rv = helper.getView(R.id.rv_reply);
            //创建适配器
            CommetReplayAdapter adapter = new CommetReplayAdapter(noReplies);
            //RecyclerView创建线性布局排列类型
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            //设置排列类型
            manager.setOrientation(RecyclerView.VERTICAL);
            //设置布局管理器
            rv.setLayoutManager(manager);
            //设置适配器
            rv.setAdapter(adapter);
        }
        //加载回复数
        if (!item.getNumber_reply().equals("0")){
            // A count of "0" or anything below 4 hides tv_reply_num; 4 or more shows it. For
            // example, "3" hides it and "7" shows it. A count that is not a whole number makes
            // Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(item.getNumber_reply()) < 4){
                helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
            }
            else {
                helper.getView(R.id.tv_reply_num).setVisibility(View.VISIBLE);
            }
        }
        else {
            helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
        }
        //加载代币悬赏
        if (item.getScore() != null){
            // The reward row shows only when score is non-null and not "0", and then it shows the
            // score text. For example, "50" shows the row, while "0" or null hides it.
            if (!item.getScore().equals("0")){
                helper.getView(R.id.rl_reward).setVisibility(View.VISIBLE);
                helper.setText(R.id.rv_comments_tv_coin, item.getScore());
            }else {
                helper.getView(R.id.rl_reward).setVisibility(View.GONE);
            }
        } else helper.getView(R.id.rl_reward).setVisibility(View.GONE);
        //点赞功能
        TextView commentsLikeNum=helper.getView(R.id.comment_item_like_num);
        commentsLikeNum.setText(item.getGood());
        final ImageView comment_like = helper.getView(R.id.comment_item_like);
        // The icon is set on both branches because the row may be recycled from a comment with the
        // other like state.
        if (item.getIsgood() == 1) {
            comment_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            comment_like.setImageResource(R.mipmap.ic_new_game_comment_like);
        }
        helper.getView(R.id.comment_item_like_parent)
                .setOnClickListener(view -> {
                    GetDataImpl.getInstance(getContext()).praiseComment(false, gid, item.getId(), new ResultCallback<Result>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // On failure the icon and count stay as they were; only a log line and
                            // a net_error toast are produced.
                            LogUtils.e(e.getLocalizedMessage());
                            Toast.makeText(getContext(), getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(Result response) {
                            // The server's b message is toasted on every response; only a equal to
                            // 1 changes the like state.
                            Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                            if (response.getA() == 1) {
                                comment_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                // good must parse as an int. For example, "12" becomes "13" in the
                                // text view, and the item is updated too, so rebinding this
                                // position keeps the new count and the selected icon.
                                int likeCount = Integer.parseInt(item.getGood());
                                commentsLikeNum.setText((likeCount + 1) + "");
                                item.setGood((likeCount + 1) + "");
                                item.setIsgood(1);
                            }
                        }
                    });
                });
    }
}
