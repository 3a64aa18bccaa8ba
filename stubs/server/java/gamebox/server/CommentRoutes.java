package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;
import static gamebox.server.StubServer.page;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;

/** The stand-in server's answers for a game's coupons, gifts, comments and questions. */
final class CommentRoutes {
    private static final Map<String, Object> LOGIN = fail("请先登录");
    private final StubServer s;
    private final JsonObject seed;
    private final List<Comment> comments = new ArrayList<>();
    /** gid -> uid -> stars, gift id -> uid -> code. */
    private final Map<String, Map<String, Object>> scores = new HashMap<>(), codes = new HashMap<>();

    private static final class Comment {
        String id, gid, pid, uid, content, time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        final Set<String> likes = new HashSet<>();

        Comment(String id, String gid, String pid, String uid, String content) {
            this.id = id;
            this.gid = gid;
            this.pid = pid;
            this.uid = uid;
            this.content = content;
        }
    }

    private CommentRoutes(StubServer s) {
        this.s = s;
        seed = s.data.getAsJsonObject("perGame");
        for (JsonObject c : where("comments", null, null)) {
            if (c.has("score")) of(scores, str(c, "gid")).put(str(c, "uid"), c.get("score").getAsInt());
            comments.add(new Comment(String.valueOf(comments.size() + 1), str(c, "gid"), c.has("pid") ? str(c, "pid") : "0", str(c, "uid"), str(c, "content")));
        }
        for (JsonElement e : s.data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            JsonElement seeded = g.remove("scores");
            if (seeded != null) seeded.getAsJsonObject().entrySet().forEach(x -> of(scores, str(g, "id")).put(x.getKey(), x.getValue().getAsInt()));
            average(str(g, "id"));
        }
    }

    static void add(StubServer s) {
        new CommentRoutes(s).routes(new Random());
    }

    @SuppressWarnings("unchecked")
    private void routes(Random random) {
        StubServer.Handler detail = s.routes.get("api/game");
        s.routes.put("api/game", r -> {
            Object answer = detail.handle(r);
            Map<String, Object> c = (Map<String, Object>) ((Map<String, Object>) answer).get("c");
            if (c != null) {
                c.put("commentsnum", comments.stream().filter(x -> x.gid.equals(r.get("gid")) && "0".equals(x.pid)).count());
                c.put("scorenumbertotal", of(scores, r.get("gid")).size());
            }
            return answer;
        });
        s.routes.put("api/gameWelfare", r -> {
            List<Object> card = new ArrayList<>(), cardpay = new ArrayList<>();
            for (JsonObject g : where("gifts", "gid", r.get("gid"))) {
                Map<String, Object> got = of(codes, str(g, "id"));
                int remain = g.get("total").getAsInt() - got.size();
                (g.has("pay") ? cardpay : card).add(m("id", g.get("id"), "name", g.get("name"), "excerpt", g.get("excerpt"), "card_context", g.get("card_context"),
                        "end_time", g.get("end_time"), "card_image", s.game(g.get("gid").getAsInt()).get("pic1"), "remain_num", remain,
                        "status", r.user != null && got.containsKey(r.user.id) ? "1" : remain > 0 ? "0" : "2"));
            }
            return m("a", 1, "c", m("coupons", where("coupons", "gid", r.get("gid")), "card", card, "cardpay", cardpay, "lists", articles(r.get("gid"), "news")));
        });
        s.routes.put("api/claimCoupon", r -> {
            if (r.user == null) return LOGIN;
            JsonObject c = byId("coupons", r.get("id"));
            if (c == null) return fail("优惠券不存在");
            if (r.user.coupons.stream().anyMatch(o -> o.has("cid") && str(o, "cid").equals(r.get("id")))) return fail("已领取过该优惠券");
            r.user.coupons.add(0, json(m("cid", r.get("id"), "gid", c.get("gid"), "gamename", s.game(c.get("gid").getAsInt()).get("gamename"),
                    "coupon_name", "满" + str(c, "pay_money") + "减" + str(c, "coupon_money"), "coupon_money", c.get("coupon_money"), "pay_money", c.get("pay_money"), "time", c.get("time"))));
            return m("a", 1, "b", "领取成功");
        });
        s.routes.put("api/claimGift", r -> {
            if (r.user == null) return LOGIN;
            JsonObject g = byId("gifts", r.get("id"));
            if (g == null) return fail("礼包不存在");
            Map<String, Object> got = of(codes, r.get("id"));
            if (got.containsKey(r.user.id)) return fail("您已领取过该礼包");
            if (got.size() >= g.get("total").getAsInt()) return fail("礼包已领完");
            String code = String.format("LB%s%03d%04d", r.get("id"), got.size() + 1, random.nextInt(10000));
            got.put(r.user.id, code);
            JsonObject game = s.game(g.get("gid").getAsInt());
            r.user.gifts.add(0, json(m("name", str(game, "gamename") + " " + str(g, "name"), "card_image", str(game, "pic1"), "card_info", code, "time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()))));
            return m("a", 1, "b", "领取成功", "c", m("code", code));
        });
        s.routes.put("api/comments", r -> {
            int[] n = new int[6];
            of(scores, r.get("gid")).values().forEach(v -> n[(Integer) v]++);
            List<Object> rows = new ArrayList<>();
            for (Comment c : comments) if (c.gid.equals(r.get("gid")) && c.pid.equals("0")) rows.add(0, view(c, r.user));
            return m("a", 1, "c", m("game", m("scorenumber1", n[1], "scorenumber2", n[2], "scorenumber3", n[3], "scorenumber4", n[4], "scorenumber5", n[5]),
                    "comments", page(rows, r.num("page", 1), 10), "datanews", m("gl", articles(r.get("gid"), "gl"))));
        });
        s.routes.put("api/commentDetail", r -> {
            Comment c = find(r.get("gid"), r.get("id"));
            if (c == null) return fail("评论不存在");
            List<Object> rows = new ArrayList<>();
            for (Comment o : comments) if (o.pid.equals(c.id)) rows.add(view(o, r.user));
            Map<String, Object> res = page(rows, r.num("page", 1), 10);
            res.put("main", view(c, r.user));
            return m("a", "1", "c", res);
        });
        s.routes.put("api/comment", r -> {
            if (r.user == null) return LOGIN;
            if (r.get("content").isBlank()) return fail("请输入内容");
            if (s.game(r.num("gid", 0)) == null || !r.get("pid").equals("0") && find(r.get("gid"), r.get("pid")) == null) return fail("评论不存在");
            comments.add(new Comment(String.valueOf(comments.size() + 1), r.get("gid"), r.get("pid"), r.user.id, r.get("content").trim()));
            return m("a", 1, "b", r.get("pid").equals("0") ? "评论成功" : "回复成功");
        });
        s.routes.put("api/commentGood", r -> {
            if (r.user == null) return LOGIN;
            Comment c = find(r.get("gid"), r.get("id"));
            if (c == null) return fail("评论不存在");
            return c.likes.add(r.user.id) ? m("a", 1, "b", "点赞成功") : fail("您已经点过赞了");
        });
        s.routes.put("api/score", r -> {
            if (r.user == null) return LOGIN;
            long star = r.get("score").matches("\\d(\\.\\d+)?") ? Math.round(Double.parseDouble(r.get("score"))) : 0;
            if (s.game(r.num("gid", 0)) == null || star < 1 || star > 5) return fail("请选择1-5星");
            of(scores, r.get("gid")).put(r.user.id, (int) star);
            average(r.get("gid"));
            return m("a", "1", "b", "评分成功");
        });
        s.routes.put("web/article", r -> {
            JsonObject a = byId("articles", r.get("id"));
            return new StubServer.Html(a == null ? "文章不存在" : "<h3>" + str(a, "title") + "</h3><p>" + str(a, "text") + "</p>");
        });
    }

    /** A game's scoreavg (out of 10) from its ratings (1-5 stars). */
    private void average(String gid) {
        double stars = of(scores, gid).values().stream().mapToInt(v -> (Integer) v).average().orElse(0);
        s.game(Integer.parseInt(gid)).addProperty("scoreavg", String.format(Locale.ROOT, "%.1f", stars * 2));
    }

    private static JsonObject json(Map<String, Object> map) {
        return new Gson().toJsonTree(map).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Map<String, Object> of(Map<String, Map<String, Object>> map, String key) {
        return map.computeIfAbsent(key, k -> new HashMap<>());
    }

    private List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) if (field == null || str(e.getAsJsonObject(), field).equals(value)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject byId(String key, String id) {
        return where(key, "id", id).stream().findFirst().orElse(null);
    }

    private List<Object> articles(String gid, String kind) {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : where("articles", "gid", gid))
            if (str(a, "kind").equals(kind)) list.add(m("post_title", str(a, "title"), "openurl", s.baseUrl() + "web/article?id=" + str(a, "id")));
        return list;
    }

    private Comment find(String gid, String id) {
        return comments.stream().filter(c -> c.id.equals(id) && c.gid.equals(gid)).findFirst().orElse(null);
    }

    /** A comment as the app shows it: author, likes as seen by viewer, its first replies. */
    private Map<String, Object> view(Comment c, StubServer.User viewer) {
        StubServer.User u = s.users.get(c.uid);
        List<Object> replies = new ArrayList<>();
        for (Comment o : comments) if (o.pid.equals(c.id) && replies.size() < 3) replies.add(m("full_name", s.users.get(o.uid).nicename, "content", o.content));
        return m("id", c.id, "full_name", u.nicename, "avatar", u.avatar, "content", c.content, "createtime", c.time,
                "good", c.likes.size(), "isgood", viewer != null && c.likes.contains(viewer.id) ? 1 : 0, "listscomments", replies);
    }
}
