/*
 * Exposes a single MutableLiveData of GameDetail.CBean, handed out directly, so any holder of this
 * ViewModel can both post and observe the same game.
 */
package com.melvirix.gamebox.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melvirix.gamebox.domain.GameDetail;

// 游戏详情页与其各标签页共享的游戏数据
public class WancmsViewModel extends ViewModel {
    private final MutableLiveData<GameDetail.CBean> game = new MutableLiveData<>();

    public MutableLiveData<GameDetail.CBean> getGame() {
        return game;
    }
}
