/*
 * Dialog that collects or shows a prize delivery address. The constructor inflates the form; when
 * the dialog is not editable, it disables the three fields and hides the confirm button. setText
 * fills the fields and setListener supplies the callback. Confirm trims the fields, refuses to
 * close while any is empty, and otherwise passes the three values to the listener before
 * dismissing.
 */
package com.melvirix.gamebox.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.util.Util;

/**
 * Delivery address of a mall prize. Editable only while no address is stored yet.
 */
public class AddressDialog extends BaseDialogFragment.Builder<AddressDialog> {
    private final EditText etName;
    private final EditText etPhone;
    private final EditText etAddress;
    private OnListener mListener;

    public AddressDialog(FragmentActivity activity, boolean editable) {
        super(activity);
        setContentView(R.layout.dialog_address);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        // Both buttons go to the inherited setOnClickListener; onClick tells them apart by id, so
        // any click other than confirm simply dismisses.
        setOnClickListener(R.id.tv_cancel, R.id.tv_confirm);
        if (!editable) {
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            etAddress.setEnabled(false);
            findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        }
    }

    public AddressDialog setText(String name, String phone, String address) {
        etName.setText(name);
        etPhone.setText(phone);
        etAddress.setText(address);
        return this;
    }

    public AddressDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            // Whitespace-only input counts as empty after trim, so the dialog stays open and shows
            // a toast.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                Util.toast(getContext(), "请填写完整的收货信息");
                return;
            }
            // The listener is optional; without one, confirm just closes the dialog.
            if (mListener != null) {
                mListener.onConfirm(name, phone, address);
            }
        }
        dismiss();
    }

    public interface OnListener {
        void onConfirm(String name, String phone, String address);
    }
}
