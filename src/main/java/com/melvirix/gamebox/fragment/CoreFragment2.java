/*
 * Shows a game's welfare data, namely coupons, activities and gift codes, plus a button to the
 * rebate screen. The game comes from the activity-scoped WancmsViewModel, and every value it emits
 * triggers getData. getData binds the welfare result and fills the gift list for the selected tab.
 * Claiming a coupon or a gift needs a logged-in user, and anyone else is sent to LoginActivity. A
 * claimed coupon is removed, and a claimed gift shows its code in a dialog.
 */
package com.melvirix.gamebox.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.adapter.DetailsActivityAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentCore2Binding;
import com.melvirix.gamebox.databinding.ItemGameGiftBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.dialog.GiftDialog;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.domain.GiftCode;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.domain.WelfareResult;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.RebateActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.util.WancmsViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import okhttp3.Request;

public class CoreFragment2 extends BaseFragment<FragmentCore2Binding> {
    BaseDataBindingAdapter<WelfareResult.CBean.CardBean, ItemGameGiftBinding> giftAdapter;
    WancmsViewModel vm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_core_2;
    }

    @Override
    protected void init() {
        mBinding.btnRebate.setOnClickListener(view -> Util.skipWithLogin(mContext, RebateActivity.class));

        initRvCoupon();
        initRvActivity();
        initRvGift();

        vm = new ViewModelProvider(getAttachActivity(), new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);
        // The adapters are set up before observing because getData's callback fills giftAdapter.
        // The emitted value is ignored and read back from vm.
        vm.getGame().observe(this, bean -> getData());
    }

    void initRvCoupon() {
        // The adapter is raw-typed, so the tapped item is cast to CouponsBean when it is claimed.
        BaseDataBindingAdapter adapter = new BaseDataBindingAdapter<>(R.layout.item_game_coupon);
        mBinding.rvCoupon.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter2, view, i) -> {
            Object coupon = adapter.getItem(i);
            // Without a login, no claim is sent and the login screen opens instead.
            if (MyApplication.isLogined)
                GetDataImpl.getInstance(getAttachActivity()).getCoupon(((WelfareResult.CBean.CouponsBean) coupon).getId(), new ResultCallback<Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        toast(response.getB());
                        // Message B is toasted either way. The coupon row is removed only when A
                        // is 1, found by the coupon tapped, so an earlier removal doesn't shift it.
                        if (response.getA() == 1) adapter.remove(coupon);
                    }
                });
            else Util.skip(getAttachActivity(), LoginActivity.class);
        });
    }

    void initRvActivity() {
        DetailsActivityAdapter adapter = new DetailsActivityAdapter(R.layout.item_game_activity, new ArrayList<>());
        mBinding.rvActivity.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter2, view, i) -> {
            // Each activity row opens its openurl in a web page under a fixed title.
            Util.openWeb(mContext, "资讯详情", adapter.getItem(i).getOpenurl());
        });
    }

    void initRvGift() {
        giftAdapter = new BaseDataBindingAdapter<>(R.layout.item_game_gift);
        mBinding.rvGift.setAdapter(giftAdapter);
        giftAdapter.setEmptyView(R.layout.layout_empty);

        mBinding.giftTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the card list and any other tab shows cardpay. Both come from the
                // last welfare response bound by getData; before it there is nothing to show.
                if (mBinding.getData() == null) return;
                if (tab.getPosition() == 0)
                    giftAdapter.setNewInstance(mBinding.getData().getCard());
                else
                    giftAdapter.setNewInstance(mBinding.getData().getCardpay());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tapping a row only shows its details in GiftDialog; the claim goes through the btn child
        // view.
        giftAdapter.setOnItemClickListener((adapter, view, i) -> new GiftDialog(getAttachActivity()).setData(giftAdapter.getItem(i)).show());

        // The btn id must be registered here for the child click listener below to receive its
        // taps.
        giftAdapter.addChildClickViewIds(R.id.btn);
        giftAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (MyApplication.isLogined) getGift(i);
            else Util.skip(getAttachActivity(), LoginActivity.class);
        });

    }

    void getData() {
        // The game is read from vm rather than from the observed value, and true is passed when
        // its h5 field is 1.
        NetWork.getInstance().getGameDateilsFuli(vm.getGame().getValue().getH5() == 1, vm.getGame().getValue().getId() + "",
                new ResultCallback<WelfareResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        log(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(WelfareResult response) {
                        // After each load the gift list shows the selected tab's list.
                        mBinding.setData(response.getC());
                        giftAdapter.setNewInstance(mBinding.giftTab.getSelectedTabPosition() == 0 ? mBinding.getData().getCard() : mBinding.getData().getCardpay());
                    }
                });
    }

    /**
     * position is the adapter index at tap time, and it is read again when the response arrives.
     */
    void getGift(int position) {
        // The h5 flag is taken from the current game, as in getData.
        GetDataImpl.getInstance(getAttachActivity()).getGift(giftAdapter.getItem(position).getId(), vm.getGame().getValue().getH5() == 1, new ResultCallback<GiftCode>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(GiftCode response) {
                // On success the row's status is set to "1" and a dialog shows the code. Its close
                // button passes the code to Util.copyString before dismissing. On any other A,
                // message B is toasted.
                if (response.getA() == 1) {
                    giftAdapter.getItem(position).setStatus("1");

                    new BaseDialog.Builder<>(getAttachActivity())
                            .setContentView(R.layout.dialog_gift_code)
                            .setText(R.id.dialog_code_code, response.getC().getCode())
                            .setOnClickListener(R.id.dialog_gift_close, (dialog, view) -> {
                                Util.copyString(getAttachActivity(), response.getC().getCode());
                                dialog.dismiss();
                            })
                            .show();


                } else
                    toast(response.getB());
            }
        });
    }
}
