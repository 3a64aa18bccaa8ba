/*
 * Shows one of the entries read from the assets file list.json: its name in the text view and its
 * params strings as rows of the RecyclerView, and onClick switches between entry 0 and entry 1.
 * init creates the adapter before getData fills it, and onClick needs getData to have loaded at
 * least two entries. rotate builds a spinning animation whose listener toasts the reward when it
 * ends.
 */
package com.melvirix.gamebox.test;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.databinding.ActivityTestBinding;
import com.melvirix.gamebox.databinding.ItemTestBinding;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;
import com.melvirix.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseDataBindingActivity<ActivityTestBinding> implements View.OnClickListener {
    BaseDataBindingAdapter<String, ItemTestBinding> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void init() {
        // Created before getData, which pushes entry 0's params into it.
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_test);
        mBinding.rv1.setAdapter(listAdapter);
        getData();
    }

    private void rotate(float angle, final String reward) {
        // eight full turns before stopping at the target angle
        final RotateAnimation rotateAnimation = new RotateAnimation(0, angle + 360f * 8, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Util.toast(mContext, "开始旋转");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only this one reward string is shown on its own; any other is shown after a
                // prefix.
                if (reward.equals("感谢参与")) {
                    Util.toast(mContext, reward);
                } else {
                    Util.toast(mContext, "恭喜获得" + reward);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    List<data> data = new ArrayList();

    private void getData() {
        Result list = Util.getAssetsData(this, "list.json", Result.class);
        // Replaces the initial empty list; an empty data array makes the next line throw on
        // get(0).
        data = list.data;
        listAdapter.setNewInstance(data.get(0).params);
        mBinding.tv.setText(data.get(0).name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv:
                // The name on screen decides which entry comes next; if both entries share a name,
                // every tap shows entry 1.
                if (mBinding.tv.getText().equals(data.get(0).name)) {
                    listAdapter.setNewInstance(data.get(1).params);
                    mBinding.tv.setText(data.get(1).name);
                } else {
                    listAdapter.setNewInstance(data.get(0).params);
                    mBinding.tv.setText(data.get(0).name);
                }

                break;
        }
    }

    /**
     * Shape that Util.getAssetsData fills from list.json; data is the inner entry type.
     */
    class Result {
        List<TestActivity.data> data;
    }

    class data {
        int id;
        String name;
        List<String> params;
    }


}
