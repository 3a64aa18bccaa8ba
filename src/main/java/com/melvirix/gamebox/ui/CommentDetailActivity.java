/*
 * Shows one comment with its replies and lets the user like it or reply to it. gid, id and the
 * isH5 flag come from the intent and are passed unchanged to the detail load, the like and the
 * reply requests. getData loads the replies page by page; the first page also binds the main
 * comment, which praise later updates in place.
 */
package com.melvirix.gamebox.ui;

import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.SecondCommentAdapter;
import com.melvirix.gamebox.databinding.ActivityCommentDetailBinding;
import com.melvirix.gamebox.dialog.CommentDialog;
import com.melvirix.gamebox.domain.CommentsResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class CommentDetailActivity extends BaseDataBindingActivity<ActivityCommentDetailBinding>implements View.OnClickListener{

    /**
     * Game id and comment id from the intent extras, both 0 when absent.
     */
    int gid,id;
    int page=1;
    /**
     * Passed with every request and to the adapter; false when the extra is missing.
     */
    boolean isH5 = false;
    SecondCommentAdapter commentAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void init() {
        isH5=getIntent().getBooleanExtra("ish5",false);
        gid=getIntent().getIntExtra("gid",0);
        id=getIntent().getIntExtra("id",0);


         // The adapter starts with an empty list and receives gid as a string; rows arrive through
         // getData.
         commentAdapter = new SecondCommentAdapter(new ArrayList<>(),gid+"",isH5);
        mBinding.rv.setAdapter(commentAdapter);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    void getData(){
        NetWork.getInstance().getCommentDetail(isH5, page, gid, id, new ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
                commentAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                // Page 1 binds the main comment and replaces the list, and later pages append.
                // page advances only on success, so a failed load-more retries the same page.
                if(page==1){
                    mBinding.setData(response.getC().getMain());
                    commentAdapter.setNewInstance(response.getC().getLists());
                }else {
                    commentAdapter.addData(response.getC().getLists());
                }
                page++;

                // Example: now_page 3 of total_page 3 ends load-more.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.detail_page_do_comment:
                // The dialog hands the typed text to reply.
                new CommentDialog(this).setListener(this::reply).show();
                break;
            case R.id.like_num_parent:
                praise();
                break;
            default:break;
        }
    }

    void praise(){
        GetDataImpl.getInstance(this).praiseComment(isH5, gid, id, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                // Only a result of 1 updates the bound comment: it is marked liked and its count
                // string goes up by one, so "12" becomes "13".
                if(response.getA()==1){
                    mBinding.getData().setIsgood(1);
                    mBinding.getData().setGood((Integer.parseInt(mBinding.getData().getGood()) + 1)+"");
                }
            }
        });
    }

    /**
     * Sends msg as a reply to this comment and shows the server's message; the reply list is not
     * reloaded here.
     */
    void reply(String msg){
        GetDataImpl.getInstance(this).sendComment(isH5, gid, id, msg, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
            }
        });
    }
}
