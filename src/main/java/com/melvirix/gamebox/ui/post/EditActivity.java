/*
 * Composes a post from text, picked pictures and a topic, and sends it from the navigation bar's
 * "more" action. Tapping the topic opens PastTopicActivity, and the chosen id comes back through
 * onActivityResult, sharing that callback with PhotoGrid. send checks, in order, that the user is
 * logged in, that the text is long enough and that the click is not repeated, and only then
 * uploads.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.PhotoGrid;
import com.melvirix.gamebox.databinding.ActivityEditBinding;
import com.melvirix.gamebox.dialog.TopicRuleDialog;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.PastTopicActivity;
import com.melvirix.gamebox.util.MyApplication;

import okhttp3.Request;

/**
 * Writes a post: text, up to 9 pictures and a topic (passed in as topicId/topicText, or picked with
 * PastTopicActivity). A published post returns 7856 so the caller reloads.
 */
public class EditActivity extends BaseDataBindingActivity<ActivityEditBinding> implements View.OnClickListener {
    private static final int MAX_PHOTO = 9;
    private static final int REQUEST_PHOTO = 11;
    private static final int REQUEST_TOPIC = 12;
    private PhotoGrid photoGrid;
    /**
     * "0" is sent when no topic was passed in or picked.
     */
    private String topicId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void init() {
        mBinding.setOnClick(this);
        // The send action is in the navigation bar rather than in a layout button.
        mBinding.navigation.setMoreClickListener(v -> send());
        // A supplied topicId preselects the topic, and topicText is shown with a leading "#".
        if (getIntent().getStringExtra("topicId") != null) {
            topicId = getIntent().getStringExtra("topicId");
            mBinding.tvTopic.setText("#" + getIntent().getStringExtra("topicText"));
        }
        photoGrid = new PhotoGrid(this, mBinding.rvPic, REQUEST_PHOTO, MAX_PHOTO);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_topic) {
            startActivityForResult(PastTopicActivity.class, REQUEST_TOPIC);
        } else if (v.getId() == R.id.tv_rule) {
            new TopicRuleDialog(this).show();
        }
    }

    private void send() {
        String content = mBinding.etContent.getText().toString().trim();
        // A logged-out user is sent to LoginActivity, and the text is kept.
        if (!MyApplication.isLogined) {
            startActivity(LoginActivity.class);
            return;
        }
        // The check uses the trimmed text, so fewer than 5 characters after removing surrounding
        // spaces is rejected.
        if (content.length() < 5) {
            toast("字数太少了哦");
            return;
        }
        // When checkClick returns true, the send stops here and no request is made.
        if (checkClick()) {
            return;
        }
        NetWork.getInstance().sendPost(content, topicId, photoGrid.files(), new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                if (response.getA() > 0) {
                    // The result is set only when A is greater than 0. On failure the screen stays
                    // open with the text intact.
                    setResult(7856);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoGrid gets the first chance to handle the result. The topic is applied only when
        // onResult returns false, the request is REQUEST_TOPIC and the result code is 777.
        if (!photoGrid.onResult(requestCode, data) && requestCode == REQUEST_TOPIC && resultCode == 777) {
            topicId = data.getStringExtra("topicId");
            mBinding.tvTopic.setText("#已选择话题");
        }
    }
}
