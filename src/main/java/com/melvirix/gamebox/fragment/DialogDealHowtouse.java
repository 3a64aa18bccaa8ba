/*
 * Shows a fixed instruction dialog built from dialog_deal_howtouse and closed by its tv_know
 * button. showDialog is the entry point and tags the dialog with its class name.
 */
package com.melvirix.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melvirix.gamebox.R;

/**
 * 定义：如何使用购买的小号 说明弹框
 */
public class DialogDealHowtouse extends DialogFragment {

    public static void showDialog(FragmentManager fm) {
        new DialogDealHowtouse().show(fm, DialogDealHowtouse.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_deal_howtouse, container, false);
        // The title bar is removed here, before the dialog window is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
        return view;
    }
}
