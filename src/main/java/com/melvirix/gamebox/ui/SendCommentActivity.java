/*
 * Shows a comment dialog with a five-star rating row and a text box. seth5 must supply the game id
 * and h5 flag before submitting. Tapping star n fills stars 0..n and records n in select. On
 * submit, if no star was chosen only the text is sent. Otherwise the score goes first, and the
 * text follows once the score is accepted. The dialog closes when the comment request returns a =
 * 1.
 */
package com.melvirix.gamebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Extends BaseDialog, so it is shown as a dialog, not started as an Activity.
 */
public class SendCommentActivity extends BaseDialog {
    private final Context context;
    private EditText edit;
    private ImageView back;
    private RecyclerView starList;
    private final List<String> datas = new ArrayList<>();
    private ListAdapter listAdapter;
    /**
     * Index of the last tapped star, from 0 to 4. It is -1 until a star is tapped, and that value
     * picks the text-only path on submit.
     */
    private int select = -1;
    private TextView submit;
    private boolean ish5;
    private String gid;

    /**
     * Each item is "1" for a filled star and "0" for an empty one; any other value is drawn empty.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(List<String> data) {
            super(R.layout.start_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item.equals("1")) {
                helper.setImageResource(R.id.start_image,R.mipmap.game_rating_choose);
            } else {
                helper.setImageResource(R.id.start_image,R.mipmap.game_rating_default);
            }
        }
    }


    public SendCommentActivity(Context context) {
        super(context, R.style.dialogCoin);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_comment);
        edit = findViewById(R.id.edit);
        submit = findViewById(R.id.sumbit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is sent as it is in both paths. Only the score path checks for empty
                // text, and it does so inside the score callback.
                if (select == -1) {
                    sendContent(edit.getText().toString());
                } else {
                    sendScore(edit.getText().toString());
                }
            }
        });
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initStarList();
    }

    /**
     * Sets the values that sendScore and sendContent send. It must be called before the user
     * submits, or gid is null.
     */
    public void seth5(boolean ish5, String gid) {
        this.ish5 = ish5;
        this.gid = gid;
    }

    private void initStarList() {
        starList = findViewById(R.id.start_list);
        starList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Five entries give five stars, and all start empty.
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        listAdapter = new ListAdapter(datas);
        starList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Fills every star up to the tapped one and empties the rest. Example: tapping
                // position 2 gives 1,1,1,0,0, and the score later sent is "3".
                select = position;
                for (int i = 0; i < datas.size(); i++) {
                    if (i <= select) {
                        datas.set(i, "1");
                    } else {
                        datas.set(i, "0");
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    private void sendScore(final String text) {
        // The score is sent as a string, one-based: select + 1.
        NetWork.getInstance().GameDetailisScore(ish5, gid, "" + (select + 1), new ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getContext(), getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // The empty-text check runs only after the score request has returned. An empty
                // text still submits the score but sends no comment.
                if ("".equals(text)){
                    Util.toast(context,"文章内容不能为空");
                    return;
                }
                // The text is posted only after the score is accepted with a = "1". A refused
                // score shows the server's message and sends no comment.
                if (response.getA().equals("1")) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                    sendContent(text);
                } else {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendContent(String text) {
        // "0" is passed as a fixed argument to sendComment for every comment.
        GetDataImpl.getInstance(context).sendComment(ish5, gid, "0", text, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getContext(), getContext().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Result response) {
                Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                // Closes only when a = 1. Otherwise the dialog stays open with the text intact, so
                // the user can retry.
                if (response.getA() == 1) dismiss();
            }
        });
    }
}
