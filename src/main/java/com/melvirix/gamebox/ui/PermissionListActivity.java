/*
 * Shows a fixed list of six permissions, each with a name and a description taken from string
 * resources. init sets the title and the adapter, then initData fills the adapter; no network
 * request is made.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.databinding.ItemPermissionListBinding;
import com.melvirix.gamebox.domain.PermissionListBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionListActivity extends BaseDataBindingActivity<ActivityRvBinding> {
    BaseDataBindingAdapter<PermissionListBean, ItemPermissionListBinding> listAdapter;


    @Override
    protected void init() {
        mBinding.navigation.setTitle(R.string.setting_text5);
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_permission_list);
        mBinding.rv.setAdapter(listAdapter);

        initData();
    }

    void initData() {
        List<PermissionListBean> list = new ArrayList<>();
        // In each pair, the first resource is the name and the second is the description, matching
        // newPermission's argument order.
        list.add(newPermission(R.string.setting_text12, R.string.setting_text6));
        list.add(newPermission(R.string.setting_text13, R.string.setting_text7));
        list.add(newPermission(R.string.setting_text14, R.string.setting_text8));
        list.add(newPermission(R.string.setting_text15, R.string.setting_text9));
        list.add(newPermission(R.string.setting_text16, R.string.setting_text10));
        list.add(newPermission(R.string.setting_text17, R.string.setting_text11));
        listAdapter.setNewInstance(list);
    }

    private PermissionListBean newPermission(int name, int desc) {
        // Resolves both resource ids to text at this point, so the bean holds strings rather than
        // ids.
        return new PermissionListBean(getString(name), getString(desc));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }
}
