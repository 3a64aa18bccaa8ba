/*
 * Acts only as a container for CommentsBean; the outer class has no fields. Each comment carries
 * its author name, a head string, svip, text, time, score, like data and a nested interaction bar.
 */
package com.melvirix.gamebox.domain;

/** 专题评论 */
public class TopicResult {
    public static class CommentsBean {
        private String id;
        private String full_name;
        private String head;
        private int svip;
        private String content;
        private String createtime;
        private String score;
        private String good;
        /**
         * Spelled isGood here but isgood in the reply classes, so code that moves data between the
         * two must map the names by hand.
         */
        private int isGood;
        private InteractionBarBean interaction_bar;

        public String getId() { return id; }
        public String getFull_name() { return full_name; }
        public String getHead() { return head; }
        public int getSvip() { return svip; }
        public String getContent() { return content; }
        public String getCreatetime() { return createtime; }
        public String getScore() { return score; }
        public String getGood() { return good; }
        public int getIsGood() { return isGood; }
        /**
         * Plain setters with no notification; good stays a string, so a caller changes the count
         * as text.
         */
        public void setGood(String good) { this.good = good; }
        public void setIsGood(int isGood) { this.isGood = isGood; }
        public InteractionBarBean getInteraction_bar() { return interaction_bar; }
        public static class InteractionBarBean {
            private String count;
            private String good;

            public String getCount() { return count; }
            public String getGood() { return good; }
        }
    }
}
