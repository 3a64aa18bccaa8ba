/*
 * Shows a bottom sheet that pages through a game's comments and lets the user send a new one.
 * getData asks for the page held in page, replaces the list on page 1 and appends on later pages,
 * then advances page and updates the load-more state. Sending posts the trimmed text; on success
 * it clears the box and resets page to 1, so the list reloads from the start and includes the new
 * comment.
 */
package com.melvirix.gamebox.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ItemGameCommentBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.domain.GameDtailsCommentResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

/** Bottom sheet with a game's comments and a box to send one. */
public class VideoCommentDialog extends BaseDialog.Builder<VideoCommentDialog> {
    private final String gid;
    private final EditText etContent;
    private final BaseDataBindingAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean, ItemGameCommentBinding> adapter;
    /**
     * Next page to fetch; shared by the load-more callback and the send handler, which rewinds it
     * to 1.
     */
    private int page = 1;

    public VideoCommentDialog(Context context, String gid) {
        super(context);
        this.gid = gid;
        setContentView(R.layout.dialog_video_comment);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        etContent = findViewById(R.id.et_content);
        setOnClickListener(R.id.tv_send);
        adapter = new BaseDataBindingAdapter<>(R.layout.item_game_comment);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // The first page is requested as soon as the dialog is built, before it is shown.
        getData();
    }

    private void getData() {
        NetWork.getInstance().getH5CommentUrl(false, gid, page, new ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(GameDtailsCommentResult response) {
                // A response without c or without comments counts as a failed load; page is not
                // advanced, so the next load-more retries the same page.
                if (response.getC() == null || response.getC().getComments() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                GameDtailsCommentResult.CBean.CommentsBean comments = response.getC().getComments();
                // Replacing on page 1 lets a reload after sending drop the old pages instead of
                // appending duplicates after them.
                if (page == 1) {
                    adapter.setNewInstance(comments.getLists());
                } else {
                    adapter.addData(comments.getLists());
                }
                page++;
                // For example, now_page 2 of total_page 2 ends loading, while now_page 1 of 2
                // leaves load-more ready with page now 2.
                if (comments.getNow_page() >= comments.getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        String content = etContent.getText().toString().trim();
        // Input of only whitespace trims to empty and is rejected with a toast before any request
        // is made.
        if (TextUtils.isEmpty(content)) {
            Util.toast(getContext(), "请输入内容");
            return;
        }
        GetDataImpl.getInstance(getContext()).sendComment(false, gid, "0", content, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(getContext(), R.string.net_error);
            }

            @Override
            public void onResponse(Result response) {
                Util.toast(getContext(), response.getB());
                if (response.getA() == 1) {
                    // Only an a of 1 clears the box and reloads; otherwise just the message in b
                    // is shown.
                    etContent.setText("");
                    page = 1;
                    getData();
                }
            }
        });
    }
}
