/*
 * Plain holder for a coin-purchase response: two string fields and a nested CBean with the item's
 * details. Each field has a getter and a setter that store and return values as given, with no
 * checks.
 */
package com.melvirix.gamebox.domain;

/*
金币购买结果，字段名与接口返回的 JSON 键一致
 */
public class CoinBuyDialogResult {

    /**
     * Both strings are returned exactly as set, including null.
     */
    private String a;
    private String b;
    /**
     * Stays null when not set, so callers must check it before reading CBean fields.
     */
    private CBean c;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    /**
     * Every field keeps Java's default until set, 0 for each int and null for each string, so a 0
     * cannot be told apart from an absent value.
     */
    public static class CBean {

        private int id;
        /**
         * Underscored names are kept in the getters and setters too, e.g. getTreasure_id, so any
         * lookup by property name must use them as written.
         */
        private int treasure_id;
        private String title;

        private int treasure_code;
        /**
         * Stored as an int, so any value beyond the int range cannot be held.
         */
        private int treasure_time;
        private int qishu;
        private int total;
        private int num;
        private int max;
        private int gold;
        /**
         * Each of the three picture strings is returned exactly as set, and choosing among them is
         * left to the caller.
         */
        private String detail_big_pic;
        private String detail_pic;
        private String detail_small_pic;
        private String content;
        /**
         * Held beside gold as a separate int; nothing here relates or checks the two.
         */
        private int usergold;

        public int getId() {
            return id;
        }

        /**
         * Setters accept any int, including negatives, and no range is enforced.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getTreasure_id() {
            return treasure_id;
        }

        public void setTreasure_id(int treasure_id) {
            this.treasure_id = treasure_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTreasure_code() {
            return treasure_code;
        }

        public void setTreasure_code(int treasure_code) {
            this.treasure_code = treasure_code;
        }

        public int getTreasure_time() {
            return treasure_time;
        }

        public void setTreasure_time(int treasure_time) {
            this.treasure_time = treasure_time;
        }

        public int getQishu() {
            return qishu;
        }

        public void setQishu(int qishu) {
            this.qishu = qishu;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getDetail_big_pic() {
            return detail_big_pic;
        }

        public void setDetail_big_pic(String detail_big_pic) {
            this.detail_big_pic = detail_big_pic;
        }

        public String getDetail_pic() {
            return detail_pic;
        }

        public void setDetail_pic(String detail_pic) {
            this.detail_pic = detail_pic;
        }

        public String getDetail_small_pic() {
            return detail_small_pic;
        }

        public void setDetail_small_pic(String detail_small_pic) {
            this.detail_small_pic = detail_small_pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUsergold() {
            return usergold;
        }

        public void setUsergold(int usergold) {
            this.usergold = usergold;
        }
    }
}
