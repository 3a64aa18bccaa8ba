/*
 * Searches games by name and lists the results, and tapping a result opens that game through
 * Util.skipGame. Both the keyboard's search action and the search button call search.
 */
package com.melvirix.gamebox.ui;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ItemGameBinding;
import com.melvirix.gamebox.domain.AllGameResult;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

/** 搜索游戏：按游戏名搜索，点击结果进入详情 */
public class LookUpActivity extends BaseActivity {

    private EditText etSearch;
    private BaseDataBindingAdapter<GameBean, ItemGameBinding> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersion(true);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        // Returning false leaves the event to the default handling after the search has started.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search();
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());

        RecyclerView rv = findViewById(R.id.rv);
        adapter = new BaseDataBindingAdapter<>(R.layout.item_game);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> Util.skipGame(this, adapter.getItem(position)));
    }

    private void search() {
        // The text is trimmed, so a query made only of spaces counts as empty.
        String key = etSearch.getText().toString().trim();
        if (key.isEmpty()) {
            // The field's hint doubles as the prompt toast, and no request is sent.
            toast(etSearch.getHint());
            return;
        }
        // The keyboard is hidden before the request so the results are not covered.
        hideSoftKeyboard();
        NetWork.getInstance().searchGame(key, new ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(AllGameResult response) {
                // The empty view is set only after the first response, so the screen does not show
                // "empty" before any search has been made.
                adapter.setEmptyView(R.layout.layout_empty);
                // Each search replaces the previous results instead of adding to them.
                adapter.setNewInstance(response.getLists());
            }
        });
    }
}
