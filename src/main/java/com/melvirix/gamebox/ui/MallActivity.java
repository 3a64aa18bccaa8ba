package com.melvirix.gamebox.ui;

import android.os.Bundle;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.Navigation;

public class MallActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setMoreClickListener(v -> Util.skip(this,ExchageRecordActivity.class));
    }
}
