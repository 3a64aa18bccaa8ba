/*
 * Shows the server list for the game held in the activity-scoped view model. init wires a
 * data-binding adapter into the list, and each time the shared game changes the list is fetched
 * again and handed to the layout binding.
 */
package com.melvirix.gamebox.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentCore3Binding;
import com.melvirix.gamebox.databinding.ItemGameServerBinding;
import com.melvirix.gamebox.domain.NewServerResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.WancmsViewModel;

import java.util.List;

import okhttp3.Request;

public class CoreFragment3 extends BaseFragment<FragmentCore3Binding> {

    WancmsViewModel vm;

    @Override
    protected void init() {

        BaseDataBindingAdapter<NewServerResult, ItemGameServerBinding> adapter = new BaseDataBindingAdapter<>(R.layout.item_game_server);
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);

        // Scoping the model to the host activity lets this fragment read the same game instance
        // that the activity and sibling fragments use.
        vm = new ViewModelProvider(getAttachActivity(), new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);
        vm.getGame().observe(this, bean -> getData());

    }


    void getData() {
        // Needs a non-null game in the model. The h5 flag is true only when getH5() returns 1, and
        // the id is sent as a string.
        NetWork.getInstance().requestGameDetailServerUrl(vm.getGame().getValue().getH5() == 1, vm.getGame().getValue().getId() + "", new ResultCallback<List<NewServerResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(List<NewServerResult> response) {
                mBinding.setData(response);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_core_3;
    }
}
