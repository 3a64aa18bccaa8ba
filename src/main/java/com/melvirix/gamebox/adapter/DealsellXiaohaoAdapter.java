/*
 * Lists sub-accounts with a check mark on the one whose id matches the current selection, plus a
 * nickname and a hint put into a fixed text.
 */
package com.melvirix.gamebox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealsellXiaohao;

import java.util.List;

public class DealsellXiaohaoAdapter extends BaseQuickAdapter<DealsellXiaohao.ListsBean, BaseViewHolder> {
    /**
     * The empty default means no row is checked until setCheckXiaohao is called.
     */
    private String checkXiaohao="";

    public DealsellXiaohaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellXiaohao.ListsBean item) {
        // equals is called on the item id, so an item with a null id throws here; a null selection
        // simply matches nothing.
        if(item.getXiaohao_id().equals(checkXiaohao)){
            helper.setImageResource(R.id.image_check,R.mipmap.deal_check1);
        }else{
            helper.setImageResource(R.id.image_check,R.mipmap.deal_check2);
        }
        helper.setText(R.id.text_nickname,item.getNickname());
        helper.setText(R.id.text_hint,String.format("累计充值%s元",item.getHint()));
    }

    /**
     * Only stores the id; rows show the new check mark once the list is rebound, for example after
     * notifyDataSetChanged.
     */
    public void setCheckXiaohao(String checkXiaohao){
        this.checkXiaohao=checkXiaohao;
    }
}
