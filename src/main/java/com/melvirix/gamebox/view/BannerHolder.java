/*
 * Holder that builds one data-bound banner view per instance and later fills it with a SlideBean.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.convenientbanner.holder.Holder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.LayoutBannerBinding;
import com.melvirix.gamebox.domain.SlideBean;

// 广告条辅助类
public class BannerHolder implements Holder<SlideBean> {

    private LayoutBannerBinding mBinding;

    @Override
    public View createView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_banner, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void UpdateUI(Context context, int position, SlideBean data) {
        // Binds to the binding saved by createView, so createView must run first on this holder.
        mBinding.setData(data);
    }
}
