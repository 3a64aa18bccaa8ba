/*
 * Shows one promotional image from a SlideResult. Tapping the image opens a destination chosen by
 * the slide's jump type and then closes the dialog. The back view only closes it.
 */
package com.melvirix.gamebox.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.SlideResult;
import com.melvirix.gamebox.ui.CouponHallActivity;
import com.melvirix.gamebox.ui.GameHallActivity;
import com.melvirix.gamebox.ui.MessageDetailsActivity;
import com.melvirix.gamebox.ui.TaskActivity;
import com.melvirix.gamebox.ui.treasure.IndexActivity;
import com.melvirix.gamebox.util.Util;

public class MainJumpDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> {

    public MainJumpDialog(FragmentActivity activity, SlideResult data) {
        super(activity);

        setContentView(R.layout.main_jump_dialog);

        findViewById(R.id.back).setOnClickListener(v -> dismiss());

        ImageView image = findViewById(R.id.iamge);
        // Glide loads the slide picture asynchronously into the image view, tied to the activity's
        // lifecycle.
        Glide.with(activity)
                .load(data.getSlide_pic())
                .into(image);

        image.setOnClickListener(v -> {
            // Jump type values other than 1 to 5 match no case, so the tap just dismisses.
            switch (data.getJumptype()) {//1 网页 2 游戏 3 领券中心 4 任务页 5 夺宝页
                case 1:
                    Intent intent = new Intent(activity, MessageDetailsActivity.class);
                    intent.putExtra("url", data.getSlide_url());
                    activity.startActivity(intent);
                    break;
                case 2:
                    // A game slide with a game id opens that game. Without an id it falls back to
                    // the game hall list.
                    if (!TextUtils.isEmpty(data.getGid())) {
                        Util.skipGame(activity, data.getGid(), false);
                    } else {
                        Util.skip(activity, GameHallActivity.class);
                    }
                    break;
                case 3:
                    Util.skip(activity, CouponHallActivity.class);
                    break;
                case 4:
                    Util.skipWithLogin(activity, TaskActivity.class);
                    break;
                case 5:
                    Util.skipWithLogin(activity, IndexActivity.class);
                    break;
            }
            // Runs after every tap, whether or not a case matched, so the dialog never stays open
            // after a navigation.
            dismiss();
        });
    }
}
