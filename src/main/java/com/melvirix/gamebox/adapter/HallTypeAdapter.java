/*
 * Shows game types as a sectioned list. Header items use the head layout and their text is marked
 * selected; normal items are always unmarked. The int constructor swaps in the _old layouts.
 * selectedPosition records which data item currently carries the selected flag, so select can
 * clear it before moving it.
 */
package com.melvirix.gamebox.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameTypeResult;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class HallTypeAdapter extends BaseSectionQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {
    private int selectedPosition = 0;
    private int old = 0;

    public HallTypeAdapter() {
        // The library takes the header layout and then the item layout; addItemType also maps type
        // 0 to the item layout and type 1 to the header layout.
        super(R.layout.item_hall_type_head, R.layout.item_hall_type, new ArrayList<>());
        addItemType(0, R.layout.item_hall_type);
        addItemType(1, R.layout.item_hall_type_head);
    }

    public HallTypeAdapter(int old) {
        super(R.layout.item_hall_type_head_old, R.layout.item_hall_type_old, new ArrayList<>());
        addItemType(0, R.layout.item_hall_type_old);
        addItemType(1, R.layout.item_hall_type_head_old);
        this.old = old;
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, GameTypeResult.CBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        // Reset on every bind because a recycled view may have been marked selected as a header.
        tv.setSelected(false);
    }

    /**
     * Both positions must index into the data. Because selectedPosition starts at 0, the first
     * call needs a non-empty list. The flags on the items change here, while the text views'
     * selected state is set by convert and convertHeader. The list then scrolls so that position
     * comes into view.
     */
    public void select(int position) {
        getData().get(selectedPosition).setSelected(false);
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
        selectedPosition = position;
        getRecyclerView().smoothScrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, GameTypeResult.CBean item) {
        helper.setText(R.id.tv, item.getName())
                .getView(R.id.tv).setSelected(true);
    }
}
