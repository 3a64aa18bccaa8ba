/*
 * Shows a game's introduction, screenshots, VIP level table and a row of suggested games. The game
 * comes from a WancmsViewModel scoped to the hosting activity. Each value it emits goes to
 * dealData, which binds it, rebuilds the VIP table and calls changeGame to load suggestions for
 * that game's id. changeVipSize switches the VIP table between its first six rows and all rows,
 * and the RecyclerView's selected state records which is shown. onClick handles the refresh and
 * introduction toggles.
 */
package com.melvirix.gamebox.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentCore1Binding;
import com.melvirix.gamebox.databinding.GameLayoutBinding;
import com.melvirix.gamebox.databinding.ItemGamePic1Binding;
import com.melvirix.gamebox.domain.GameBean;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.domain.ImageBean;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.util.WancmsViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoreFragment1 extends BaseFragment<FragmentCore1Binding> implements View.OnClickListener {
    /**
     * This many VIP rows show while the table is collapsed; longer lists get a show-more footer.
     */
    private static final int VIP_SIZE = 6;
    BaseDataBindingAdapter<GameDetail.CBean.PhotoBean, ItemGamePic1Binding> picAdapter;
    BaseDataBindingAdapter<GameBean, GameLayoutBinding> gameAdapter;
    RotateAnimation refresh;
    VipAdapter vipAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_core_1;
    }

    @Override
    protected void init() {
        mBinding.setOnClick(this);

        picAdapter = new BaseDataBindingAdapter<>(R.layout.item_game_pic1);
        mBinding.rvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((adapter, view, i) -> {
            List<ImageBean> imageList = new ArrayList<>();
            // Every photo is passed rather than just the tapped one, so the viewer opens at index
            // i and can page through the rest.
            for (GameDetail.CBean.PhotoBean bean : picAdapter.getData()) imageList.add(new ImageBean(bean.getUrl()));
            Util.skipImage(mContext, imageList, i);
        });

        gameAdapter = new BaseDataBindingAdapter<>(R.layout.game_layout);
        gameAdapter.setOnItemClickListener((adapter, view, i) -> Util.skipGame(getAttachActivity(), gameAdapter.getItem(i)));
        mBinding.rvGuess.setAdapter(gameAdapter);

        // The ViewModel is scoped to the activity, so this fragment sees the same game value that
        // CoreFragment2 observes.
        new ViewModelProvider(getAttachActivity(), new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class).getGame().observe(this, this::dealData);

        // This runs on every draw. getEllipsisCount(2) checks the third line, so the arrow shows
        // only when that line is cut short. With fewer than three lines the index is out of range,
        // and the exception is logged with the arrow left as it was.
        mBinding.tvIntroduce.getViewTreeObserver().addOnDrawListener(() -> {
            try {
                mBinding.ivSwitchIntroduce.setVisibility(mBinding.tvIntroduce.getLayout().getEllipsisCount(2) == 0 ? View.GONE : View.VISIBLE);

            } catch (ArrayIndexOutOfBoundsException e) {
                log(e.getLocalizedMessage());
            }
        });

        // Spins the refresh icon about its own centre, one turn per second, until changeGame's
        // callbacks clear it.
        refresh = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        refresh.setDuration(1000);
        refresh.setRepeatCount(Animation.INFINITE);
        refresh.setFillAfter(true);
        refresh.setStartOffset(0);
    }

    void dealData(GameDetail.CBean data) {
        mBinding.setData(data);

        //vip 等级礼包
        vipAdapter = new VipAdapter(data.getVip());
        // The adapter first gets the raw list; the branch below then replaces its rows and footer.
        mBinding.rvVip.setAdapter(vipAdapter);
        if (data.getVip() != null && data.getVip().size() != 0) {
            // the first entry is shown as the header row
            for (int i = 0; i < data.getVip().size(); i++) {
                // Type 0 maps to layout_game_vip_head and type 1 to item_game_vip in VipAdapter.
                if (i == 0) data.getVip().get(i).setItemType(0);
                else data.getVip().get(i).setItemType(1);
            }
            // With eight rows, for example, the table starts collapsed to six with a more footer
            // and selected false. With six rows or fewer, every row shows under a no-more footer.
            if (data.getVip().size() > VIP_SIZE) {
                changeVipSize(false);
                mBinding.rvVip.setSelected(false);
            } else {
                vipAdapter.setNewInstance(data.getVip());
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_game_gift_no_more, null);
                vipAdapter.removeAllFooterView();
                vipAdapter.addFooterView(view);
            }
            mBinding.rvVip.setBackgroundResource(R.drawable.line_game_vip);
        }

        changeGame();
    }

    /**
     * Collapsing copies exactly the first VIP_SIZE rows of the bound data, so it is called only
     * when there are more than that. The footer is rebuilt on each call so it matches the new
     * state.
     */
    void changeVipSize(boolean showAll) {
        vipAdapter.removeAllFooterView();
        View view;
        if (showAll) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_less, null);
            vipAdapter.setNewInstance(mBinding.getData().getVip());
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_more, null);
            List<GameDetail.CBean.VipBean> vipBeanList = new ArrayList<>();
            for (int i = 0; i < VIP_SIZE; i++) {
                vipBeanList.add(mBinding.getData().getVip().get(i));
            }
            vipAdapter.setNewInstance(vipBeanList);

        }
        // A tap asks for the state opposite to selected and then flips selected. From collapsed
        // (false) it shows all rows and sets true, and the next tap collapses again.
        view.setOnClickListener(v -> {
            changeVipSize(!mBinding.rvVip.isSelected());
            mBinding.rvVip.setSelected(!mBinding.rvVip.isSelected());
        });
        vipAdapter.addFooterView(view);
    }

    void changeGame() {

        // Suggestions are requested for the bound game's id together with the phone type and agent
        // id. Either outcome stops the refresh spin.
        NetWork.getInstance().getGameDetailsChangeGame(mBinding.getData().getId() + "", MyApplication.phoneType, APPUtil.getAgentId(mContext), new ResultCallback<List<GameBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.ivRefresh.clearAnimation();
            }

            @Override
            public void onResponse(List<GameBean> response) {
                mBinding.ivRefresh.clearAnimation();
                gameAdapter.setNewInstance(response);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:
            case R.id.tv_refresh:
                mBinding.ivRefresh.startAnimation(refresh);
                changeGame();
                break;
            case R.id.iv_switch_introduce:
            case R.id.tv_introduce:
                // Three lines means collapsed, so this expands to up to 300 lines and turns the
                // arrow to 90. Any other count collapses back to three lines and turns the arrow
                // to 270.
                if (mBinding.tvIntroduce.getLineCount() == 3) {
                    mBinding.ivSwitchIntroduce.setRotation(90);
                    mBinding.tvIntroduce.setMaxLines(300);
                } else {
                    mBinding.ivSwitchIntroduce.setRotation(270);
                    mBinding.tvIntroduce.setMaxLines(3);
                }
                break;
        }
    }

    private static class VipAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.VipBean, BaseViewHolder> {

        public VipAdapter(List<GameDetail.CBean.VipBean> data) {
            super(data);
            addItemType(1, R.layout.item_game_vip);
            addItemType(0, R.layout.layout_game_vip_head);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDetail.CBean.VipBean item) {
            // Header and normal rows both fill tv_1 and tv_2 from the same two fields.
            helper.setText(R.id.tv_1, item.getViplevel()).setText(R.id.tv_2, item.getCondition());

        }

    }

}
