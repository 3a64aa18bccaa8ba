/*
 * Lets the user search games by name and hands the chosen game's name back to the screen that
 * started it. Tapping the search text hides the keyboard, checks that the field is not empty, and
 * queries the server. The results fill a vertical list. Tapping a row puts that game's name under
 * "gameName" in the launching intent and finishes with RESULT_CODE, so the caller reads the name
 * from its activity result.
 */
package com.melvirix.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.FilterAdapter;
import com.melvirix.gamebox.domain.FilterGameBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.view.Navigation;

import okhttp3.Request;

public class DealGameFilterActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 0X1;
    /**
     * Result code sent back with the picked name. It is not RESULT_OK, so a caller comparing
     * against RESULT_OK would not see the pick.
     */
    public static final int RESULT_CODE = 0X2;

    private EditText editSearch;
    private TextView searchView;
    private RecyclerView recyclerView;
    private FilterAdapter mFilterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_game_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APPUtil.settoolbar(getWindow(), this);
        // The adapter is built before initViews so that initViews can attach it to the
        // RecyclerView.
        initObject();
        initViews();
    }

    private void initObject() {
        mFilterAdapter = new FilterAdapter(R.layout.game_item, null);
        mFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reuses the launching intent as the result, so any extras the caller passed come back
            // along with gameName.
            Intent intent = getIntent();
            intent.putExtra("gameName", mFilterAdapter.getItem(position).getGamename());
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

    private void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        editSearch = findViewById(R.id.edit_search_game_name);
        searchView = findViewById(R.id.search_text);
        searchView.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mFilterAdapter);

    }

    private void searchViewOnClickImpl() {
        String key = editSearch.getText().toString();
        // Blank input shows a prompt instead of sending a request.
        if (!TextUtils.isEmpty(key)) {
            searchGame(key);
        } else {
            Toast.makeText(this, "请输入游戏名", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * @param key 用于搜索
     */
    private void searchGame(String key) {
        // Each search replaces the whole list with the new results. Nothing is paged or appended.
        NetWork.getInstance().requestGameList(key, new ResultCallback<FilterGameBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("");
                netFailed(e);
            }

            @Override
            public void onResponse(FilterGameBean response) {
                // A equal to "1" means success. Any other value shows B to the user as the
                // message, and the list keeps its previous rows.
                if (response.getA().equals("1")) {
                    // An empty result still goes on to replace the list, so earlier results are
                    // cleared after the no-match toast.
                    if (response.getC().size() == 0) {
                        Toast.makeText(DealGameFilterActivity.this, "没有搜索到你想要的游戏", Toast.LENGTH_SHORT).show();
                    }
                    mFilterAdapter.setNewInstance(response.getC());
                } else {
                    Toast.makeText(DealGameFilterActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Every click first hides the soft keyboard, then dispatches by view id.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏软键盘
        if (v.getId() == R.id.search_text) {
            searchViewOnClickImpl();
        }
    }
}
