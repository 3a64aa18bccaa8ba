/*
 * Shows a mixed list of date headers and game rows. getItemType reads each bean's type, and the
 * library routes type 1 to TimeProvider and type 0 to GameProvider. Each provider attaches a data
 * binding once per view holder and fills it in convert. Tapping a game row passes that game's id
 * to Util.skipGame.
 */
package com.melvirix.gamebox.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ItemGameBinding;
import com.melvirix.gamebox.databinding.ItemHeadTimeBinding;
import com.melvirix.gamebox.domain.NewGameListBean;
import com.melvirix.gamebox.util.Util;

import java.util.List;

/**
 * 最新游戏适配器
 */
public class NewGameAdapter extends BaseProviderMultiAdapter<NewGameListBean> implements LoadMoreModule {

    /**
     * Both providers are registered here, before any binding happens. A bean's type must be 0 or 1
     * to match one of them.
     */
    public NewGameAdapter() {
        addItemProvider(new TimeProvider());
        addItemProvider(new GameProvider());
    }

    @Override
    protected int getItemType(List<? extends NewGameListBean> list, int position) {
        // The type is taken from the bean as is, so the data itself must mark headers with 1 and
        // games with 0.
        return list.get(position).getType();
    }

    class TimeProvider extends BaseItemProvider<NewGameListBean> {

        @Override
        public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            // The binding is attached once, when the holder is created. convert then fetches it
            // with getBinding on every reuse instead of binding again.
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_head_time;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, NewGameListBean newGameListBean) {
            ItemHeadTimeBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            // getBinding gives null for a view that has no binding, and in that case the row is
            // left untouched.
            if (binding != null) {
                binding.setTime(newGameListBean.getTime());
                // Applies the new time at once, so a recycled row does not show the old text until
                // the next frame.
                binding.executePendingBindings();
            }
        }
    }

    class GameProvider extends BaseItemProvider<NewGameListBean> {

        @Override
        public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, NewGameListBean data) {
            ItemGameBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            if (binding != null) {
                binding.setData(data.getGame());
                binding.executePendingBindings();
            }
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, NewGameListBean data, int position) {
            super.onClick(helper, view, data, position);
            // The numeric id becomes a string by appending an empty string. false is passed as the
            // third argument to skipGame.
            Util.skipGame(getContext(), data.getGame().getId() + "", false);
        }
    }
}
