/*
 * Holds a comment thread: CBean pairs the main comment with a page of replies, both typed as
 * ListsBean, and adds the page counters and the int isgame. ListsBean extends BaseObservable so a
 * like can update the view in place. setGood and setIsgood store their value and notify data
 * binding through the generated BR ids, while every other field has only a getter. Nested
 * listscomments entries carry only a name and content.
 */
package com.melvirix.gamebox.domain;

import java.util.List;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.melvirix.gamebox.BR;

/** 评论详情与问答列表 */
public class CommentsResult {
    private String a;
    private CBean c;

    public String getA() { return a; }
    public CBean getC() { return c; }
    public static class CBean {
        /**
         * main shares the ListsBean type with lists, so its good and isgood fields are observable
         * too.
         */
        private ListsBean main;
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;
        private int isgame;

        public ListsBean getMain() { return main; }
        public List<ListsBean> getLists() { return lists; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public int getIsgame() { return isgame; }
        public static class ListsBean extends BaseObservable {
            private int id;
            private String full_name;
            private String avatar;
            private String content;
            private String createtime;
            private String number_reply;
            private int supermemberlevel;
            private String score;
            private String good;
            private int isgood;
            private List<listscomments> listscomments;

            public int getId() { return id; }
            public String getFull_name() { return full_name; }
            public String getAvatar() { return avatar; }
            public String getContent() { return content; }
            public String getCreatetime() { return createtime; }
            public String getNumber_reply() { return number_reply; }
            public int getSupermemberlevel() { return supermemberlevel; }
            public String getScore() { return score; }
            @Bindable
            public String getGood() { return good; }
            /**
             * good is a String while isgood is an int. Updating a like takes two calls, one per
             * field, and each fires its own change notification, for BR.good or BR.isgood.
             */
            public void setGood(String good) { this.good = good; notifyPropertyChanged(BR.good); }
            @Bindable
            public int getIsgood() { return isgood; }
            public void setIsgood(int isgood) { this.isgood = isgood; notifyPropertyChanged(BR.isgood); }
            public List<listscomments> getListscomments() { return listscomments; }
            /**
             * Named in lower case, the same as the field that holds the list of these entries.
             */
            public static class listscomments {
                private String full_name;
                private String content;

                public String getFull_name() { return full_name; }
                public String getContent() { return content; }
            }
        }
    }
}
