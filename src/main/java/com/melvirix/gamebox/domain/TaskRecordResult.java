/*
 * Pages task records under c. The list is named log_info here rather than lists as in the other
 * paged results. Each record keeps its picture, title, score, finished value and finish time as
 * strings.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 试玩任务记录 */
public class TaskRecordResult {
    private CBean c;

    public CBean getC() { return c; }
    public static class CBean {
        private List<LogInfoBean> log_info;
        private int now_page;
        private int total_page;

        public List<LogInfoBean> getLog_info() { return log_info; }
        public int getNow_page() { return now_page; }
        public int getTotal_page() { return total_page; }
        public static class LogInfoBean {
            private String pic;
            private String title;
            private String score;
            /**
             * finished is a string, so tests against it need equals rather than ==.
             */
            private String finished;
            private String finish_time;

            public String getPic() { return pic; }
            public String getTitle() { return title; }
            public String getScore() { return score; }
            public String getFinished() { return finished; }
            public String getFinish_time() { return finish_time; }
        }
    }
}
