/*
 * Binds second-level comment rows and handles likes on them. convert fills the avatar, name, text,
 * time, like count, a VIP badge and the like icon from the item. It then sets a click listener on
 * the like area that sends a praise request with the ish5 flag, the game id gid and the comment
 * id. When the response code a is 1, both the row and the item are updated, so the change survives
 * a later rebind.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.List;

import okhttp3.Request;

public class SecondCommentAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The game id sent with every praise request. It is fixed for the adapter's whole life.
     */
    private final String gid;
    /**
     * Passed as the first argument of praiseComment on every click.
     */
    private boolean ish5 = false;

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> data, String gid, boolean isH5) {
        super(R.layout.item_second_comments, data);
        this.ish5 = isH5;
        this.gid = gid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        ImageView imageView = helper.getView(R.id.rv_comments_iv_usericon);
        // circleCrop makes the avatar round. ic_user is shown while the image loads and when the
        // load fails.
        Glide.with(getContext()).asBitmap().load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop())
                .into(imageView);
        // good is a string and is shown as is.
        helper.setText(R.id.rv_comments_tv_username, item.getFull_name())
                .setText(R.id.rv_comments_tv_comments, item.getContent())
                .setText(R.id.rv_comments_tv_time, item.getCreatetime())
                .setText(R.id.comment_item_like_num, item.getGood());
        ImageView vipImg = helper.getView(R.id.rv_comments_iv_vip);
        // Levels 0 to 5 map to wan_vip_1 to wan_vip_6. Other levels clear the badge of a row
        // bound to this holder before.
        switch (item.getSupermemberlevel()) {
            case 0:
                vipImg.setImageResource(R.mipmap.wan_vip_1);
                break;
            case 1:
                vipImg.setImageResource(R.mipmap.wan_vip_2);
                break;
            case 2:
                vipImg.setImageResource(R.mipmap.wan_vip_3);
                break;
            case 3:
                vipImg.setImageResource(R.mipmap.wan_vip_4);
                break;
            case 4:
                vipImg.setImageResource(R.mipmap.wan_vip_5);
                break;
            case 5:
                vipImg.setImageResource(R.mipmap.wan_vip_6);
                break;
            default:
                vipImg.setImageDrawable(null);
                break;
        }
        TextView likeTextView = helper.getView(R.id.comment_item_like_num);
        ImageView likeImageView = helper.getView(R.id.comment_item_like);
        // isgood 1 shows the selected icon. Any other value shows the plain icon, which also
        // resets a recycled holder.
        if (item.getIsgood() == 1)
            likeImageView.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        else likeImageView.setImageResource(R.mipmap.ic_new_game_comment_like);

        LinearLayout praiseLayout = helper.getView(R.id.comment_item_like_parent);
        // Each bind sets a new listener that replaces the old one, so the item captured is the one
        // currently bound. The server reply decides whether the like counts.
        praiseLayout.setOnClickListener(v -> GetDataImpl.getInstance(getContext()).praiseComment(ish5, gid, item.getId(), new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a failed request the row is left unchanged and only a network error toast
                // appears.
                LogUtils.e(e.getLocalizedMessage());
                Toast.makeText(getContext(), getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Result response) {
                // The message b is shown whether or not the like succeeded.
                Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                if (response.getA() == 1) {
                    likeImageView.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                    // The count is parsed from the string and incremented, e.g. "12" becomes "13",
                    // both on screen and in the item, so a later rebind still shows 13. A good
                    // value that is not numeric makes parseInt throw NumberFormatException.
                    likeTextView.setText((Integer.parseInt(item.getGood()) + 1) + "");
                    item.setGood((Integer.parseInt(item.getGood()) + 1) + "");
                    item.setIsgood(1);
                }
            }
        }));
    }
}
