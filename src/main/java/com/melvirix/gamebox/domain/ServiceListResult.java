/*
 * Groups games by server opening. Each Server entry holds a code, a start time string and its own
 * list of games, all read-only here.
 */
package com.melvirix.gamebox.domain;

import java.util.List;

/** 开服表 */
public class ServiceListResult {
    private List<Server> server;

    public List<Server> getServer() { return server; }
    public static class Server {
        private String code;
        private String startTime;
        private List<GameBean> game;

        public String getCode() { return code; }
        public String getStartTime() { return startTime; }
        public List<GameBean> getGame() { return game; }
    }
}
