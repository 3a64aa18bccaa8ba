/*
 * Prompts for one line of text through a data-bound layout whose title and text are binding
 * variables. Confirm checks the text's length against optional minimum and maximum bounds before
 * passing it to the listener, while cancel only dismisses.
 */
package com.melvirix.gamebox.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.DialogInputTextBinding;

public class InputTextDialog extends BaseDataBindingDialog<DialogInputTextBinding, InputTextDialog> {

    /**
     * Zero disables the matching bound, and both bounds start disabled.
     */
    private int minLength = 0;
    private int maxLength = 0;

    public InputTextDialog(FragmentActivity activity) {
        super(activity);
        mBinding.tvCancel.setOnClickListener(view -> dismiss());
    }

    public InputTextDialog setTitle(String title) {
        mBinding.setTitle(title);
        return this;
    }

    public InputTextDialog setTitle(int title) {
        mBinding.setTitle(getString(title));
        return this;
    }

    public InputTextDialog setText(String text) {
        mBinding.setText(text);
        return this;
    }

    public InputTextDialog setText(int text) {
        mBinding.setText(getString(text));
        return this;
    }

    public InputTextDialog setHint(String hint) {
        mBinding.et.setHint(hint);
        return this;
    }

    public InputTextDialog setHint(int hint) {
        mBinding.et.setHint(getString(hint));
        return this;
    }

    public InputTextDialog setMinLength(int len) {
        minLength = len;
        return this;
    }

    public InputTextDialog setMaxLength(int len) {
        maxLength = len;
        return this;
    }

    /**
     * The confirm click handler is installed only here, so the confirm button does nothing until
     * setOnListener is called. Checks run in order: empty, below minimum, above maximum. With min
     * 2 and max 10, "a" gets the minimum message and an 11-character text gets the maximum
     * message.
     */
    public InputTextDialog setOnListener(OnListener listener) {
        mBinding.tvConfirm.setOnClickListener(view -> {
            // Empty text is rejected whatever minLength is set to, and it shows the minimum-length
            // message.
            if (TextUtils.isEmpty(mBinding.getText())) {
                Toast.makeText(getContext(), String.format(getString(R.string.deal_text30), minLength), Toast.LENGTH_SHORT).show();
                return;
            }
            // String.length() counts UTF-16 code units, so some single visible characters count as
            // two toward the bounds.
            if (minLength > 0 && mBinding.getText().length() < minLength) {
                Toast.makeText(getContext(), String.format(getString(R.string.deal_text30), minLength), Toast.LENGTH_SHORT).show();
                return;
            }
            if (maxLength > 0 && mBinding.getText().length() > maxLength) {
                Toast.makeText(getContext(), String.format(getString(R.string.deal_text42), maxLength), Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback runs before dismiss, and listener must be non-null.
            listener.onConfirm(mBinding.getText());
            dismiss();
        });
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_text;
    }

    public interface OnListener {
        void onConfirm(String text);
    }
}
