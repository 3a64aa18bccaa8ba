/*
 * Builds the community screen by replacing whatever is in the body container with the fragment
 * from PostFragment.getInstance once the activity initializes.
 */
package com.melvirix.gamebox.ui.post;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityPostBinding;
import com.melvirix.gamebox.ui.BaseDataBindingActivity;

/** Community: hosts PostFragment in the body container. */
public class PostActivity extends BaseDataBindingActivity<ActivityPostBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_post;
    }

    @Override
    protected void init() {
        getSupportFragmentManager().beginTransaction().replace(R.id.body, PostFragment.getInstance()).commit();
    }
}
