/*
 * Holds one share-grid entry: an id the dialog's click handler switches on, a drawable resource id
 * for the icon, and the label text.
 */
package com.melvirix.gamebox.dialog;

class ShareListBean {
    private int id;
    private int ShareIcon;
    private String ShareName;

    /**
     * Parameter order is id, icon, name; swapping the two ints still compiles but shows the wrong
     * icon or dispatches the wrong target.
     */
    public ShareListBean(int id, int shareIcon, String shareName) {
        this.id = id;
        this.ShareIcon = shareIcon;
        this.ShareName = shareName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShareIcon() {
        return ShareIcon;
    }

    public void setShareIcon(int shareIcon) {
        ShareIcon = shareIcon;
    }

    public String getShareName() {
        return ShareName;
    }

    public void setShareName(String shareName) {
        ShareName = shareName;
    }
}
