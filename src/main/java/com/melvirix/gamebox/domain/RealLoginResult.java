/*
 * Carries strings a and b and, under c, the account fields: id, username, nicename, avatar and
 * token. All are read-only strings here, and nothing in the class checks any of them.
 */
package com.melvirix.gamebox.domain;

/** 登录结果 */
public class RealLoginResult {
    private String a;
    private String b;
    private CBean c;

    public String getA() { return a; }
    public String getB() { return b; }
    public CBean getC() { return c; }
    public static class CBean {
        private String id;
        private String username;
        private String nicename;
        private String avatar;
        private String token;

        public String getId() { return id; }
        public String getUsername() { return username; }
        public String getNicename() { return nicename; }
        public String getAvatar() { return avatar; }
        public String getToken() { return token; }
    }
}
