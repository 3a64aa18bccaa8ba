/*
 * Lists every post topic, fetched once when the screen starts. Tapping one opens the fast topic
 * screen, passing the topic object itself as the Serializable data extra.
 */
package com.melvirix.gamebox.ui.post;

import android.content.Intent;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityTopicListBinding;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;

import okhttp3.Request;

/** All post topics; a topic opens its posts. */
public class TopicListActivity extends BaseDataBindingActivity<ActivityTopicListBinding> {
    private TopicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("全部话题");
        // Starts empty; the list and its empty view wait for the single topic request below.
        adapter = new TopicAdapter(R.layout.post_topic_item, null);
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, PostTopicFastActivity.class);
            // getItem returns the TopicResult.CBean at that position, which is Serializable and so
            // can travel in the intent.
            intent.putExtra("data", adapter.getItem(position));
            startActivity(intent);
        });
        NetWork.getInstance().getPostTopicList(new ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(TopicResult response) {
                // The fetched list replaces whatever the adapter held.
                adapter.setNewInstance(response.getC());
            }
        });
    }
}
