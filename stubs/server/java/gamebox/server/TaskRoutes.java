/*
 * Registers handlers on the shared StubServer route map, keeping per-user state in three in-memory
 * maps keyed by user id, so it is lost when the process ends. The task list marks each task "1" if
 * its claim key is already claimed, "0" if done() holds, otherwise "-1", and a reward adds the
 * task's gold once per claim key, which for daily tasks includes today's date. The two sign-in
 * pages accept a request only when its sign equals an MD5 over the username, a fixed key,
 * logintime and a per-page suffix, then record today's date. Invitation registration calls the
 * api/register route and, when that returns "1", records the new username and adds 50 gold to the
 * inviter.
 */
package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;
import static gamebox.server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import gamebox.server.StubServer.Html;
import gamebox.server.StubServer.User;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in server's answers for tasks, sign-in, invitations, events, messages, support and the treasure draw. */
final class TaskRoutes {
    private final StubServer s;
    /** Per user: claimed task keys, sign-in days, "day name" of each invited friend. */
    private final Map<String, Set<String>> claimed = new HashMap<>(), signed = new HashMap<>(), invited = new HashMap<>();

    private TaskRoutes(StubServer s) {
        this.s = s;
    }

    static void add(StubServer s) {
        new TaskRoutes(s).routes();
    }

    private void routes() {
        s.routes.put("api/tasks", r -> {
            if (r.user == null) return fail("请先登录");
            List<Object> c = new ArrayList<>();
            for (JsonObject t : rows("tasks")) {
                JsonObject o = t.deepCopy();
                o.addProperty("finished", of(claimed, r.user).contains(claimKey(t)) ? "1" : done(r.user, t) ? "0" : "-1");
                if (t.get("type").getAsInt() == r.num("type", 1)) c.add(o);
            }
            return m("a", "1", "b", "", "c", c);
        });
        s.routes.put("api/taskReward", r -> {
            JsonObject t = find(rows("tasks"), "tid", r.get("tid"));
            if (r.user == null || t == null) return m("a", 0, "b", r.user == null ? "请先登录" : "任务不存在");
            if (!done(r.user, t)) return m("a", 0, "b", "任务未完成");
            if (!of(claimed, r.user).add(claimKey(t))) return m("a", 0, "b", "请不要重复领取任务奖励");
            r.user.gold += t.get("gold").getAsInt();
            return m("a", 1, "b", "领取成功，获得" + t.get("gold").getAsInt() + "金币");
        });
        for (String[] page : new String[][]{{"web/attendance", "&YOUR_SIGN_SALT"}, {"Qiandao/index", "&SIGN_SALT_PLACEHOLDER"}}) {
            s.routes.put(page[0], r -> {
                User u = s.users.values().stream().filter(x -> x.username.equals(r.get("username"))).findFirst().orElse(null);
                if (u == null || !md5("username=" + u.username + "&key=YOUR_APP_KEY&logintime=" + r.get("logintime") + page[1]).equals(r.get("sign")))
                    return new Html("签名错误");
                return new Html((of(signed, u).add(today()) ? "签到成功" : "今天已经签到过了") + "，累计签到" + of(signed, u).size() + "天");
            });
        }
        s.routes.put("api/invite", r -> r.user == null ? fail("请先登录")
                : m("a", 1, "b", "", "c", m("num", String.valueOf(of(invited, r.user).size()), "gold", String.valueOf(of(invited, r.user).size() * 50))));
        s.routes.put("api/inviteMessage", r -> r.user == null ? m("a", 0, "b", "请先登录")
                : m("a", 1, "b", "", "c", m("title", r.user.nicename + "邀请你来玩游戏", "excerpt", "注册即领新人礼包", "img", s.baseUrl() + "img/logo.png")));
        s.routes.put("welcome/index", r -> new Html("<h3>好友邀请你注册</h3><form action=register><input type=hidden name=uid value=" + r.num("uid", 0)
                + "><input name=username><input name=password><button>注册</button></form>"));
        s.routes.put("welcome/register", r -> {
            User inviter = s.users.get(r.get("uid"));
            Map<?, ?> res = (Map<?, ?>) s.routes.get("api/register").handle(r);
            if (inviter != null && "1".equals(String.valueOf(res.get("a")))) {
                of(invited, inviter).add(today() + " " + r.get("username"));
                inviter.gold += 50;
            }
            return new Html(String.valueOf(res.get("b")));
        });
        List<Map<String, String>> transfers = new ArrayList<>();
        s.routes.put("web/trans", r -> {
            String[] f = {"game", "原游戏", "zone", "区服", "role", "角色", "account", "盒子账号", "contact", "联系方式"};
            StringBuilder page = new StringBuilder("<h3>转游申请</h3>");
            if (r.p.isEmpty()) {
                page.append("<form action=trans>");
                for (int i = 0; i < f.length; i += 2) page.append("<p>").append(f[i + 1]).append("<input name=").append(f[i]).append("></p>");
                return new Html(page.append("<button>提交申请</button></form>").toString());
            }
            for (int i = 0; i < f.length; i += 2) {
                if (r.get(f[i]).isBlank()) return new Html(page.append("请填写").append(f[i + 1]).toString());
                page.append("<p>").append(f[i + 1]).append("：").append(r.get(f[i]).replace("<", "&lt;")).append("</p>");
            }
            if (s.users.values().stream().noneMatch(u -> u.username.equals(r.get("account")))) return new Html("<h3>转游申请</h3>盒子账号不存在");
            transfers.add(new HashMap<>(r.p));
            return new Html(page.append("<p>申请已提交（第").append(transfers.size()).append("份），客服将在三个工作日内处理。</p>").toString());
        });
        s.routes.put("api/events", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject o : rows("events")) {
                if (o.get("type").getAsInt() == r.num("type", 1)) list.add(o);
            }
            return page(list, r.num("page", 1), 10);
        });
        s.routes.put("web/event", r -> article(find(rows("events"), "id", r.get("id")), "post_title", "text"));
        s.routes.put("api/messages", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (r.user.messages.isEmpty()) return m("a", -1, "b", "暂无消息");
            Map<String, Object> p = page(r.user.messages, r.num("page", 1), 10);
            List<Object> c = new ArrayList<>();
            for (Object o : (List<?>) p.get("lists")) {
                JsonObject x = ((JsonObject) o).deepCopy();
                x.addProperty("url", s.baseUrl() + "web/message?uid=" + r.user.id + "&id=" + x.get("id").getAsString());
                x.addProperty("status", x.remove("read").getAsBoolean() ? 1 : 0);
                c.add(x);
            }
            return m("a", 1, "b", "", "c", c, "nowpage", p.get("now_page"), "allnum", p.get("total_page"));
        });
        s.routes.put("web/message", r -> article(s.users.containsKey(r.get("uid")) ? find(s.users.get(r.get("uid")).messages, "id", r.get("id")) : null, "title", "content"));
        s.routes.put("api/messageRead", r -> {
            JsonObject x = r.user == null ? null : find(r.user.messages, "id", r.get("id"));
            if (x == null) return m("a", 0, "b", "消息不存在");
            x.addProperty("read", true);
            return m("a", 1, "b", "已读");
        });
        s.routes.put("api/playedGames", r -> {
            if (r.user == null) return fail("请先登录");
            Set<JsonObject> games = new LinkedHashSet<>();
            for (JsonObject x : s.xiaohaoOf(r.user)) games.add(s.game(x.get("gid").getAsInt()));
            return page(new ArrayList<>(games), r.num("page", 1), 10);
        });
    }

    private List<JsonObject> rows(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static Html article(JsonObject o, String title, String text) {
        return new Html(o == null ? "内容不存在" : "<h3>" + o.get(title).getAsString() + "</h3><p>" + o.get(text).getAsString() + "</p>");
    }

    private static Set<String> of(Map<String, Set<String>> map, User u) {
        return map.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** A daily task can be claimed once a day, a novice task once. */
    private static String claimKey(JsonObject t) {
        return t.get("tid").getAsString() + (t.get("type").getAsInt() == 1 ? "@" + today() : "");
    }

    private boolean done(User u, JsonObject task) {
        switch (task.get("title").getAsString()) {
            case "修改昵称":
                return !u.nicename.equals(u.username);
            case "修改头像":
                return !u.avatar.equals(s.baseUrl() + "img/avatar.png");
            case "绑定手机":
                return u.phone != null;
            case "实名认证":
                return u.realname != null;
            case "每日签到":
                return of(signed, u).contains(today());
            default:
                return of(invited, u).stream().anyMatch(x -> x.startsWith(today()));
        }
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        return list.stream().filter(x -> x.get(key).getAsString().equals(value)).findFirst().orElse(null);
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
