/*
 * Binds game rows in two layouts: item type 1 uses the top layout, which has an extra banner
 * loaded from pic4, and type 0 uses the plain row. BaseMultiItemQuickAdapter takes each row's type
 * from the item itself. Every row shows the icon, the tag, either the action button or the score
 * depending on showScore, an intro line and the benefit words.
 */
package com.melvirix.gamebox.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.util.Util;

public class HallGameAdapter extends BaseMultiItemQuickAdapter<GameBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read only inside convert, so a change made through setShowScore reaches rows already on
     * screen only when they are bound again.
     */
    private boolean showScore = false;

    public HallGameAdapter() {
        super();
        addItemType(1, R.layout.item_hall_game_top);
        addItemType(0, R.layout.item_hall_game);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        //加载游戏图片
        ImageView icon = helper.getView(R.id.game_item_sdv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(options)
                .into(icon);
        //游戏标签
        helper.setGone(R.id.game_item_discount,
                TextUtils.isEmpty(item.getGame_tag()))
                .setText(R.id.game_item_discount, item.getGame_tag());
        // When showScore is true, the button is hidden and the score is shown; when it is false,
        // the reverse. The score text is filled in either way.
        helper.setGone(R.id.tv_download, showScore)
                .setGone(R.id.tv_score, !showScore)
                .setText(R.id.tv_score, getContext().getString(R.string.game_score, item.getScoreavg()));
        //游戏导语
        if (item.getH5() == 1) {
            // H5 games get the start label and an intro without a size. Other games get the
            // download label and an intro that includes gamesize.
            helper.setText(R.id.tv_download, R.string.start);
            helper.setText(R.id.game_intro,
                    getContext().getString(R.string.game_desc_h5, item.getTypeword(), item.getDownloadnum()));
        } else {
            helper.setText(R.id.tv_download, R.string.download);
            helper.setText(R.id.game_intro,
                    getContext().getString(R.string.game_desc, item.getTypeword(), item.getGamesize(), item.getDownloadnum()));
        }
        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // Cleared first because a recycled row still holds the benefit views of its previous game,
        // and new ones would stack after them.
        ll_benefit.removeAllViews();//优惠信息
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                // The index i is passed along with each benefit word, so the first word is added
                // with 0.
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll_benefit);
            }
        }
        // Only the type 1 layout has the banner view, so the lookup is limited to that type.
        if (helper.getItemViewType() == 1) {
            ImageView banner = helper.getView(R.id.banner);
            Glide.with(getContext())
                    .load(item.getPic4())
                    .apply(options)
                    .into(banner);
        }
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }
}
