/*
 * Gathers every block of the home screen in one object: slides, several game lists, category
 * tiles, named recommendation groups, rebate notices and one collection entry. All fields are
 * read-only here, and any block absent from the data leaves its getter returning null.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 首页数据 */
public class HomeBean {
    private List<SlideBean> slide;
    private List<GameBean> recommend;
    /**
     * hot and privilege are lists of lists, so each inner list is a group of games rather than a
     * single game.
     */
    private List<List<GameBean>> hot;
    private List<List<GameBean>> privilege;
    private List<GameBean> cloud;
    private List<GameBean> newgame;
    private List<GameBean> server;
    private List<GameBean> book;
    private List<Type> type;
    private List<GetrecommendationBean> getrecommendation;
    /**
     * Inside this class, RebateBean resolves to the nested HomeBean.RebateBean below, not the
     * top-level RebateBean in the same package, because a member class shadows it.
     */
    private List<RebateBean> fanli;
    private CollectionDetailResult.TopBean collection;

    public List<SlideBean> getSlide() { return slide; }
    public List<GameBean> getRecommend() { return recommend; }
    public List<List<GameBean>> getHot() { return hot; }
    public List<List<GameBean>> getPrivilege() { return privilege; }
    public List<GameBean> getCloud() { return cloud; }
    public List<GameBean> getNewgame() { return newgame; }
    public List<GameBean> getServer() { return server; }
    public List<GameBean> getBook() { return book; }
    public List<Type> getType() { return type; }
    public List<GetrecommendationBean> getGetrecommendation() { return getrecommendation; }
    public List<RebateBean> getFanli() { return fanli; }
    public CollectionDetailResult.TopBean getCollection() { return collection; }
    public static class Type {
        private String name;
        private String pic;

        public String getName() { return name; }
        public String getPic() { return pic; }
    }
    public static class GetrecommendationBean {
        private String name;
        private List<GameBean> games;

        public String getName() { return name; }
        public List<GameBean> getGames() { return games; }
    }
    public static class RebateBean {
        private String username;
        private String gamename;
        private String money;

        public String getUsername() { return username; }
        public String getGamename() { return gamename; }
        public String getMoney() { return money; }
    }
}
