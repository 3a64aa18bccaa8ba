/*
 * A game list item that also implements MultiItemEntity, whose getItemType selects the row layout
 * in a BaseRecyclerViewAdapterHelper multi-type adapter. itemType is the only settable field, so
 * one bean can appear with a different layout by setting it before the bean reaches the adapter;
 * it is 0 until set.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 列表中的游戏 */
public class GameBean implements MultiItemEntity {
    private int id;
    private String gamename;
    private String pic1;
    private String pic4;
    private String videoUrl;
    private String game_tag;
    private String shortwelfare;
    private String gametype;
    private String typeword;
    /**
     * gamesize, downloadnum and scoreavg are strings here, while GameDetail.CBean keeps scoreavg
     * as a float.
     */
    private String gamesize;
    private String downloadnum;
    private String scoreavg;
    private int h5;
    private List<String> fuli;
    private String servername;
    private String startTime;
    private int itemType;

    public int getId() { return id; }
    public String getGamename() { return gamename; }
    public String getPic1() { return pic1; }
    public String getPic4() { return pic4; }
    public String getVideoUrl() { return videoUrl; }
    public String getGame_tag() { return game_tag; }
    public String getShortwelfare() { return shortwelfare; }
    public String getGametype() { return gametype; }
    public String getTypeword() { return typeword; }
    public String getGamesize() { return gamesize; }
    public String getDownloadnum() { return downloadnum; }
    public String getScoreavg() { return scoreavg; }
    public int getH5() { return h5; }
    public List<String> getFuli() { return fuli; }
    public String getServername() { return servername; }
    public String getStartTime() { return startTime; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}
