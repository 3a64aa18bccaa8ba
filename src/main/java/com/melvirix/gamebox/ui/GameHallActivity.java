/*
 * Hosts a single GameHallFragment built from the intent's game type and edition index.
 */
package com.melvirix.gamebox.ui;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityGameHallBinding;
import com.melvirix.gamebox.fragment.GameHallFragment;

/** 游戏大厅：按版本（"edition" 序号）和类型（"gametype"）打开 GameHallFragment */
public class GameHallActivity extends BaseDataBindingActivity<ActivityGameHallBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_hall;
    }

    @Override
    protected void init() {
        immersion(true);
        // A missing "edition" extra defaults to index 0 of editions. The fragment replaces the
        // contents of R.id.body.
        GameHallFragment fragment = GameHallFragment.newInstance(getIntent().getStringExtra("gametype"), editions[getIntent().getIntExtra("edition", 0)]);
        getSupportFragmentManager().beginTransaction().replace(R.id.body, fragment).commit();
    }
}
