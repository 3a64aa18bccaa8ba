/*
 * Holds a string a and the task list under c. Each task keeps id, tid, title, excerpt and finished
 * as read-only strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 任务列表：finished -1 去完成，0 可领取，1 已领取 */
public class TaskResult {
    private String a;
    private List<CBean> c;

    public String getA() { return a; }
    public List<CBean> getC() { return c; }
    public static class CBean {
        private String id;
        private String tid;
        private String title;
        private String excerpt;
        /**
         * Because finished is a string, the -1 state must be matched as "-1" with equals, not as a
         * number.
         */
        private String finished;

        public String getId() { return id; }
        public String getTid() { return tid; }
        public String getTitle() { return title; }
        public String getExcerpt() { return excerpt; }
        public String getFinished() { return finished; }
    }
}
