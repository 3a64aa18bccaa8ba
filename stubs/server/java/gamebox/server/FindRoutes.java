package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;
import static gamebox.server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in server's answers for the home page and finding games. */
public final class FindRoutes {
    private FindRoutes() {
    }

    /** For tests: the app version the server announces. */
    public static void setVersion(StubServer s, int version) {
        s.data.getAsJsonObject("update").addProperty("version", String.valueOf(version));
    }

    @SuppressWarnings("unchecked")
    static void add(StubServer s) {
        Map<String, Set<String>> booked = new HashMap<>();
        StubServer.Handler home = s.routes.get("api/home");
        s.routes.put("api/home", r -> {
            Object answer = home.handle(r);
            for (JsonElement e : s.data.getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("edition").getAsInt() == r.num("edition", 0)) ((Map<String, Object>) answer).put("collection", c);
            }
            return answer;
        });
        s.routes.put("api/collection", r -> {
            List<JsonObject> games = new ArrayList<>();
            JsonObject top = null;
            for (JsonElement e : s.data.getAsJsonArray("collections")) {
                if (e.getAsJsonObject().get("id").getAsInt() != r.num("id", 0)) continue;
                top = e.getAsJsonObject();
                for (JsonElement g : top.getAsJsonArray("games")) games.add(s.game(g.getAsInt()));
            }
            Map<String, Object> answer = page(games, r.num("page", 1), 10);
            answer.put("top", top);
            return answer;
        });
        s.routes.put("api/bookGames", r -> {
            if (r.user == null) return fail("请先登录");
            Set<String> mine = booked.computeIfAbsent(r.user.id, k -> new HashSet<>());
            List<JsonObject> list = new ArrayList<>();
            for (int edition = 0; edition < 3; edition++) {
                for (JsonObject g : s.gamesOf(edition)) {
                    if (!g.has("book")) continue;
                    list.add(g.deepCopy());
                    list.get(list.size() - 1).addProperty("booking", mine.contains(g.get("id").getAsString()) ? "1" : "0");
                }
            }
            return page(list, r.num("page", 1), 10);
        });
        StubServer.Handler game = s.routes.get("api/game");
        s.routes.put("api/game", r -> {
            Object answer = game.handle(r);
            Map<String, Object> c = (Map<String, Object>) ((Map<String, Object>) answer).get("c");
            if (c != null) c.put("booking", r.user != null && booked.getOrDefault(r.user.id, Set.of()).contains(r.get("gid")) ? "1" : "0");
            return answer;
        });
        s.routes.put("api/bookGame", r -> {
            JsonObject g = s.game(r.num("gid", 0));
            if (r.user == null) return fail("请先登录");
            if (g == null || !g.has("book")) return fail("该游戏不可预约");
            if (!booked.computeIfAbsent(r.user.id, k -> new HashSet<>()).add(r.get("gid"))) return fail("你已预约过该游戏");
            return m("a", 1, "b", "预约成功");
        });
    }
}
