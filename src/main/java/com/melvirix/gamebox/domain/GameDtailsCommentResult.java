/*
 * Holds a game's comment page as three parts under c: per-star rating counts in GameBean, one page
 * of comments with nested replies in CommentsBean, and guide links in DatanewsBean. Almost
 * everything is read-only here. Only a comment's like count and liked flag can change after
 * parsing, and those changes notify data binding so bound views redraw. A missing part leaves its
 * getter returning null, and a missing number reads as 0.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.melvirix.gamebox.BR;

/** 游戏评论页：评分统计、评论与攻略 */
public class GameDtailsCommentResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private GameBean game;
        private CommentsBean comments;
        private DatanewsBean datanews;

        public GameBean getGame() { return game; }
        public CommentsBean getComments() { return comments; }
        public DatanewsBean getDatanews() { return datanews; }
        public static class GameBean {
            private int scorenumber1;
            private int scorenumber2;
            private int scorenumber3;
            private int scorenumber4;
            private int scorenumber5;
            /**
             * allNumber is stored on its own, and nothing here sums scorenumber1 to scorenumber5
             * into it. After setAllNumber, the total and the five counts can disagree unless the
             * caller keeps them in step.
             */
            private int allNumber;

            public int getScorenumber1() { return scorenumber1; }
            public int getScorenumber2() { return scorenumber2; }
            public int getScorenumber3() { return scorenumber3; }
            public int getScorenumber4() { return scorenumber4; }
            public int getScorenumber5() { return scorenumber5; }
            public int getAllNumber() { return allNumber; }
            public void setAllNumber(int allNumber) { this.allNumber = allNumber; }
        }
        public static class CommentsBean {
            private List<ListsBean> lists;
            private int now_page;
            private int total_page;

            public List<ListsBean> getLists() { return lists; }
            public int getNow_page() { return now_page; }
            public int getTotal_page() { return total_page; }
            public static class ListsBean extends BaseObservable {
                private int id;
                private String full_name;
                private String avatar;
                private String content;
                private String createtime;
                private int good;
                private int isgood;
                private List<ListscommentsBean> listscomments;

                public int getId() { return id; }
                public String getFull_name() { return full_name; }
                public String getAvatar() { return avatar; }
                public String getContent() { return content; }
                public String getCreatetime() { return createtime; }
                @Bindable
                public int getGood() { return good; }
                public void setGood(int good) { this.good = good; notifyPropertyChanged(BR.good); }
                @Bindable
                public int getIsgood() { return isgood; }
                /**
                 * Uses the same write-then-notify order as setGood, but it leaves good untouched,
                 * so toggling a like needs both setters to keep the count and the flag in step.
                 */
                public void setIsgood(int isgood) { this.isgood = isgood; notifyPropertyChanged(BR.isgood); }
                public List<ListscommentsBean> getListscomments() { return listscomments; }
                public static class ListscommentsBean {
                    private String full_name;
                    private String content;

                    public String getFull_name() { return full_name; }
                    public String getContent() { return content; }
                }
            }
        }
        public static class DatanewsBean {
            private List<GlBean> gl;

            public List<GlBean> getGl() { return gl; }
            public static class GlBean {
                private String post_title;
                private String openurl;

                public String getPost_title() { return post_title; }
                public String getOpenurl() { return openurl; }
            }
        }
    }
}
