package gamebox.server;

import static gamebox.server.MoneyRoutes.str;
import static gamebox.server.StubServer.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The stand-in server's answers for trading and recycling game accounts. */
public final class DealRoutes {
    private static final String[] STATUS = {"已下架", "已驳回", "审核中", "出售中", "交易中", "已出售"};

    private DealRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void add(StubServer s) {
        JsonObject seed = s.data.getAsJsonObject("dealSeed");
        for (JsonElement e : seed.getAsJsonArray("xiaohao")) s.xiaohao.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("deals")) s.deals.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("recycles")) s.recycles.add(e.getAsJsonObject());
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
            if (d == null) d = recycle(s, r.get("id"));
            if (r.user == null || d == null || !d.get("uid").getAsString().equals(r.user.id)) return m("a", "-1", "b", "只能下架自己的商品");
            if (d.get("status").getAsInt() > 1 || d.get("status").getAsInt() < -1) return m("a", "-1", "b", "该商品不能下架");
            d.addProperty("status", -2);
            if (d.has("status_str")) d.addProperty("status_str", "已下架");
            return m("a", "1", "b", "已下架");
        });
        s.routes.put("api/dealRecords", r -> {
            if (r.user == null) return StubServer.fail("请先登录");
            List<Object> list = new ArrayList<>();
            for (JsonObject d : s.deals) {
                boolean bought = r.user.id.equals(str(d, "buyer"));
                if (!bought && !r.user.id.equals(str(d, "uid"))) continue;
                list.add(m("id", d.get("id"), "status", d.get("status"), "status_str", bought ? "已购买" : STATUS[d.get("status").getAsInt() + 2],
                        "auditing_remark", d.get("auditing_remark"), "pic", d.getAsJsonArray("pic").get(0), "title", d.get("title"),
                        "gamename", s.game(d.get("gid").getAsInt()).get("gamename"), "prices", d.get("prices")));
            }
            return m("a", "1", "b", "", "c", StubServer.page(list, r.num("page", 1), 10));
        });
        StubServer.Handler detail = s.routes.get("api/deal");
        s.routes.put("api/deal", r -> {
            JsonObject x = recycle(s, r.get("id"));
            if (x == null || r.user == null || !r.user.id.equals(str(x, "uid"))) return detail.handle(r);
            return m("a", 1, "b", "", "c", m("transaction_info", x, "gameinfo", m("id", x.get("gid"), "gamename", x.get("gamename"), "device_type2", x.get("device"))));
        });
        StubServer.Handler recycle = s.routes.get("api/recycle");
        s.routes.put("api/recycle", r -> {
            JsonObject old = recycle(s, r.get("oldId"));
            if (!r.get("oldId").isEmpty() && (old == null || r.user == null || !r.user.id.equals(str(old, "uid")) || old.get("status").getAsInt() > 1))
                return m("a", 0, "b", "该申请不能修改");
            int n = s.recycles.size();
            Object answer = recycle.handle(r);
            if (s.recycles.size() == n) return answer;
            JsonObject x = s.recycles.remove(0);
            x.addProperty("id", old == null ? "r" + (n + 1) : str(old, "id"));
            x.add("gid", s.xiaohao(r.user, r.get("xiaohaoId")).get("gid"));
            for (String[] k : new String[][]{{"device", "device"}, {"describe", "des"}, {"server", "zone"}, {"secondary_code", "secondPwd"}}) x.addProperty(k[0], r.get(k[1]));
            if (x.getAsJsonArray("pic").isEmpty() && old != null) x.add("pic", old.get("pic"));
            if (old == null) s.recycles.add(0, x);
            else s.recycles.set(s.recycles.indexOf(old), x);
            return answer;
        });
        s.routes.put("api/recycleRedeem", r -> {
            JsonObject x = recycle(s, r.get("id"));
            if (r.user == null || x == null || !r.user.id.equals(str(x, "uid")) || x.get("status").getAsInt() != 3) return m("a", "-1", "b", "该小号不能赎回");
            x.addProperty("status", 4);
            x.addProperty("status_str", "已赎回");
            for (JsonObject h : s.xiaohao) if (h.get("id").equals(x.get("xiaohao_id"))) h.addProperty("uid", r.user.id);
            return m("a", "1", "b", "赎回成功");
        });
        StubServer.Handler pay = s.routes.get("api/payDeal");
        s.routes.put("api/payDeal", r -> {
            JsonObject d = s.deal(r.get("id"));
            return d != null && d.get("status").getAsInt() != 1 ? m("code", "0", "msg", "该商品不在出售中") : pay.handle(r);
        });
    }

    /** Marks a deal order paid (tests only): the listing is sold and its sub-account moves to the buyer. */
    static boolean pay(StubServer s, String orderId) {
        JsonObject o = s.orders.get(orderId), d = o == null ? null : s.deal(str(o, "deal"));
        if (d == null || o.get("paid").getAsBoolean() || d.get("status").getAsInt() != 1) return false;
        o.addProperty("paid", true);
        d.addProperty("status", 3);
        d.add("buyer", o.get("uid"));
        d.addProperty("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        for (JsonObject x : s.xiaohao) if (x.get("id").equals(d.get("xiaohao_id"))) x.add("uid", o.get("uid"));
        StubServer.User seller = s.users.get(str(d, "uid"));
        seller.money = seller.money.add(d.get("prices").getAsBigDecimal().multiply(BigDecimal.TEN));
        return true;
    }

    /** A recycle request as the server holds it (also for tests). */
    public static JsonObject recycle(StubServer s, String id) {
        return s.recycles.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
    }

    /** A listing as the server holds it (for tests). */
    public static JsonObject deal(StubServer s, String id) {
        return s.deal(id);
    }
}
