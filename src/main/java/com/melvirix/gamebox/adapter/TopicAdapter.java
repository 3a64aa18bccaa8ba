/*
 * Binds topic rows: title, author and date text, then the topic picture loaded through Glide. The
 * caller chooses the layout, which must contain topic_title, topic_author, topic_time and
 * topic_pic.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.PastTopicResult;

import java.util.List;

/**
 * 专题适配器
 */
public class TopicAdapter extends BaseQuickAdapter<PastTopicResult.PostsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The layout id and the initial list go straight to the base adapter.
     */
    public TopicAdapter(int layoutResId, List<PastTopicResult.PostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastTopicResult.PostsBean item) {
        helper.setText(R.id.topic_title, item.getPost_title())
                .setText(R.id.topic_author, item.getAuthor())
                .setText(R.id.topic_time, item.getPost_date());
        // The placeholder doubles as the error image. The picture is cropped, then rounded; the
        // radius 30 is raw pixels, unlike the density-based dp_10 in the mall grid.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new CenterCrop(), new RoundedCorners(30));
        // Glide ties the load to the adapter's context. A new load into the same ImageView
        // replaces the request made for that view's previous row.
        Glide.with(getContext()).load(item.getPic1()).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.topic_pic));
    }
}
