/*
 * Lets the user pick a past topic from a list loaded from the server and returns the choice to the
 * caller. The list is loaded once in onCreate with no paging. Tapping a row returns result code
 * 777 with that topic's id under "topicId" and closes the screen. Errors are ignored, so a failed
 * load leaves the list empty.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.TopicAdapter;
import com.melvirix.gamebox.domain.PastTopicResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PastTopicActivity extends BaseActivity {

    private RecyclerView rv_past_topic;
    /**
     * Initial backing list given to the adapter; setNewInstance replaces it when the reply
     * arrives.
     */
    private final List<PastTopicResult.PostsBean> data = new ArrayList<>();
    private TopicAdapter adapter;
    private ImageView tvBack;
    private TextView navigationTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_past_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Points mContext at this activity for code that reads it.
        mContext = this;
        rv_past_topic = findViewById(R.id.rv_past_topic);
        rv_past_topic.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new TopicAdapter(R.layout.item_topic, data);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_past_topic.setLayoutManager(manager);
        rv_past_topic.setAdapter(adapter);
        getData();

        adapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent();
            // setNewInstance replaces the adapter's list, so read the item from the adapter
            intent.putExtra("topicId", ((PastTopicResult.PostsBean) adapter.getItem(position)).getId());
            // The result code 777 and the topicId extra are what the calling activity receives in
            // onActivityResult.
            setResult(777, intent);
            finish();
        });

    }

    private void getData() {
        NetWork.getInstance().getPastTopic(new ResultCallback<PastTopicResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(PastTopicResult response) {
                // The whole list arrives in a single reply and replaces whatever the adapter held.
                adapter.setNewInstance(response.getPosts());
            }
        });
    }

}
