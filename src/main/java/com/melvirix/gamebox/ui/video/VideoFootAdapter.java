/*
 * Binds one video card for the grid lists: game name, count, excerpt, a center-cropped cover and a
 * row of colored benefit tags. The tags are rebuilt on each bind, and each one's color comes from
 * its position in the list. Implementing LoadMoreModule lets screens using it call
 * getLoadMoreModule() for paging.
 */
package com.melvirix.gamebox.ui.video;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class VideoFootAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public VideoFootAdapter(int layoutResId, List<VideoResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_game, item.getGamename())
                .setText(R.id.tv_num, item.getDownloadnum())
                .setText(R.id.tv_introduce, item.getExcerpt());
        ImageView iv = helper.getView(R.id.iv);
        // Glide loads with getContext(), the adapter's context.
        Glide.with(getContext()).load(item.getVideo_pic()).centerCrop().into(iv);
        FlexboxLayout benefitLayout = helper.getView(R.id.ll_benefit);
        // Recycled holders still have the previous item's tags, so they are cleared before adding;
        // without this, tags would pile up on scrolling.
        benefitLayout.removeAllViews();
        for (int i = 0; i < item.getFuli().size(); i++) {
            addBenefitWord(i, item.getFuli().get(i), benefitLayout);
        }
    }

    /**
     * 添加福利文字
     *
     * @param index     序号，转换成颜色主题
     * @param word      福利文字
     * @param container 容器
     */
    private void addBenefitWord(int index, String word, ViewGroup container) {
        // Inflating with a null root leaves the view without layout params until it is added to
        // the container.
        TextView textView = LayoutInflater.from(getContext()).inflate(R.layout.benefit_word, null).findViewById(R.id.tv);
        textView.setText(word);
        int color = getContext().getResources().getColor(R.color.colorPrimary);
        // The index picks one of three palettes in turn. For example, index 4 gives 4 % 3 = 1, the
        // second palette. Loop indexes are never negative, so one case always replaces the
        // colorPrimary default.
        switch (index % 3) {
            case 0:
                color = getContext().getResources().getColor(R.color.benefit_bg_color_1);
                textView.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_1));
                break;
            case 1:
                color = getContext().getResources().getColor(R.color.benefit_bg_color_2);
                textView.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_2));
                break;
            case 2:
                color = getContext().getResources().getColor(R.color.benefit_bg_color_3);
                textView.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_3));
                break;
        }
        textView.setBackgroundTintList(ColorStateList.valueOf(color));
        // The view must be added first: the container then supplies layout params, so the cast
        // below needs container to be a FlexboxLayout.
        container.addView(textView);
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
        // The tags are 10 px apart.
        layoutParams.rightMargin = 10;
        textView.setLayoutParams(layoutParams);
    }

}
