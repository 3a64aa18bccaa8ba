/*
 * Account-cancellation page: the submit view opens a confirmation dialog, and the tips view opens
 * a web page titled with the cancellation agreement. Clicks arrive through onClick, which the
 * activity implements, and are dispatched by view id.
 */
package com.melvirix.gamebox.ui;

import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityCancellationBinding;
import com.melvirix.gamebox.dialog.CancellationDialog;
import com.melvirix.gamebox.util.Util;

/**
 * 描述: 注销页
 */
public class CancellationActivity extends BaseDataBindingActivity<ActivityCancellationBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void init() {
    }


    @Override
    public void onClick(View v) {
        // Ids other than the two handled fall through with no action.
        switch (v.getId()){
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_tips:
                Util.openWeb(this, "注销协议", "");
                break;
        }
    }

    private void submit() {
        new CancellationDialog.Builder(this).setOnClick(new CancellationDialog.OnClick() {
            @Override
            public void onConfirm() {
                toast("提交");
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }
}
