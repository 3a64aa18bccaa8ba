/*
 * Lets the user pick a tab and one category from a wrapping grid of chips, then hands both choices
 * back through ClickListener. The constructor selects the tab at order and the chip at position.
 * TypeAdapter keeps exactly one highlighted item by flipping the isSelected flag on the beans in
 * its data and remembering that item's index. Confirm passes the tab index, the selected bean and
 * its index to the listener. Both buttons dismiss the dialog.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameTypeResult;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class HallTypeDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> {

    private final TabLayout tab;
    private final RecyclerView rv;
    private final TypeAdapter typeAdapter;
    private ClickListener listener;

    public HallTypeDialog(FragmentActivity activity, int order, List<GameTypeResult.CBean> typeList, int position) {
        super(activity);

        setContentView(R.layout.dialog_hall_type);

        rv = findViewById(R.id.rv);
        tab = findViewById(R.id.tab);
        // order must be an index of a tab declared in the layout, because TabLayout.getTabAt
        // returns null for an index with no tab and select() is called on the result directly.
        tab.getTabAt(order).select();

        typeAdapter = new TypeAdapter(typeList);
        rv.setAdapter(typeAdapter);
        // FlexboxLayoutManager wraps the chips onto new rows by their width instead of using a
        // fixed column count.
        rv.setLayoutManager(new FlexboxLayoutManager(activity));

        // Tapping a chip only moves the highlight. Nothing reaches the caller until confirm is
        // pressed.
        typeAdapter.setOnItemClickListener((adapter, view, clickedPosition) -> typeAdapter.select(clickedPosition));

        // The first select() clears item 0, since selectedPosition starts there, and then sets
        // item position. With position 3, item 0 is cleared and item 3 is highlighted. The list
        // must be non-empty and position must be in range.
        typeAdapter.select(position);

        // One handler serves both buttons, and only the confirm id reports back. listener is used
        // without a null check, so setListener has to be called before the user can press confirm.
        View.OnClickListener buttonListener = v -> {
            if (v.getId() == R.id.tv_confirm) {
                listener.onConfirm(tab.getSelectedTabPosition(), typeAdapter.getSelectedData(), typeAdapter.getSelectedPosition());
            }
            dismiss();
        };
        findViewById(R.id.tv_cancel).setOnClickListener(buttonListener);
        findViewById(R.id.tv_confirm).setOnClickListener(buttonListener);
    }


    public HallTypeDialog setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ClickListener {
        /**
         * 点击确定回调
         *
         * @param order        选中的标签位置
         * @param data         选中的分类数据
         * @param typePosition 选中的分类位置
         */
        void onConfirm(int order, GameTypeResult.CBean data, int typePosition);
    }

    class TypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {

        private int selectedPosition = 0;

        public TypeAdapter(List<GameTypeResult.CBean> data) {
            super(R.layout.item_hall_dialog_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
            helper.setText(R.id.tv, item.getName())
                    .setTextColorRes(R.id.tv, item.isSelected() ? R.color.colorPrimary : R.color.color_text_3)
                    .getView(R.id.tv)
                    .setSelected(item.isSelected());
        }

        /**
         * Clears the old item's flag, sets the new one, then redraws both rows so convert()
         * recolours them. When p equals the current index, the flag ends up true and that row is
         * simply refreshed twice.
         */
        public void select(int p) {
            getData().get(selectedPosition).setSelected(false);
            getData().get(p).setSelected(true);
            notifyItemChanged(selectedPosition);
            notifyItemChanged(p);
            selectedPosition = p;
        }


        public GameTypeResult.CBean getSelectedData() {
            return getItem(selectedPosition);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }
}
