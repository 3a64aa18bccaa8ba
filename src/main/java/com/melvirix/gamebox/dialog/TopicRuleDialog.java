/*
 * Shows the topic-rule layout as a dialog with a single acknowledgement button that closes it and
 * reports nothing back to the caller.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;

/*
 * 话题规则弹窗
 * */
public class TopicRuleDialog extends BaseDialogFragment.Builder<TopicRuleDialog>
        implements View.OnClickListener {

    private final Button tvKnow;

    public TopicRuleDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_topic_rule);

        tvKnow = findViewById(R.id.verity_button);
        tvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is set only on this button, so this id check is the only case.
        if (v.getId() == R.id.verity_button) {
            dismiss();
        }
    }
}
