/*
 * Collects a complaint: the user picks one game and one problem type from TYPES, writes a
 * description, and submit sends them through NetWork.submitComplaint. Each picker keeps its
 * selection in a field, and its bind lambda compares every row with that field, so a tap only has
 * to update the field and redraw the list. On a success code the screen opens MyComplaintActivity,
 * which the navigation's extra text also opens, and then closes.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ItemComplaintGameBinding;
import com.melvirix.gamebox.databinding.ItemComplaintTypeBinding;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;

import java.util.Arrays;

import okhttp3.Request;

/** 投诉反馈：选择游戏和问题类型，填写描述后提交 */
public class ComplaintActivity extends BaseActivity {

    private static final String[] TYPES = {"游戏闪退", "充值未到账", "礼包问题", "返利问题", "账号问题", "其他"};

    private BaseDataBindingAdapter<GameBean, ItemComplaintGameBinding> gameAdapter;
    private BaseDataBindingAdapter<String, ItemComplaintTypeBinding> typeAdapter;
    private GameBean game;
    private String type;
    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersion(true);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setMoreClickListener(v -> Util.skip(this, MyComplaintActivity.class));
        etContent = findViewById(R.id.et_content);

        // Games are matched by reference, so the check mark follows the exact object taken from
        // this adapter's list.
        gameAdapter = new BaseDataBindingAdapter<>(R.layout.item_complaint_game, (vh, item) -> vh.getDataBinding().setChecked(item == game));
        ((RecyclerView) findViewById(R.id.rv_game)).setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((a, view, position) -> {
            game = gameAdapter.getItem(position);
            // The full redraw unchecks the old row and checks the new one; notifying only the
            // tapped row would leave two rows checked.
            gameAdapter.notifyDataSetChanged();
        });

        // Types are compared with equals; a null type checks no row, which is the state before the
        // first tap.
        typeAdapter = new BaseDataBindingAdapter<>(R.layout.item_complaint_type, Arrays.asList(TYPES), (vh, item) -> vh.getDataBinding().setChecked(item.equals(type)));
        ((RecyclerView) findViewById(R.id.rv_type)).setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((a, view, position) -> {
            type = typeAdapter.getItem(position);
            typeAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());

        // The selectable games come from searchGame; until it answers, the game list stays empty
        // and submit stops at the first check.
        NetWork.getInstance().searchGame("", new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(AllGameResult response) {
                gameAdapter.setNewInstance(response.getLists());
            }
        });
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // The checks run in the order game, type, content, and only the first missing one is
        // reported; the content prompt reuses the field's hint.
        if (game == null) {
            toast("请选择游戏");
        } else if (type == null) {
            toast("请选择问题类型");
        } else if (content.isEmpty()) {
            toast(etContent.getHint());
        } else if (!checkClick()) {
            NetWork.getInstance().submitComplaint(game.getId(), type, content, new ResultCallback<Result>() {
                @Override
                public void onError(Request request, Exception e) {
                    netFailed(e);
                }

                @Override
                public void onResponse(Result response) {
                    toast(response.getB());
                    // Any other code leaves the form filled, so the user can try again after
                    // reading the toast.
                    if (response.getA() == 1) {
                        Util.skip(mContext, MyComplaintActivity.class);
                        finish();
                    }
                }
            });
        }
    }
}
