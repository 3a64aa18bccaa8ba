/*
 * Binds each video feed item to a full-page row showing the game name, description, comment and
 * share counts, the game icon cropped to a circle, and a danmaku view. All rows share one
 * DanmakuContext, exposed by getDanmakuContext, so the player creates danmaku in the same context
 * each view was prepared with. Implementing LoadMoreModule gives the adapter its load-more footer.
 */
package com.melvirix.gamebox.ui.video;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;

import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/** One full-page row of the video feed: player, danmaku layer, game and actions. */
public class VideoAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Created once per adapter and used by every row's danmaku view.
     */
    private final DanmakuContext danmakuContext = DanmakuContext.create();

    public VideoAdapter(List<VideoResult.CBean.ListsBean> data) {
        super(R.layout.item_video, data);
    }

    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_game, item.getGamename())
                .setText(R.id.tv_description, item.getDescription())
                .setText(R.id.tv_comment, "评论 " + item.getCommentsnum())
                .setText(R.id.tv_share, "分享 " + item.getShare());
        // The placeholder shows while the icon loads and also stands in when the load fails.
        Glide.with(getContext()).load(item.getGameicon())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).circleCrop())
                .into((ImageView) helper.getView(R.id.iv_game));
        DanmakuView danmakuView = helper.getView(R.id.danmu);
        // A recycled row keeps its prepared view, so prepare runs once per view. The parser yields
        // an empty set, so a danmaku appears only when the player adds one.
        if (!danmakuView.isPrepared()) {
            danmakuView.prepare(new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            }, danmakuContext);
        }
    }
}
