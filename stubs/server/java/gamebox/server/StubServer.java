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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        public String id, username, password, phone, nicename, avatar;
        public int gold;
        public BigDecimal money = BigDecimal.ZERO;
        public List<JsonObject> messages = new ArrayList<>();
        public List<JsonObject> vouchers = new ArrayList<>(), complaints = new ArrayList<>();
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
    private JsonObject data;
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

    private User addUser(User u) {
        if (u.id == null) {
            u.id = String.valueOf(users.size() + 1);
        }
        if (u.nicename == null) {
            u.nicename = u.username;
        }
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
            send(ex, 200, "image/png", PNG);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), p);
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

    private static Map<String, Object> fail(String msg) {
        return m("a", "0", "b", msg);
    }

    private static final Map<String, Object> NOT_LOGGED_IN = fail("请先登录");

    // ---------- endpoints ----------

    private void routes() {
        for (String path : new String[]{"api/changeGid", "api/games", "api/gameTypes", "api/collection", "api/bookGames", "api/bookGame",
                "api/game", "api/guessGames", "api/download", "api/gameWelfare", "api/gameServers", "api/comments", "api/commentDetail",
                "api/score", "api/answers", "api/smsBound", "api/avatar", "api/voucherGames", "api/goldCoupons", "api/mall",
                "api/mallDetail", "api/mallRecords", "api/myCoupons", "api/couponPre", "api/myGifts", "api/rebate", "api/rebateApply",
                "api/tasks", "api/invite", "api/inviteMessage", "api/events", "api/messages",
                "api/messageRead", "api/playedGames", "api/deals", "api/dealGames", "api/deal", "api/dealOff",
                "api/sellGames", "api/sellAccounts", "api/sellSms", "api/account", "api/recycle", "api/postTopics", "api/posts",
                "api/postCollect", "api/postReport", "api/postDelete", "api/postShare", "api/pastTopics", "api/topicCommentGood",
                "api/videos", "api/videoLikes", "api/tokenLogin", "api/newToken", "api/checkUser", "api/resetPassword",
                "api/bindStatus", "api/nickname", "api/password", "api/bindPhone", "api/unbindPhone", "api/realName",
                "api/realNameInfo", "api/comment", "api/commentGood", "api/question", "api/claimCoupon", "api/claimGift",
                "api/mallExchange", "api/mallAddress", "api/goldToVoucher", "api/payPtb", "api/payCard", "api/order",
                "api/cardReward", "api/payRecords", "api/taskReward", "api/getCode", "api/goldToCoupon"}) {
            routes.put(path, r -> fail("未实现"));
        }
        JsonObject pages = data.getAsJsonObject("pages");
        for (String page : pages.keySet()) {
            routes.put("web/" + page, r -> new Html(pages.get(page).getAsString()));
        }

        routes.put("api/splash", r -> {
            JsonObject s = data.getAsJsonObject("splash");
            return m("a", "1", "b", s.get("img").getAsString(), "c", s.get("gid").getAsString());
        });
        routes.put("api/update", r -> m("a", "1", "b", "", "c", data.get("update")));
        routes.put("api/mainJump", r -> data.get("mainJump"));
        routes.put("api/unread", r -> {
            if (r.user == null) return NOT_LOGGED_IN;
            return m("a", "1", "b", "", "c", String.valueOf(r.user.messages.stream().filter(x -> !x.get("read").getAsBoolean()).count()));
        });
        routes.put("api/home", this::home);
        routes.put("api/servers", r -> m("a", 1, "b", "", "server", servers(r.num("type", 3))));
        routes.put("api/my", r -> r.user == null ? NOT_LOGGED_IN : m("a", 1, "b", "", "c", userInfo(r.user)));
        routes.put("api/sms", this::sms);
        routes.put("api/login", r -> {
            User u = users.values().stream().filter(x -> x.username.equals(r.get("username"))).findFirst().orElse(null);
            if (u == null || u.password == null || !u.password.equals(r.get("password"))) return fail("用户名或密码错误");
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
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("tryTasks")) {
                JsonObject t = e.getAsJsonObject();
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
    }

    /** One page of a list: lists, now_page, total_page. */
    private static Map<String, Object> page(List<?> list, int page, int size) {
        int total = (list.size() + size - 1) / size, from = Math.min(list.size(), (page - 1) * size);
        return m("lists", list.subList(from, Math.min(list.size(), from + size)), "now_page", page, "total_page", total);
    }

    private JsonObject treasure(int id) {
        for (JsonElement e : data.getAsJsonArray("treasures")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> withAvatar(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("avatar", base + "img/avatar.png");
            list.add(o);
        }
        return list;
    }

    private Map<String, Object> login(User u) {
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

    private boolean checkCode(String phone, String code) {
        boolean ok = !code.isEmpty() && code.equals(smsCodes.get(phone));
        if (ok) smsCodes.remove(phone);
        return ok;
    }

    private Map<String, Object> userInfo(User u) {
        return m("uinfo", m("login", u.username, "nicename", u.nicename, "avatar", u.avatar),
                "gold", String.valueOf(u.gold), "money", u.money.stripTrailingZeros().toPlainString(), "fans", "0", "care", "0");
    }

    private List<JsonObject> gamesOf(int edition) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) {
            if (g.get("edition").getAsInt() == edition) list.add(g);
        }
        return list;
    }

    private JsonObject game(int id) {
        return games.stream().filter(g -> g.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private Object home(Req r) {
        int edition = r.num("edition", 0);
        List<JsonObject> list = gamesOf(edition);
        if (list.isEmpty()) return fail("版本不存在");
        List<Object> slides = new ArrayList<>();
        List<JsonObject> cloud = new ArrayList<>(), book = new ArrayList<>(), privilege = new ArrayList<>();
        Map<String, Object> types = new LinkedHashMap<>();
        for (JsonObject g : list) {
            if (g.has("slide")) slides.add(m("gid", g.get("id").getAsInt(), "h5", edition == 2, "slide_pic", g.get("slide").getAsString()));
            if (g.has("cloud")) cloud.add(g);
            if (g.has("book")) book.add(g);
            if (!g.get("shortwelfare").getAsString().isEmpty()) privilege.add(g);
            String t = g.get("gametype").getAsString();
            types.put(t, m("name", t, "pic", data.getAsJsonObject("types").get(t).getAsString()));
        }
        List<JsonObject> hot = sorted(list, "downloadnum"), best = sorted(list, "scoreavg"), fresh = sorted(list, "id");
        List<Object> fanli = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("fanli")) {
            JsonObject f = e.getAsJsonObject(), g = game(f.get("gid").getAsInt());
            if (g.get("edition").getAsInt() == edition)
                fanli.add(m("username", f.get("username").getAsString(), "gamename", g.get("gamename").getAsString(), "money", f.get("money").getAsString()));
        }
        List<Object> server = new ArrayList<>();
        for (Object o : servers(3)) {
            for (Object g : (List<?>) ((Map<?, ?>) o).get("game")) {
                if (((JsonObject) g).get("edition").getAsInt() == edition) server.add(g);
            }
        }
        return m("slide", slides, "recommend", best.subList(0, Math.min(4, best.size())), "hot", pages(hot), "privilege", pages(privilege),
                "cloud", cloud, "newgame", fresh, "server", server, "book", book, "type", types.values(),
                "getrecommendation", List.of(m("name", "精品推荐", "games", list)), "fanli", fanli);
    }

    /** Descending by a numeric field. */
    private static List<JsonObject> sorted(List<JsonObject> list, String field) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort((x, y) -> Double.compare(y.get(field).getAsDouble(), x.get(field).getAsDouble()));
        return copy;
    }

    /** Pages of three for the home pagers. */
    private static List<List<JsonObject>> pages(List<JsonObject> list) {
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
}
