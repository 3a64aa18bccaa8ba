/*
 * Backs a page with a status card and a list of selectable games. Both nested beans extend
 * BaseObservable: setStatus notifies BR.status, and each game's setSelected notifies BR.selected.
 * Nothing here clears the selected flag of the other games, so any one-of-many rule must be kept
 * by the caller.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.melvirix.gamebox.BR;

/** 新人礼包页：领取状态与可选游戏 */
public class CouponPreResult {
    private CardBean card;
    private List<GamesBean> games;

    public CardBean getCard() { return card; }
    public List<GamesBean> getGames() { return games; }
    public static class CardBean extends BaseObservable {
        private int status;

        @Bindable
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; notifyPropertyChanged(BR.status); }
    }
    public static class GamesBean extends BaseObservable {
        private int id;
        private int gid;
        private String gamename;
        private String pic1;
        private boolean selected;

        public int getId() { return id; }
        public int getGid() { return gid; }
        public String getGamename() { return gamename; }
        public String getPic1() { return pic1; }
        @Bindable
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; notifyPropertyChanged(BR.selected); }
    }
}
