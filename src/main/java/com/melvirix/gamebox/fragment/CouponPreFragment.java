/*
 * Drives a coupon preview screen with two sections: games whose gift can be claimed once, and
 * games to open. init sets the tab indicator, wires the scroll listener and click handler, builds
 * both adapters and then requests the screen data, which is bound as a whole to the layout. The
 * card status in that data gates the gift flow. At 0 the user picks one game and claims its code;
 * any other value makes the claim button open the gift list screen instead.
 */
package com.melvirix.gamebox.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentCouponPreBinding;
import com.melvirix.gamebox.databinding.ItemCouponPreGameBinding;
import com.melvirix.gamebox.databinding.ItemCouponPreGiftBinding;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.domain.CouponPreResult;
import com.melvirix.gamebox.domain.GiftCode;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.OkHttpClientManager;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.CouponHallActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.MyGiftActivity;
import com.melvirix.gamebox.ui.VIPActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class CouponPreFragment extends BaseFragment<FragmentCouponPreBinding> implements View.OnClickListener {

    BaseDataBindingAdapter<CouponPreResult.GamesBean, ItemCouponPreGiftBinding> giftAdapter;
    BaseDataBindingAdapter<CouponPreResult.GamesBean, ItemCouponPreGameBinding> gameAdapter;

    @Override
    protected void init() {
        // Tab indicator value: 1 marks the gift section and 2 marks the game section.
        mBinding.setPosition(1);
        // Highlight the tab of the section currently scrolled into view
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // With title 1 at y 100 and title 2 at y 800, scrollY 500 selects tab 1 and 900
            // selects tab 2. scrollY 50 leaves the indicator unchanged.
            if (scrollY > mBinding.ivTitle1.getY() && scrollY < mBinding.ivTitle2.getY()) {
                mBinding.setPosition(1);
            } else if (scrollY >= mBinding.ivTitle2.getY()) {
                mBinding.setPosition(2);
            }
        });
        mBinding.setOnClick(this);
        initRvGift();
        initRvGame();
        getData();

    }

    private void initRvGift() {
        // The claim button pulses until the card is found to be claimed, either in getData or
        // after a successful receive.
        mBinding.tvGetGift.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_highlight));
        mBinding.tvGetGift.getAnimation().start();

        giftAdapter = new BaseDataBindingAdapter<>(R.layout.item_coupon_pre_gift);
        mBinding.rv1.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Selection is only allowed while the card status is 0.
            if (mBinding.getData().getCard().getStatus() != 0) {
                return;
            }
            // Keeps a single selection by clearing the first selected item before the tapped one
            // is marked.
            for (CouponPreResult.GamesBean bean : giftAdapter.getData()) {
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    break;
                }
            }
            giftAdapter.getItem(position).setSelected(true);
        }));

        mBinding.tvGetGift.setOnClickListener(view -> {
            if (mBinding.getData().getCard().getStatus() == 0) {
                // -1 means no game is selected, which leads to a toast instead of a request.
                int id = -1;
                for (CouponPreResult.GamesBean bean : giftAdapter.getData()) {
                    if (bean.isSelected()) {
                        id = bean.getId();
                        break;
                    }
                }
                if (id == -1) {
                    toast("请先选择游戏");
                    return;
                }

                receive(id);

            } else {
                Util.skip(mContext, MyGiftActivity.class);
            }
        });


    }

    private void initRvGame() {
        gameAdapter = new BaseDataBindingAdapter<>(R.layout.item_coupon_pre_game);
        mBinding.rv2.setAdapter(gameAdapter);
        // Opens the tapped game by its gid, converted to a string.
        gameAdapter.setOnItemClickListener(((adapter, view, position) -> Util.skipGame(mContext, "" + gameAdapter.getItem(position).getGid(), false)));
    }

    private void getData() {
        NetWork.getInstance().getCouponPre(new ResultCallback<CouponPreResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(CouponPreResult response) {
                mBinding.setData(response);

                // Any status other than 0 counts as already claimed, so the highlight stops.
                if (response.getCard().getStatus() != 0) {
                    mBinding.tvGetGift.clearAnimation();
                }

            }
        });
    }


    private void receive(int gameId) {
        // Claiming needs a login. Without one, the login screen opens and nothing is sent.
        if (!MyApplication.isLogined) {
            Util.skip(mContext, LoginActivity.class);
            return;
        }

        // LinkedHashMap keeps the fields in insertion order (appid, cid, uid) when the map is
        // handed to postEncrypt.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("appid", MyApplication.appId);
        map.put("cid", gameId);
        map.put("uid", MyApplication.id);
        OkHttpClientManager.postEncrypt(HttpUrl.getCode, map, new ResultCallback<GiftCode>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                netFailed(e);
            }

            @Override
            public void onResponse(GiftCode response) {
                toast(response.getB());
                // Result code 1 means the claim succeeded. The code is then shown in a dialog
                // whose close button passes it to Util.copyString before dismissing.
                if (response.getA() == 1) {
                    new BaseDialog.Builder<>(getAttachActivity())
                            .setContentView(R.layout.dialog_gift_code)
                            .setText(R.id.dialog_code_code, response.getC().getCode())
                            .setOnClickListener(R.id.dialog_gift_close, (dialog, view) -> {
                                Util.copyString(getAttachActivity(), response.getC().getCode());
                                dialog.dismiss();
                            }).show();

                    // Setting the status locally to 1 blocks further selection and makes later
                    // taps on the claim button open MyGiftActivity, all without refetching.
                    mBinding.getData().getCard().setStatus(1);
                    mBinding.tvGetGift.clearAnimation();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                // Both section buttons collapse the app bar with animation, then smooth-scroll the
                // content to that section's title y.
                mBinding.abl.setExpanded(false, true);
                mBinding.nsv.smoothScrollTo(0, (int) mBinding.ivTitle1.getY());
                break;
            case R.id.btn_2:
                mBinding.abl.setExpanded(false, true);
                mBinding.nsv.smoothScrollTo(0, (int) mBinding.ivTitle2.getY());
                break;
            case R.id.iv_vip:
                // The VIP screen opens through skipWithLogin, unlike the coupon hall, which opens
                // directly.
                Util.skipWithLogin(mContext, VIPActivity.class);
                break;
            case R.id.tv_hall:
                Util.skip(mContext, CouponHallActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_pre;
    }
}
