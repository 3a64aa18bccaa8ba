/*
 * Shows the VIP centre. It binds the user's info and lists each level with its top-up requirement
 * and privileges. The two requests run independently, so either part can appear without the other.
 */
package com.melvirix.gamebox.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityVipBinding;
import com.melvirix.gamebox.domain.MyResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;

import java.util.List;

import okhttp3.Request;

/** VIP 中心：用户信息与各 VIP 等级的条件和特权 */
public class VIPActivity extends BaseDataBindingActivity<ActivityVipBinding> {

    private BaseQuickAdapter<VipResult.Level, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void init() {
        immersion(true);
        mBinding.navigation.setTitle("VIP中心");
        // The built-in two-line list row is used, so no custom item layout is needed.
        adapter = new BaseQuickAdapter<VipResult.Level, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, VipResult.Level item) {
                // The first line combines the level name and its "need" amount, and the second
                // line shows the privilege text.
                helper.setText(android.R.id.text1, item.name + "（累计充值" + item.need + "元）")
                        .setText(android.R.id.text2, item.privilege);
            }
        };
        mBinding.rv.setAdapter(adapter);
        // The user info is bound straight into the layout through the binding's user variable.
        NetWork.getInstance().getMyInfo(new ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(MyResult response) {
                mBinding.setUser(response.getC());
            }
        });
        NetWork.getInstance().getVipLevels(new ResultCallback<VipResult>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(VipResult response) {
                // The level list c is read directly, since VipResult is nested in this activity.
                adapter.setNewInstance(response.c);
            }
        });
    }

    /**
     * Holds the level list for getVipLevels. It has only the field c and no accessors.
     */
    public static class VipResult {
        private List<Level> c;

        /**
         * Describes one VIP level. All three fields are shown as text.
         */
        static class Level {
            private String name;
            private String need;
            private String privilege;
        }
    }
}
