/*
 * Holds replies under c as one list with no paging fields. Each reply is read-only except good and
 * isgood, which can be rewritten after parsing.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 专题评论的回复 */
public class TopicCommentDetail {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() { return lists; }
        public static class ListsBean {
            private String id;
            private String full_name;
            private String avatar;
            private int svip;
            private String content;
            private String createtime;
            private String number_reply;
            /**
             * good is a string while isgood is an int, so raising the count means parsing good,
             * adding one and storing the text back, for example "12" becoming "13".
             */
            private String good;
            private int isgood;
            private int score;

            public String getId() { return id; }
            public String getFull_name() { return full_name; }
            public String getAvatar() { return avatar; }
            public int getSvip() { return svip; }
            public String getContent() { return content; }
            public String getCreatetime() { return createtime; }
            public String getNumber_reply() { return number_reply; }
            public String getGood() { return good; }
            public int getIsgood() { return isgood; }
            /**
             * Neither setter notifies anything because this class is not observable, so the caller
             * must refresh any views that show these values.
             */
            public void setGood(String good) { this.good = good; }
            public void setIsgood(int isgood) { this.isgood = isgood; }
            public int getScore() { return score; }
        }
    }
}
