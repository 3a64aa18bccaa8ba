/*
 * Dialog that collects a short text and posts it through GetDataImpl.sendQuestion, as a new
 * question by default or as an answer when type is "2". The game id comes from the static
 * AnswerActivity.gid and, for answers, the question id from AnswerDetailActivity.id, so those must
 * be set before the send button is pressed. Results arrive asynchronously: success shows the
 * server's message as a toast.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.AnswerActivity;
import com.melvirix.gamebox.ui.AnswerDetailActivity;
import com.melvirix.gamebox.util.LogUtils;

import okhttp3.Request;

public class AskDialog extends AlertDialog {
    private final String tips = "乐于助人的人，运气都不会太差哦~";
    private final String hint = "这个游戏我玩过，我来说说！";
    private final Context mContext;
    private TextView btn_ask, tv_tips;
    private EditText question;
    /**
     * Empty by default, which means question mode; only "2" switches to answer mode.
     */
    private String type = "";
    /**
     * Shown in the tips line; only the first constructor changes it, so the type-based constructor
     * keeps this default.
     */
    private int player_num = 1888;
    private boolean ish5 = false;
    public AskDialog(Context context, int theme, int num, boolean ish5) {
        super(context, theme);
        mContext = context;
        this.player_num=num;
        this.ish5=ish5;
    }
    public AskDialog(Context context, int theme, String type, boolean ish5) {
        super(context, theme);
        mContext = context;
        this.type = type;
        this.ish5=ish5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_ask, null));
        btn_ask = findViewById(R.id.btn_ask);
        question = findViewById(R.id.et_question);
        tv_tips = findViewById(R.id.tv_tips);
        // The player-count tip is set first and then replaced in answer mode.
        tv_tips.setText("向"+player_num+"位玩过该游戏的人请教");
        if(type.equals("2")){
            tv_tips.setText(tips);
            question.setHint(hint);
        }
        btn_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepted lengths are 5 to 99 characters: 4 characters gives the too-short toast
                // and 100 the too-long one, and in both cases the dialog stays open for editing.
                if (question.getText().toString().length() < 5) {
                    Toast.makeText(mContext, "字数太少了哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (question.getText().toString().length() < 100) {
                    if(type.equals("2")){
                        sendAnswer();
                    }else{
                        sendQuestion();
                    }
                    // The dialog closes right after the request starts, so the response toast uses
                    // the stored context rather than this dialog.
                    dismiss();
                } else {
                    Toast.makeText(mContext, "字数太多了哦", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    //提问题
    private void sendQuestion(){
        String content=question.getText().toString();
        // 0 is passed where sendAnswer passes the question id.
        GetDataImpl.getInstance(mContext).sendQuestion(ish5, AnswerActivity.gid,0,content, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures reach only the log; the user sees nothing.
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                Toast.makeText(mContext,response.getB(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    //发表回答
    private void sendAnswer(){
        String content=question.getText().toString();
        GetDataImpl.getInstance(mContext).sendQuestion(ish5, AnswerActivity.gid,AnswerDetailActivity.id,content, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                Toast.makeText(mContext,response.getB(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
