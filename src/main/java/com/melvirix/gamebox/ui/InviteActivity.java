/*
 * Invitation screen: on init it makes the status bar transparent and fetches invite data for
 * MyApplication.id, then binds the C payload to the layout. A click on btn_invite sends a user who
 * is not logged in to LoginActivity. Otherwise, unless checkClick() returns true, it requests the
 * invite message. When A equals 1 it opens a ShareDialog with the message's title, excerpt and
 * image plus a welcome link carrying the user's id; any other value shows the invite_text4 toast.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityInviteBinding;
import com.melvirix.gamebox.dialog.ShareDialog;
import com.melvirix.gamebox.domain.InvateMessageResult;
import com.melvirix.gamebox.domain.InviteResult;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

public class InviteActivity extends BaseDataBindingActivity<ActivityInviteBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void init() {
        immersion(R.color.transparent, false);
        getData();
    }
    private void getData() {
        NetWork.getInstance().getInvateUrl(MyApplication.id, new ResultCallback<InviteResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(InviteResult response) {
                // The C payload is bound as received, and the layout reads its fields for display.
                mBinding.setData(response.getC());
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the invite button is handled; clicks from any other view do nothing.
        if (v.getId()== R.id.btn_invite ){
            if (!MyApplication.isLogined){
                startActivity(new Intent(InviteActivity.this, LoginActivity.class));
            }else {

                // A true result from checkClick() ends the handler before the request is sent.
                if (checkClick())return;
                NetWork.getInstance().getInvateMessage(new ResultCallback<InvateMessageResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        log(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(final InvateMessageResult response) {
                        // Only A equal to 1 opens the share dialog; every other value falls
                        // through to the toast.
                        if (response.getA()==1){
                            // The share link is the release base URL followed by
                            // "welcome/index?uid=" and the current user id; for example, id 42
                            // ends the link with "welcome/index?uid=42".
                            new ShareDialog(InviteActivity.this)
                                    .setTitle(response.getC().getTitle())
                                    .setDescribe(response.getC().getExcerpt())
                                    .setImgUrl(response.getC().getImg())
                                    .setUrl(HttpUrl.URL_RELEASE+"welcome/index?uid="+MyApplication.id)
                                    .show();
                        }else {
                            Util.toast(InviteActivity.this,R.string.invite_text4);
                        }
                    }
                });
            }
        }
    }

}
