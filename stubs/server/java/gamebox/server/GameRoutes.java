package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The stand-in server's answers for game details, downloads and sharing. */
final class GameRoutes {
    private GameRoutes() {
    }

    static void add(StubServer s) {
        JsonObject d = s.data.getAsJsonObject("gameDetail");
        String base = s.baseUrl();
        s.routes.put("api/game", r -> {
            JsonObject g = s.game(r.num("gid", 0));
            if (g == null) return fail("游戏不存在");
            int id = g.get("id").getAsInt(), h5 = g.has("h5") ? 1 : 0, num = 0, total = 0;
            for (JsonElement e : s.data.getAsJsonObject("perGame").getAsJsonArray("coupons")) {
                if (e.getAsJsonObject().get("gid").getAsInt() != id) continue;
                num++;
                total += e.getAsJsonObject().get("coupon_money").getAsInt();
            }
            List<Object> vip = new ArrayList<>(), photo = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("vip")) vip.add(m("viplevel", e.getAsJsonArray().get(0), "condition", e.getAsJsonArray().get(1)));
            for (int i = 1; i <= 4; i++) photo.add(m("url", base + "img/p" + id + "_" + i + ".png"));
            boolean video = d.getAsJsonArray("video").contains(g.get("id"));
            String play = base + "web/play?gid=" + id;
            return m("a", 1, "b", "", "c", m("id", id, "gamename", g.get("gamename"), "pic1", g.get("pic1"), "picheader", base + "img/h" + id + ".png",
                    "gamenotice", String.format(d.get("notice").getAsString(), g.get("gamename").getAsString(), g.get("excerpt").getAsString()),
                    "apkname", h5 == 1 ? "" : "com.gamebox.g" + id, "h5", h5, "sy", 1 - h5, "typeword", g.get("typeword"), "gamesize", g.get("gamesize"),
                    "downloadnum", g.get("downloadnum"), "scoreavg", g.get("scoreavg"), "scorenumbertotal", 0, "commentsnum", 0, "dealnum", 0,
                    "coupon_num", num, "coupon_total", total,
                    "weburl", play, "openurl", h5 == 1 ? play : "", "fuli", g.get("fuli"), "vip", vip, "photo", photo,
                    "video", video ? 1 : 0, "videolists", m("url", video ? base + "video/g" + id + ".mp4" : "")));
        });
        s.routes.put("api/guessGames", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int e = 0; e < 2; e++) {
                for (JsonObject g : s.gamesOf(e)) if (g.get("id").getAsInt() != r.num("gid", 0)) list.add(g);
            }
            Collections.shuffle(list);
            return list.subList(0, Math.min(4, list.size()));
        });
        s.routes.put("api/download", r -> {
            JsonObject g = s.game(r.num("gid", 0));
            if (g == null || g.has("h5")) return m("a", "0", "b", "该游戏没有安装包");
            return m("a", "1", "b", "", "c", base + "apk/" + g.get("id").getAsInt() + ".apk");
        });
        s.routes.put("api/gameServers", r -> {
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("servers")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("gid").getAsInt() == r.num("gid", 0))
                    list.add(m("servername", o.get("servername"), "start_time", TIME.format(new Date(today + o.get("minutes").getAsLong() * 60000L))));
            }
            return list;
        });
        s.routes.put("welcome/jump", r -> {
            JsonObject g = s.game(r.num("gid", 0));
            if (g == null) return new StubServer.Html("游戏不存在");
            int id = g.get("id").getAsInt();
            return new StubServer.Html("<h3>" + g.get("gamename").getAsString() + "</h3><p>" + g.get("excerpt").getAsString() + "</p><a href=" + base
                    + (g.has("h5") ? "web/play?gid=" + id + ">开始游戏" : "apk/" + id + ".apk>下载游戏") + "</a>");
        });
        s.routes.put("web/play", r -> {
            JsonObject g = s.game(r.num("gid", 0));
            return new StubServer.Html(g == null ? "游戏不存在" : "<h3>" + g.get("gamename").getAsString() + "</h3><p>游戏加载中…</p>");
        });
    }

    private static final SimpleDateFormat TIME = new SimpleDateFormat("MM-dd HH:mm");

    /** Serves apk/<gid>.apk (a small zip made for the game) or the app's own download/gamebox.apk, slowly, from a Range start if asked. */
    static void apk(StubServer s, HttpExchange ex, String path) throws IOException {
        JsonObject g = path.matches("apk/\\d{1,6}\\.apk") ? s.game(Integer.parseInt(path.substring(4, path.length() - 4))) : null;
        if (g == null && path.startsWith("apk/")) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = pack(g == null ? 0 : g.get("id").getAsInt());
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; i < body.length; i += 8192) {
                out.write(body, i, Math.min(8192, body.length - i));
                out.flush();
                Thread.sleep(75);
            }
        } catch (IOException | InterruptedException e) {
            ex.close();
        }
    }

    private static byte[] pack(int id) {
        byte[] data = new byte[256 * 1024];
        new Random(id).nextBytes(data);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("assets/game" + id + ".bin"));
            z.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }
}
