/*
 * Shows the account page: user info bound to the layout, a settings button, and entries that open
 * the account's screens. Each resume either fetches the user's info when logged in, or binds a
 * blank UserInfo when not. A fetched result is bound and its uinfo is stored through
 * MyApplication. A sticky MessageReadBean received over EventBus sets the read flag on the bound
 * data, and getData copies that flag onto each fetched UserInfo so a refresh keeps it. Clicks go
 * through onClick: settings works without login, and every other entry sends a logged-out user to
 * the login screen.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentUserBinding;
import com.melvirix.gamebox.domain.MessageReadBean;
import com.melvirix.gamebox.domain.MyResult;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.AccountRecycleActivity;
import com.melvirix.gamebox.ui.BillActivity;
import com.melvirix.gamebox.ui.CardActivity;
import com.melvirix.gamebox.ui.ComplaintActivity;
import com.melvirix.gamebox.ui.EventActivity;
import com.melvirix.gamebox.ui.GameDownloadActivity;
import com.melvirix.gamebox.ui.GoldActivity;
import com.melvirix.gamebox.ui.InviteActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.MallActivity;
import com.melvirix.gamebox.ui.MessageActivity;
import com.melvirix.gamebox.ui.MyCouponRecordActivity;
import com.melvirix.gamebox.ui.MyGameActivity;
import com.melvirix.gamebox.ui.MyGiftActivity;
import com.melvirix.gamebox.ui.PtbActivity;
import com.melvirix.gamebox.ui.RebateActivity;
import com.melvirix.gamebox.ui.SafeActivity;
import com.melvirix.gamebox.ui.ServiceActivity;
import com.melvirix.gamebox.ui.SettingActivity;
import com.melvirix.gamebox.ui.TaskActivity;
import com.melvirix.gamebox.ui.TaskTryActivity;
import com.melvirix.gamebox.ui.VIPActivity;
import com.melvirix.gamebox.ui.post.FansActivity;
import com.melvirix.gamebox.ui.post.PostActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment<FragmentUserBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds a blank UserInfo before the first resume, so getData's callback, which reads
        // isRead from the bound data, finds an object.
        if (mBinding.getData() == null) {
            mBinding.setData(new UserInfo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, so the info is refreshed each time. When logged out,
        // any earlier user's data is replaced with a blank one.
        if (MyApplication.isLogined) {
            getData();
        } else {
            mBinding.setData(new UserInfo());
        }
    }

    @Override
    protected void init() {
        //沉浸式顶部栏
        setViewFitsSystemWindowsC(mBinding.ivSetting);

        // Because the subscriber is sticky, registering delivers any stored MessageReadBean at
        // once.
        EventBus.getDefault().register(this);
        // Click handlers set through the binding route to onClick.
        mBinding.setListener(this);
    }

    @Override
    public void onDestroyView() {
        // init registers with each new view, so the view's end unregisters.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Main-thread delivery lets it update the binding directly. Sticky means the latest posted
     * MessageReadBean is also delivered when the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageReadBean readBean) {

        // The event can arrive before any UserInfo is bound; one is bound then to keep the state.
        if (mBinding.getData() == null) {
            mBinding.setData(new UserInfo());
        }
        mBinding.getData().setRead(readBean.isRead());
    }

    /**
     * 获取用户信息
     */
    private void getData() {
        // Repeats the login check, so a call made while logged out does nothing.
        if (!MyApplication.isLogined) {
            return;
        }
        NetWork.getInstance().getMyInfo(new ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception error) {
                // Failures are only logged, and the bound data is left as it was.
                log(error.getLocalizedMessage());
            }

            @Override
            public void onResponse(MyResult response) {
                // A null payload leaves the page unchanged. Otherwise the read flag from the
                // current binding is copied onto the new object first, because binding replaces
                // the object and would drop a flag set by getMessage.
                if (response.getC() != null) {
                    response.getC().setRead(mBinding.getData().isRead());
                    mBinding.setData(response.getC());
                    // Publishes the user part of the fresh info through MyApplication.setUserData.
                    MyApplication.setUserData(mBinding.getData().getUinfo());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        //设置
        if (v.getId() == R.id.iv_setting) {
            // Settings is checked first, so it opens whether or not the user is logged in.
            Util.skip(v.getContext(), SettingActivity.class);
        } else if (!MyApplication.isLogined) {
            // Any other tap while logged out opens login instead of its target.
            Util.skip(v.getContext(), LoginActivity.class);
        } else {
            // IDs not listed here do nothing.
            switch (v.getId()) {
                case R.id.cl_gold://金币
                    Util.skip(v.getContext(), GoldActivity.class);
                    break;
                // The user card and the safety button share one target through the fall-through.
                case R.id.cv_user:
                case R.id.btn_safety://账号安全
                    Util.skip(v.getContext(), SafeActivity.class);
                    break;
                case R.id.iv_message://消息
                    // Posts a sticky String "0" before opening the message screen, so a sticky
                    // String subscriber still receives it if it registers later.
                    EventBus.getDefault().postSticky("0");
                    Util.skip(v.getContext(), MessageActivity.class);
                    break;
                case R.id.cl_ptb://平台币
                    Util.skip(v.getContext(), PtbActivity.class);
                    break;
                case R.id.ll_game://游戏
                    Util.skip(v.getContext(), MyGameActivity.class);
                    break;
                case R.id.ll_task://任务
                    Util.skip(v.getContext(), TaskActivity.class);
                    break;
                case R.id.iv_vip:
                    Util.skip(v.getContext(), VIPActivity.class);
                    break;
                case R.id.btn_bills://账单
                    Util.skip(v.getContext(), BillActivity.class);
                    break;
                case R.id.btn_service://客服
                    Util.skip(v.getContext(), ServiceActivity.class);
                    break;
                case R.id.btn_problem://反馈
                    Util.skip(v.getContext(), ComplaintActivity.class);
                    break;
                case R.id.btn_invite://邀请
                    Util.skip(v.getContext(), InviteActivity.class);
                    break;
                case R.id.btn_task_try://赚金币
                    Util.skip(v.getContext(), TaskTryActivity.class);
                    break;
                case R.id.btn_download:
                    Util.skip(v.getContext(), GameDownloadActivity.class);
                    break;
                case R.id.btn_mall://商城
                    Util.skip(v.getContext(), MallActivity.class);
                    break;
                case R.id.btn_activity:
                    Util.skip(v.getContext(), EventActivity.class);
                    break;
                case R.id.btn_coupon://优惠券
                    Util.skip(v.getContext(), MyCouponRecordActivity.class);
                    break;
                case R.id.btn_card:
                    Util.skip(v.getContext(), CardActivity.class);
                    break;
                case R.id.btn_post:
                    Util.skip(v.getContext(), PostActivity.class);
                    break;
                case R.id.btn_transfer:
                    // Opens a web page at HttpUrl.URL_TRANS with the title_transfer string as its
                    // title, instead of an activity.
                    Util.openWeb(getContext(), getString(R.string.title_transfer), HttpUrl.URL_TRANS);
                    break;
                case R.id.tv_fans:
                    Util.skip(v.getContext(), FansActivity.class);
                    break;
                case R.id.tv_care:
                    // Opens the same screen as tv_fans, but with the "type" extra set to
                    // FansActivity.TYPE_CARE; tv_fans opens it with no extra.
                    Intent intent = new Intent(v.getContext(), FansActivity.class);
                    intent.putExtra("type",FansActivity.TYPE_CARE);
                    v.getContext().startActivity(intent);
                    break;
                case R.id.ll_rebate:
                    Util.skip(v.getContext(), RebateActivity.class);
                    break;
                case R.id.btn_recycle://回收账号
                    Util.skip(v.getContext(), AccountRecycleActivity.class);
                    break;
                case R.id.btn_gift:
                    Util.skip(v.getContext(), MyGiftActivity.class);
                    break;
            }
        }
    }
}
