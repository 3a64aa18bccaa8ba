/*
 * Holds the user profile under uinfo, plus gold, money, fans, care, flb and flb_endtime as
 * strings. Only read is observable: its getter is @Bindable and its setter calls
 * notifyPropertyChanged after storing, so bound views see the new value.
 */
package com.melvirix.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.melvirix.gamebox.BR;

/** 用户中心数据；read 表示消息已读 */
public class UserInfo extends BaseObservable {
    private UinfoBean uinfo;
    private String gold;
    private String money;
    private String fans;
    private String care;
    private String flb;
    private String flb_endtime;
    private boolean read;

    public UinfoBean getUinfo() { return uinfo; }
    public String getGold() { return gold; }
    public String getMoney() { return money; }
    public String getFans() { return fans; }
    public String getCare() { return care; }
    public String getFlb() { return flb; }
    public String getFlb_endtime() { return flb_endtime; }
    @Bindable
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; notifyPropertyChanged(BR.read); }
    /**
     * A plain class rather than an observable one, so its setters change login, nicename or avatar
     * without redrawing bound views; the caller must trigger any refresh separately.
     */
    public static class UinfoBean {
        private String login;
        private String nicename;
        private String avatar;

        public String getLogin() { return login; }
        public void setLogin(String login) { this.login = login; }
        public String getNicename() { return nicename; }
        public void setNicename(String nicename) { this.nicename = nicename; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
    }
}
