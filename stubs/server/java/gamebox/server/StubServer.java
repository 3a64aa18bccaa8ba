package gamebox.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: JDK HttpServer on a free loopback port, state in memory, seeded from server-data.json.
 */
public class StubServer {
    /** One endpoint: computes the answer (serialised with Gson, or an Html page) from the request and the state. */
    public interface Handler {
        Object handle(Req req);
    }

    public static class Req {
        public final String path;
        public final Map<String, String> p;
        public User user;
        List<byte[]> files = new ArrayList<>();

        Req(String path, Map<String, String> p) {
            this.path = path;
            this.p = p;
        }

        public String get(String key) {
            return p.getOrDefault(key, "");
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static class User {
        public String id, username, password, phone, nicename, avatar, realname, idCard;
        public int gold;
        public BigDecimal money = BigDecimal.ZERO;
        public List<JsonObject> messages = new ArrayList<>();
        public List<JsonObject> vouchers = new ArrayList<>(), complaints = new ArrayList<>(), gifts = new ArrayList<>(), coupons = new ArrayList<>();
        public String preCode, flbEnd;
    }

    public static class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4XyUFAAQPAZS5/a9fAAAAAElFTkSuQmCC");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    public final Map<String, Handler> routes = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    JsonObject data;
    public MoneyRoutes money;
    private List<JsonObject> games = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private String base;

    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed();
        routes();
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        log("listening on " + base);
        return base;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to a phone (what the user would read on the device). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void seed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server-data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        for (JsonElement g : data.getAsJsonArray("games")) {
            games.add(g.getAsJsonObject());
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            addUser(gson.fromJson(u, User.class));
        }
    }

    User addUser(User u) {
        if (u.id == null) {
            u.id = String.valueOf(users.size() + 1);
        }
        if (u.nicename == null) {
            u.nicename = u.username;
        }
        u.password = AccountRoutes.hash(u.password);
        if (u.avatar == null) {
            u.avatar = base + "img/avatar.png";
        }
        for (JsonElement m : data.getAsJsonArray("messages")) {
            JsonObject msg = m.getAsJsonObject().deepCopy();
            msg.addProperty("id", String.valueOf(u.messages.size() + 1));
            msg.addProperty("read", false);
            u.messages.add(msg);
        }
        users.put(u.id, u);
        return u;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Object answer;
        int status = 200;
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", uploads.getOrDefault(path.substring(4), PNG));
            return;
        }
        if (path.startsWith("apk/") || path.equals("download/gamebox.apk")) {
            GameRoutes.apk(this, ex, path);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        List<byte[]> files = new ArrayList<>();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), p);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type, p, files);
        }
        if (p.containsKey("data")) {
            parse(new String(Base64.getDecoder().decode(p.remove("data")), StandardCharsets.UTF_8), p);
        }
        log(ex.getRequestMethod() + " " + path + " " + p);
        Handler h = routes.get(path);
        synchronized (this) {
            if (h == null) {
                status = 404;
                answer = m("a", "0", "b", "接口不存在: " + path);
            } else {
                Req req = new Req(path, p);
                req.files = files;
                String uid = tokens.get(req.get("token"));
                if (uid != null && uid.equals(req.get("uid"))) {
                    req.user = users.get(uid);
                }
                try {
                    answer = h.handle(req);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    answer = fail("服务器错误: " + e);
                }
            }
        }
        if (answer instanceof Html) {
            send(ex, status, "text/html; charset=utf-8", ("<html><body>" + ((Html) answer).text + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String s) {
        System.out.println("[StubServer] " + s);
    }

    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> fail(String msg) {
        return m("a", "0", "b", msg);
    }

    private static final Map<String, Object> NOT_LOGGED_IN = fail("请先登录");

    // ---------- endpoints ----------

    private void routes() {
        for (String path : new String[]{"api/changeGid", "api/collection", "api/bookGames", "api/bookGame",
                "api/game", "api/guessGames", "api/download", "api/gameWelfare", "api/gameServers", "api/comments", "api/commentDetail",
                "api/score", "api/smsBound", "api/avatar", "api/voucherGames", "api/goldCoupons", "api/mall",
                "api/mallDetail", "api/mallRecords", "api/myCoupons", "api/rebate", "api/rebateApply",
                "api/tasks", "api/invite", "api/inviteMessage", "api/events", "api/messages",
                "api/messageRead", "api/playedGames", "api/deals", "api/dealGames", "api/dealOff",
                "api/postReport", "api/postDelete", "api/postShare", "api/pastTopics", "api/topicCommentGood",
                "api/videos", "api/videoLikes", "api/tokenLogin", "api/newToken", "api/checkUser", "api/resetPassword",
                "api/bindStatus", "api/nickname", "api/password", "api/bindPhone", "api/unbindPhone", "api/realName",
                "api/realNameInfo", "api/comment", "api/commentGood", "api/claimCoupon", "api/claimGift",
                "api/mallExchange", "api/mallAddress", "api/goldToVoucher", "api/payPtb", "api/payCard", "api/order",
                "api/cardReward", "api/payRecords", "api/taskReward", "api/goldToCoupon"}) {
            routes.put(path, r -> fail("未实现"));
        }
        JsonObject pages = data.getAsJsonObject("pages");
        for (String page : pages.keySet()) {
            routes.put("web/" + page, r -> new Html(pages.get(page).getAsString()));
        }
        communityRoutes();

        routes.put("api/splash", r -> {
            JsonObject s = data.getAsJsonObject("splash");
            return m("a", "1", "b", s.get("img").getAsString(), "c", s.get("gid").getAsString());
        });
        routes.put("api/update", r -> m("a", "1", "b", "", "c", data.get("update")));
        routes.put("api/mainJump", r -> data.get("mainJump"));
        routes.put("api/unread", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            long n = r.user.messages.stream().filter(x -> !x.get("read").getAsBoolean()).count();
            return n == 0 ? m("a", "1", "b", "") : m("a", "1", "b", "", "c", String.valueOf(n));
        });
        routes.put("api/home", this::home);
        routes.put("api/servers", r -> m("a", 1, "b", "", "server", servers(r.num("type", 3))));
        routes.put("api/my", r -> r.user == null ? NOT_LOGGED_IN : m("a", 1, "b", "", "c", userInfo(r.user)));
        routes.put("api/sms", this::sms);
        routes.put("api/login", r -> {
            User u = users.values().stream().filter(x -> x.username.equals(r.get("username"))).findFirst().orElse(null);
            if (u == null || u.password == null || !u.password.equals(AccountRoutes.hash(r.get("password")))) return fail("用户名或密码错误");
            return login(u);
        });
        routes.put("api/loginPhone", r -> {
            String phone = r.get("phone");
            if (!checkCode(phone, r.get("yzm"))) return fail("验证码错误");
            User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
            if (u == null) {
                u = new User();
                u.username = u.phone = phone;
                addUser(u);
            }
            return login(u);
        });
        routes.put("api/register", r -> {
            String name = r.get("username"), pwd = r.get("password");
            if (!name.matches("\\w{6,12}") || pwd.length() < 6 || pwd.length() > 12) return m("a", 0, "b", "账号或密码格式错误");
            if (users.values().stream().anyMatch(x -> name.equals(x.username))) return m("a", 0, "b", "该账号已被注册");
            User u = new User();
            u.username = name;
            u.password = pwd;
            addUser(u);
            return m("a", 1, "b", "注册成功");
        });
        routes.put("api/gameTypes", r -> {
            List<Object> c = new ArrayList<>();
            c.add(m("name", "全部游戏"));
            for (String t : data.getAsJsonObject("types").keySet()) c.add(m("name", t));
            c.add(m("name", "云游戏"));
            return m("a", 1, "b", "", "c", c);
        });
        routes.put("api/games", r -> {
            String type = r.get("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : gamesOf(r.num("edition", 0))) {
                if (type.isEmpty() || "全部游戏".equals(type) || type.equals(g.get("gametype").getAsString()) || "云游戏".equals(type) && g.has("cloud")) list.add(g);
            }
            return page(sorted(list, new String[]{"downloadnum", "id", "scoreavg"}[Math.max(1, Math.min(3, r.num("order", 1))) - 1]), r.num("page", 1), 10);
        });
        routes.put("api/couponPre", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("couponPre")) {
                JsonObject c = e.getAsJsonObject(), g = game(c.get("gid").getAsInt());
                list.add(m("id", c.get("id").getAsInt(), "gid", g.get("id").getAsInt(), "gamename", g.get("gamename").getAsString(), "pic1", g.get("pic1").getAsString()));
            }
            return m("a", 1, "card", m("status", r.user != null && r.user.preCode != null ? 1 : 0), "games", list);
        });
        routes.put("api/getCode", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (r.user.preCode != null) return m("a", 0, "b", "已领取过新人礼包");
            for (JsonElement e : data.getAsJsonArray("couponPre")) {
                if (e.getAsJsonObject().get("id").getAsInt() != r.num("cid", 0)) continue;
                JsonObject g = game(e.getAsJsonObject().get("gid").getAsInt()), gift = new JsonObject();
                r.user.preCode = String.format("XR%08d", random.nextInt(100000000));
                gift.addProperty("name", g.get("gamename").getAsString() + " 新人礼包");
                gift.addProperty("card_image", g.get("pic1").getAsString());
                gift.addProperty("card_info", r.user.preCode);
                gift.addProperty("time", TIME.format(new Date()));
                r.user.gifts.add(0, gift);
                return m("a", 1, "b", "领取成功", "c", m("code", r.user.preCode));
            }
            return m("a", 0, "b", "礼包不存在");
        });
        routes.put("api/myGifts", r -> r.user == null ? NOT_LOGGED_IN : m("a", 1, "b", "", "c", page(r.user.gifts, r.num("page", 1), 10)));
        routes.put("api/search", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games) {
                if (g.get("gamename").getAsString().contains(r.get("key"))) list.add(g);
            }
            return page(list, 1, Math.max(1, list.size()));
        });
        routes.put("api/rank", r -> {
            List<JsonObject> list = sorted(gamesOf(r.num("edition", 0)), "true".equals(r.get("hot")) ? "downloadnum" : "id");
            return page(list, 1, Math.max(1, list.size()));
        });
        routes.put("api/newGames", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("newGames")) {
                JsonObject n = e.getAsJsonObject(), g = game(n.get("gid").getAsInt()).deepCopy();
                g.addProperty("days", n.get("days").getAsInt());
                g.addProperty("startTime", DAY.format(new Date(System.currentTimeMillis() + n.get("days").getAsLong() * 86400000L)));
                list.add(g);
            }
            return page(sorted(list, "days"), 1, Math.max(1, list.size()));
        });
        routes.put("api/couponHall", r -> m("a", 1, "b", "", "c", m("coupons", data.get("coupons"))));
        routes.put("api/service", r -> m("a", "1", "b", "", "c", data.get("service").getAsString()));
        routes.put("api/vip", r -> m("a", 1, "b", "", "c", data.get("vip")));
        routes.put("api/vouchers", r -> r.user == null ? NOT_LOGGED_IN : m("a", 1, "b", "", "c", page(r.user.vouchers, r.num("page", 1), 10)));
        routes.put("api/tryTasks", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("tryTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("uid").getAsString().equals(r.user.id)) continue;
                long end = System.currentTimeMillis() + t.get("days").getAsLong() * 86400000L;
                list.add(m("pic", game(t.get("gid").getAsInt()).get("pic1").getAsString(), "title", t.get("title").getAsString(),
                        "score", t.get("score").getAsString(), "finished", end < System.currentTimeMillis() ? "1" : "-2", "finish_time", TIME.format(new Date(end))));
            }
            Map<String, Object> c = page(list, r.num("page", 1), 10);
            c.put("log_info", c.remove("lists"));
            return m("a", 1, "b", "", "c", c);
        });
        routes.put("api/treasures", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("treasures")) {
                JsonObject t = e.getAsJsonObject();
                int num = 0;
                for (JsonElement j : t.getAsJsonArray("joins")) num += j.getAsJsonObject().get("num").getAsInt();
                list.add(m("id", t.get("id").getAsInt(), "name", t.get("name").getAsString(), "qishu", t.get("qishu").getAsString(),
                        "gold", t.get("gold").getAsInt(), "total", t.get("total").getAsInt(), "num", num));
            }
            return m("a", 1, "b", "", "c", list);
        });
        routes.put("api/treasure", r -> {
            JsonObject t = treasure(r.num("id", 0));
            if (t == null) return fail("夺宝不存在");
            return m("a", "1", "b", "", "c", m("lists", withAvatar(t.getAsJsonArray("joins"))));
        });
        routes.put("api/treasureHistory", r -> {
            JsonObject t = treasure(r.num("id", 0));
            if (t == null) return fail("夺宝不存在");
            return m("a", 1, "b", "", "c", page(withAvatar(t.getAsJsonArray("history")), r.num("page", 1), 10));
        });
        routes.put("api/complaint", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            JsonObject g = game(r.num("gid", 0));
            if (g == null || r.get("type").isEmpty() || r.get("content").isEmpty()) return m("a", 0, "b", "请完整填写投诉内容");
            JsonObject c = new JsonObject();
            c.addProperty("gamename", g.get("gamename").getAsString());
            c.addProperty("description", "【" + r.get("type") + "】" + r.get("content"));
            c.addProperty("remarks", "待处理");
            c.addProperty("addtime", TIME.format(new Date()));
            r.user.complaints.add(0, c);
            return m("a", 1, "b", "提交成功");
        });
        routes.put("api/complaints", r -> r.user == null ? NOT_LOGGED_IN : page(r.user.complaints, r.num("page", 1), 10));
        GameRoutes.add(this);
        FindRoutes.add(this);
        CommentRoutes.add(this);
        AccountRoutes.add(this);
        money = MoneyRoutes.add(this);
        TaskRoutes.add(this);
        DealRoutes.add(this);
        PostRoutes.add(this);
        VideoRoutes.add(this);
    }

    /** One page of a list: lists, now_page, total_page. */
    static Map<String, Object> page(List<?> list, int page, int size) {
        int total = (list.size() + size - 1) / size, from = Math.min(list.size(), (page - 1) * size);
        return m("lists", list.subList(from, Math.min(list.size(), from + size)), "now_page", page, "total_page", total);
    }

    JsonObject treasure(int id) {
        for (JsonElement e : data.getAsJsonArray("treasures")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    List<JsonObject> withAvatar(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("avatar", base + "img/avatar.png");
            list.add(o);
        }
        return list;
    }

    Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return m("a", "1", "b", "登录成功", "c", m("id", u.id, "username", u.username, "nicename", u.nicename, "avatar", u.avatar, "token", token));
    }

    private Object sms(Req r) {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) return m("a", 0, "b", "手机号格式错误");
        boolean bound = users.values().stream().anyMatch(x -> phone.equals(x.phone));
        if ("5".equals(r.get("type")) && !bound) return m("a", 0, "b", "该手机号未绑定账号");
        if ("1".equals(r.get("type")) && bound) return m("a", 0, "b", "该手机号已被绑定");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + " (type " + r.get("type") + "): " + code);
        return m("a", 1, "b", "验证码已发送");
    }

    boolean checkCode(String phone, String code) {
        boolean ok = !code.isEmpty() && code.equals(smsCodes.get(phone));
        if (ok) smsCodes.remove(phone);
        return ok;
    }

    Map<String, Object> userInfo(User u) {
        return m("uinfo", m("login", u.username, "nicename", u.nicename, "avatar", u.avatar),
                "gold", String.valueOf(u.gold), "money", u.money.stripTrailingZeros().toPlainString(), "flb_endtime", u.flbEnd, "fans", String.valueOf(fans(u.id).size()), "care", String.valueOf(care(u.id).size()));
    }

    List<JsonObject> gamesOf(int edition) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) {
            if (g.get("edition").getAsInt() == edition) list.add(g);
        }
        return list;
    }

    JsonObject game(int id) {
        return games.stream().filter(g -> g.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private Object home(Req r) {
        int edition = r.num("edition", 0);
        List<JsonObject> list = gamesOf(edition);
        if (list.isEmpty()) return fail("版本不存在");
        List<Object> slides = new ArrayList<>();
        List<JsonObject> cloud = new ArrayList<>(), book = new ArrayList<>(), privilege = new ArrayList<>();
        Map<String, Object> types = new LinkedHashMap<>();
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject g : list) {
            if (g.has("slide")) slides.add(m("gid", g.get("id").getAsInt(), "h5", edition == 2, "slide_pic", g.get("slide").getAsString()));
            if (g.has("cloud")) cloud.add(g);
            if (g.has("book")) book.add(g);
            if (!g.get("shortwelfare").getAsString().isEmpty()) privilege.add(g);
            String t = g.get("gametype").getAsString();
            types.put(t, m("name", t, "pic", data.getAsJsonObject("types").get(t).getAsString()));
            groups.computeIfAbsent(t, k -> new ArrayList<>()).add(g);
        }
        List<JsonObject> hot = sorted(list, "downloadnum"), best = sorted(list, "scoreavg"), fresh = sorted(list, "id");
        List<Object> fanli = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("fanli")) {
            JsonObject f = e.getAsJsonObject(), g = game(f.get("gid").getAsInt());
            if (g.get("edition").getAsInt() == edition)
                fanli.add(m("username", f.get("username").getAsString(), "gamename", g.get("gamename").getAsString(), "money", f.get("money").getAsString()));
        }
        List<Object> server = new ArrayList<>(), recommendation = new ArrayList<>();
        groups.forEach((t, g) -> recommendation.add(m("name", t, "games", g)));
        for (Object o : servers(3)) {
            for (Object g : (List<?>) ((Map<?, ?>) o).get("game")) {
                if (((JsonObject) g).get("edition").getAsInt() == edition) server.add(g);
            }
        }
        return m("slide", slides, "recommend", best.subList(0, Math.min(4, best.size())), "hot", pages(hot), "privilege", pages(privilege),
                "cloud", cloud, "newgame", fresh, "server", server, "book", book, "type", types.values(),
                "getrecommendation", recommendation, "fanli", fanli);
    }

    /** Descending by a numeric field. */
    static List<JsonObject> sorted(List<JsonObject> list, String field) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort((x, y) -> Double.compare(y.get(field).getAsDouble(), x.get(field).getAsDouble()));
        return copy;
    }

    /** Pages of three for the home pagers. */
    static List<List<JsonObject>> pages(List<JsonObject> list) {
        List<List<JsonObject>> pages = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 3) pages.add(list.subList(i, Math.min(i + 3, list.size())));
        return pages;
    }

    private static final SimpleDateFormat TIME = new SimpleDateFormat("MM-dd HH:mm"), DAY = new SimpleDateFormat("MM月dd日");

    /** Server openings relative to now: type 3 today, 2 after today, 4 before today; grouped by start time. */
    private List<Object> servers(int type) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis(), tomorrow = today + 86400000L, now = System.currentTimeMillis();
        TreeMap<Long, List<Object>> groups = new TreeMap<>();
        for (JsonElement e : data.getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            long start = today + s.get("minutes").getAsLong() * 60000L;
            if (type == 3 ? start < today || start >= tomorrow : type == 2 ? start < tomorrow : start >= today) continue;
            JsonObject g = game(s.get("gid").getAsInt()).deepCopy();
            g.addProperty("servername", s.get("servername").getAsString());
            g.addProperty("startTime", TIME.format(new Date(start)));
            groups.computeIfAbsent(start, k -> new ArrayList<>()).add(g);
        }
        Long current = groups.floorKey(now);
        List<Object> server = new ArrayList<>();
        for (Map.Entry<Long, List<Object>> g : groups.entrySet()) {
            server.add(m("code", g.getKey().equals(current) && type == 3 ? "1" : "0", "startTime", TIME.format(new Date(g.getKey())), "game", g.getValue()));
        }
        return server;
    }

    // ---------- recycling, trading, community (posts, questions, follows) ----------

    final List<JsonObject> xiaohao = new ArrayList<>(), recycles = new ArrayList<>(), deals = new ArrayList<>(), questions = new ArrayList<>();
    final List<JsonObject> posts = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>(), likes = new HashMap<>();

    private void communityRoutes() {
        for (JsonElement e : data.getAsJsonArray("xiaohao")) xiaohao.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("id", String.valueOf(posts.size() + 1));
            posts.add(0, p);
        }
        routes.put("api/recycleGames", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            List<Object> list = new ArrayList<>();
            for (JsonObject x : xiaohaoOf(r.user)) {
                if (recycles.stream().anyMatch(o -> o.get("xiaohao_id").equals(x.get("id")) && o.get("status").getAsInt() >= 0 && o.get("status").getAsInt() < 4)) continue;
                JsonObject g = game(x.get("gid").getAsInt());
                list.add(m("gid", x.get("gid").getAsString(), "xiaohao_id", x.get("id").getAsString(), "gamename", g.get("gamename").getAsString(),
                        "pic1", g.get("pic1").getAsString(), "fuli", g.get("fuli")));
            }
            return m("a", 1, "b", "", "c", list);
        });
        routes.put("api/account", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            JsonObject x = xiaohaoOf(r.user).stream().filter(o -> o.get("gid").getAsString().equals(r.get("gid"))).findFirst().orElse(null);
            if (x == null) return fail("没有可回收的小号");
            return m("a", 1, "b", "", "c", m("gameinfo", m("gamename", game(x.get("gid").getAsInt()).get("gamename").getAsString()),
                    "nickname", x.get("nickname").getAsString(), "allsum", x.get("allsum").getAsString(), "price", String.valueOf(x.get("allsum").getAsInt() / 20)));
        });
        routes.put("api/sellSms", r -> {
            if (r.user == null || r.user.phone == null) return m("a", "error", "b", r.user == null ? "请先登录" : "请先绑定手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.user.phone, code);
            log("SMS code for " + r.user.phone + " (sell): " + code);
            return m("a", "1", "b", "验证码已发送");
        });
        routes.put("api/recycle", r -> {
            JsonObject x = xiaohao(r.user, r.get("xiaohaoId"));
            if (x == null) return m("a", 0, "b", "小号不存在");
            if (!checkCode(r.user.phone, r.get("yzm"))) return m("a", 0, "b", "验证码错误");
            JsonObject g = game(x.get("gid").getAsInt());
            recycles.add(0, gson.toJsonTree(m("uid", r.user.id, "xiaohao_id", x.get("id").getAsString(), "status", 0, "status_str", "审核中",
                    "time", TIME.format(new Date()), "pic1", g.get("pic1").getAsString(), "gamename", g.get("gamename").getAsString(),
                    "nickname", x.get("nickname").getAsString(), "title", r.get("title"), "prices", r.get("price"))).getAsJsonObject());
            JsonArray pic = new JsonArray();
            for (int i = 0; i < r.files.size(); i++) pic.add(keep(r, i, "recycle" + recycles.size() + "_" + i + ".png"));
            recycles.get(0).add("pic", pic);
            return m("a", 1, "b", "提交成功，请等待审核");
        });
        routes.put("api/recycleRecords", r -> r.user == null ? NOT_LOGGED_IN : m("a", 1, "b", "", "c", page(ownedBy(recycles, r.user), r.num("page", 1), 10)));
        routes.put("api/sellGames", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            Map<String, Object> list = new LinkedHashMap<>();
            for (JsonObject x : xiaohaoOf(r.user)) {
                JsonObject g = game(x.get("gid").getAsInt());
                list.put(x.get("gid").getAsString(), m("gid", x.get("gid").getAsString(), "gamename", g.get("gamename").getAsString(), "pic", g.get("pic1").getAsString()));
            }
            return m("a", 1, "b", "", "c", page(new ArrayList<>(list.values()), r.num("page", 1), 10));
        });
        routes.put("api/sellAccounts", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            List<Object> list = new ArrayList<>();
            for (JsonObject x : xiaohaoOf(r.user)) {
                if (x.get("gid").getAsString().equals(r.get("gid")))
                    list.add(m("xiaohao_id", x.get("id").getAsString(), "nickname", x.get("nickname").getAsString(), "hint", x.get("allsum").getAsString()));
            }
            return m("a", 1, "b", "", "c", list);
        });
        routes.put("api/dealSell", r -> {
            JsonObject x = xiaohao(r.user, r.get("xiaohaoId")), d = deal(r.get("oldId"));
            if (x == null || d != null && !d.get("uid").getAsString().equals(r.user.id)) return m("a", 0, "b", "小号不存在");
            if (r.num("price", 0) <= 0) return m("a", 0, "b", "请输入售价");
            if (!checkCode(r.user.phone, r.get("yzm"))) return m("a", 0, "b", "验证码错误");
            if (d == null && r.num("files", 0) == 0) return m("a", 0, "b", "游戏截图不少于1张");
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", String.valueOf(deals.size() + 1));
                d.addProperty("uid", r.user.id);
                deals.add(0, d);
            }
            d.addProperty("gid", x.get("gid").getAsString());
            d.addProperty("xiaohao_id", x.get("id").getAsString());
            d.addProperty("nickname", x.get("nickname").getAsString());
            d.addProperty("title", r.get("title"));
            d.addProperty("describe", r.get("des"));
            d.addProperty("server", r.get("zone"));
            d.addProperty("secondary_code", r.get("secondPwd"));
            d.addProperty("prices", String.valueOf(r.num("price", 0)));
            d.addProperty("hint", x.get("allsum").getAsString());
            d.addProperty("status", 0);
            d.addProperty("time", TIME.format(new Date()));
            if (r.num("files", 0) > 0) {
                JsonArray pic = new JsonArray();
                for (int i = 0; i < r.num("files", 0); i++) pic.add(keep(r, i, "deal" + d.get("id").getAsString() + "_" + i + ".png"));
                d.add("pic", pic);
            }
            return m("a", 1, "b", "提交成功，请等待审核");
        });
        routes.put("api/deal", r -> {
            JsonObject d = deal(r.get("id"));
            if (d == null) return fail("商品不存在");
            JsonObject info = d.deepCopy(), g = game(d.get("gid").getAsInt());
            if (!d.get("uid").getAsString().equals(r.get("uid"))) info.remove("secondary_code");
            return m("a", 1, "b", "", "c", m("transaction_info", info, "gameinfo",
                    m("id", d.get("gid").getAsString(), "gamename", g.get("gamename").getAsString(), "pic1", g.get("pic1").getAsString(), "device_type2", "安卓")));
        });
        routes.put("api/payDeal", r -> {
            JsonObject d = deal(r.get("id"));
            if (r.user == null) return m("code", "0", "msg", "请先登录");
            if (d == null || d.get("uid").getAsString().equals(r.user.id)) return m("code", "0", "msg", "不能购买该商品");
            String id = String.valueOf(System.currentTimeMillis()) + (orders.size() + 1);
            JsonObject o = gson.toJsonTree(m("orderid", id, "uid", r.user.id, "deal", d.get("id").getAsString(), "subject", d.get("title").getAsString(),
                    "amount", d.get("prices").getAsString(), "payType", r.get("payType"), "paid", false)).getAsJsonObject();
            orders.put(id, o);
            return m("code", "1", "msg", "下单成功", "data", base + "web/dealPay?orderid=" + id, "orderid", id);
        });
        routes.put("web/dealPay", r -> {
            JsonObject o = orders.get(r.get("orderid"));
            return new Html(o == null ? "订单不存在" : "<h3>订单支付</h3><p>订单号：" + o.get("orderid").getAsString() + "</p><p>金额：￥"
                    + o.get("amount").getAsString() + "</p><p>状态：" + (o.get("paid").getAsBoolean() ? "已支付" : "待支付") + "</p>");
        });
        routes.put("api/postTopics", r -> m("a", 1, "b", "", "c", data.get("postTopics")));
        routes.put("api/posts", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : posts) {
                if ("0".equals(r.get("topicId")) || p.get("topicid").getAsString().equals(r.get("topicId"))) list.add(p);
            }
            if (r.num("type", 1) == 1) list.sort((x, y) -> liked(y).size() - liked(x).size());
            return postPage(list, r);
        });
        routes.put("api/personPosts", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : posts) {
                if (p.get("uid").getAsString().equals(r.get("id"))) list.add(p);
            }
            return postPage(list, r);
        });
        routes.put("api/postDetail", r -> {
            JsonObject p = posts.stream().filter(o -> o.get("id").getAsString().equals(r.get("id"))).findFirst().orElse(null);
            return p == null ? fail("帖子不存在") : m("a", "1", "b", "", "c", post(p, r.user));
        });
        routes.put("api/postSend", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (r.get("content").trim().length() < 5) return m("a", 0, "b", "字数太少了哦");
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(posts.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1));
            p.addProperty("uid", r.user.id);
            p.addProperty("topicid", r.get("topicId"));
            p.addProperty("content", r.get("content").trim());
            p.addProperty("createtime", TIME.format(new Date()));
            if (r.num("files", 0) > 0) p.add("pic", gson.toJsonTree(m("url", keep(r, 0, "post" + p.get("id").getAsString() + ".png"), "width", 1, "height", 1)));
            posts.add(0, p);
            return m("a", 1, "b", "发布成功");
        });
        routes.put("api/postCollect", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            Set<String> set = likes.computeIfAbsent(r.get("id"), k -> new HashSet<>());
            if (r.num("action", 0) == 1) set.add(r.user.id);
            else set.remove(r.user.id);
            return m("a", 1, "b", "");
        });
        routes.put("api/person", r -> {
            User u = users.get(r.get("id"));
            return u == null ? fail("用户不存在") : m("a", 1, "b", "", "c", m("uinfo", m("login", u.username, "nicename", u.nicename, "avatar", u.avatar),
                    "fans", String.valueOf(fans(u.id).size()), "care", String.valueOf(care(u.id).size())));
        });
        routes.put("api/follow", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            String id = r.get("id");
            if (!users.containsKey(id) || id.equals(r.user.id)) return m("a", 0, "b", "不能关注该用户");
            if (care(r.user.id).remove(id)) return m("a", 1, "b", "已取消关注");
            care(r.user.id).add(id);
            return m("a", 1, "b", "关注成功");
        });
        routes.put("api/fans", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            List<Object> list = new ArrayList<>();
            for (String id : r.num("type", 1) == 2 ? care(r.user.id) : fans(r.user.id)) {
                User u = users.get(id);
                list.add(m("uid", u.id, "username", u.username, "nicename", u.nicename, "avatar", u.avatar));
            }
            return m("a", 1, "b", "", "c", page(list, r.num("page", 1), 20));
        });
        routes.put("api/answers", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : questions) {
                if (r.num("id", 0) == 0 && q.get("gid").getAsString().equals(r.get("gid"))) list.add(q);
                if (r.num("id", 0) == q.get("id").getAsInt()) q.getAsJsonArray("listscomments").forEach(a -> list.add(a.getAsJsonObject()));
            }
            Map<String, Object> c = page(list, r.num("page", 1), 10);
            c.put("isgame", r.user != null && xiaohaoOf(r.user).stream().anyMatch(x -> x.get("gid").getAsString().equals(r.get("gid"))) ? 1 : 0);
            return m("a", "1", "b", "", "c", c);
        });
        routes.put("api/question", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            String text = r.get("content").trim();
            if (text.length() < 5 || text.length() > 99) return m("a", 0, "b", "请输入5-99个字");
            JsonObject q = questions.stream().filter(o -> o.get("id").getAsInt() == r.num("id", 0)).findFirst().orElse(null);
            if (r.num("id", 0) == 0 && game(r.num("gid", 0)) == null || r.num("id", 0) != 0 && q == null) return m("a", 0, "b", "问题不存在");
            if (q != null && xiaohaoOf(r.user).stream().noneMatch(x -> x.get("gid").getAsString().equals(q.get("gid").getAsString())))
                return m("a", 0, "b", "玩过该游戏才能回答哦");
            JsonObject a = gson.toJsonTree(m("full_name", r.user.nicename, "avatar", r.user.avatar, "content", text, "createtime", TIME.format(new Date()),
                    "good", "0", "number_reply", "0", "listscomments", new ArrayList<>())).getAsJsonObject();
            if (q == null) {
                a.addProperty("id", questions.size() + 1);
                a.addProperty("gid", r.get("gid"));
                questions.add(0, a);
                return m("a", 1, "b", "提问成功");
            }
            JsonArray answers = q.getAsJsonArray("listscomments");
            a.addProperty("id", answers.size() + 1);
            answers.add(a);
            q.addProperty("number_reply", String.valueOf(answers.size()));
            return m("a", 1, "b", "回答成功");
        });
    }

    List<JsonObject> xiaohaoOf(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : xiaohao) {
            if (x.get("uid").getAsString().equals(u.id)) list.add(x);
        }
        return list;
    }

    JsonObject xiaohao(User u, String id) {
        return u == null ? null : xiaohaoOf(u).stream().filter(x -> x.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    JsonObject deal(String id) {
        return deals.stream().filter(d -> d.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    static List<JsonObject> ownedBy(List<JsonObject> list, User u) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.get("uid").getAsString().equals(u.id)) own.add(o);
        }
        return own;
    }

    Set<String> liked(JsonObject post) {
        return likes.computeIfAbsent(post.get("id").getAsString(), k -> new HashSet<>());
    }

    /** Ids of the users u follows. */
    Set<String> care(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    List<String> fans(String uid) {
        List<String> list = new ArrayList<>();
        for (String id : users.keySet()) {
            if (care(id).contains(uid)) list.add(id);
        }
        return list;
    }

    /** A post as the app shows it: author, topic title and likes as seen by viewer. */
    JsonObject post(JsonObject p, User viewer) {
        JsonObject o = p.deepCopy();
        User u = users.get(p.get("uid").getAsString());
        o.addProperty("full_name", u.username);
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("avatar", u.avatar);
        o.addProperty("title", "");
        for (JsonElement t : data.getAsJsonArray("postTopics")) {
            if (t.getAsJsonObject().get("id").equals(p.get("topicid"))) o.addProperty("title", t.getAsJsonObject().get("title").getAsString());
        }
        o.addProperty("good", String.valueOf(liked(p).size()));
        o.addProperty("is_good", viewer != null && liked(p).contains(viewer.id) ? "1" : "0");
        if (!o.has("total")) o.addProperty("total", "0");
        if (!o.has("share")) o.addProperty("share", "0");
        return o;
    }

    Map<String, Object> postPage(List<JsonObject> list, Req r) {
        Map<String, Object> c = page(list, r.num("page", 1), 10);
        List<Object> rows = new ArrayList<>();
        for (Object p : (List<?>) c.get("lists")) rows.add(post((JsonObject) p, r.user));
        return m("a", 1, "b", "", "c", m("lists", rows, "nowpage", c.get("now_page"), "totalpage", c.get("total_page")));
    }

    /** Keeps the request's i-th uploaded file under img/name and answers its address. */
    String keep(Req r, int i, String name) {
        uploads.put(name, r.files.get(i));
        return base + "img/" + name;
    }

    /** Text fields of a multipart form; each file part counts one under its field name, its bytes go to files. */
    private static void multipart(byte[] body, String type, Map<String, String> into, List<byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            if (part.substring(0, head).contains("filename=")) {
                into.merge(name.group(1), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
                files.add(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(name.group(1), new String(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
