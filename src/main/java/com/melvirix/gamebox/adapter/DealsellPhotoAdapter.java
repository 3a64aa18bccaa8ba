/*
 * Shows the photo slots of a trade listing. An item flagged 1 shows a built-in default image with
 * no delete icon, while any other item loads its path and shows the delete icon.
 */
package com.melvirix.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealsellPhotoBean;

import java.util.List;

public class DealsellPhotoAdapter extends BaseQuickAdapter<DealsellPhotoBean, BaseViewHolder> {
    public DealsellPhotoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellPhotoBean item) {
            // Both branches set the delete icon, because a recycled row may have held the other
            // kind of item.
            if(item.getFlag()==1){
                helper.setGone(R.id.image_delete,true);
                helper.setImageResource(R.id.image_photo,R.mipmap.deal_photo_default);
            }else{
                helper.setGone(R.id.image_delete,false);
                Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.image_photo));
            }
    }
}
