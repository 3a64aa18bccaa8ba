/*
 * Shows a wait indicator without dimming the screen, with optional tip text set from a string or a
 * resource id.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;

public class WaitDialog extends BaseDialogFragment.Builder<WaitDialog> {
    private final TextView tvTips;

    public WaitDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_wait);
        tvTips = findViewById(R.id.tv);
        setBackgroundDimEnabled(false);
    }

    /**
     * Both setText overloads also make the tip visible.
     */
    public WaitDialog setText(CharSequence s) {
        tvTips.setText(s);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    public WaitDialog setText(int id) {
        tvTips.setText(id);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void dismiss() {
        // Acts on the underlying dialog directly rather than going through the builder's own
        // dismiss.
        getDialog().dismiss();
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }
}
