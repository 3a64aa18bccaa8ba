/*
 * Fills a data-bound gift dialog. getLayoutId returns dialog_gift, the layout the
 * DialogGiftBinding type is generated from, and setData hands one CardBean to that binding's data
 * variable and returns the builder for chaining.
 */
package com.melvirix.gamebox.dialog;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.DialogGiftBinding;
import com.melvirix.gamebox.domain.WelfareResult;

/**
 * Details of a gift pack (name, content, time, remaining count).
 */
public class GiftDialog extends BaseDataBindingDialog<DialogGiftBinding, GiftDialog> {

    public GiftDialog(FragmentActivity activity) {
        super(activity);
    }

    public GiftDialog setData(WelfareResult.CBean.CardBean data) {
        mBinding.setData(data);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }
}
