package gamebox.server;

import static gamebox.server.StubServer.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in server's answers for trading and recycling game accounts. */
public final class DealRoutes {
    private DealRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void add(StubServer s) {
        JsonObject seed = s.data.getAsJsonObject("dealSeed");
        for (JsonElement e : seed.getAsJsonArray("xiaohao")) s.xiaohao.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("deals")) s.deals.add(e.getAsJsonObject());
        StubServer.Handler game = s.routes.get("api/game");
        s.routes.put("api/game", r -> {
            Object answer = game.handle(r);
            Map<String, Object> c = (Map<String, Object>) ((Map<String, Object>) answer).get("c");
            if (c != null) c.put("dealnum", s.deals.stream().filter(d -> d.get("gid").getAsInt() == r.num("gid", 0) && d.get("status").getAsInt() == 1).count());
            return answer;
        });
        s.routes.put("api/deals", r -> {
            int status = "1".equals(r.get("order")) ? 3 : 1;
            List<Object> list = new ArrayList<>();
            for (JsonObject d : s.deals) {
                JsonObject g = s.game(d.get("gid").getAsInt());
                String name = g.get("gamename").getAsString();
                if (d.get("status").getAsInt() != status || !r.get("gamename").isEmpty() && !r.get("gamename").equals(name)) continue;
                list.add(m("id", d.get("id"), "gamename", name, "gamepic", g.get("pic1"), "pic1", d.getAsJsonArray("pic").get(0), "title", d.get("title"),
                        "prices", d.get("prices"), "hint", d.get("hint"), "sell", status == 3 ? 1 : 0, "time", d.get("time")));
            }
            return m("a", "1", "b", "", "c", StubServer.page(list, r.num("page", 1), 10));
        });
        s.routes.put("api/dealGames", r -> {
            List<Object> c = new ArrayList<>();
            for (int e = 0; e < 3; e++) {
                for (JsonObject g : s.gamesOf(e)) {
                    if (g.get("gamename").getAsString().contains(r.get("key"))) c.add(m("gamename", g.get("gamename"), "gameinfo", g));
                }
            }
            return m("a", "1", "b", "", "c", c);
        });
        s.routes.put("api/dealOff", r -> {
            JsonObject d = s.deal(r.get("id"));
            if (r.user == null || d == null || !d.get("uid").getAsString().equals(r.user.id)) return m("a", "-1", "b", "只能下架自己的商品");
            if (d.get("status").getAsInt() > 1 || d.get("status").getAsInt() < -1) return m("a", "-1", "b", "该商品不能下架");
            d.addProperty("status", -2);
            return m("a", "1", "b", "已下架");
        });
        StubServer.Handler pay = s.routes.get("api/payDeal");
        s.routes.put("api/payDeal", r -> {
            JsonObject d = s.deal(r.get("id"));
            return d != null && d.get("status").getAsInt() != 1 ? m("code", "0", "msg", "该商品不在出售中") : pay.handle(r);
        });
    }

    /** A listing as the server holds it (for tests). */
    public static JsonObject deal(StubServer s, String id) {
        return s.deal(id);
    }
}
