package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;
import static gamebox.server.StubServer.page;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import gamebox.server.StubServer.Req;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;

/** The stand-in server's answers for coins, cards, gold, mall, coupons, gifts, rebates and VIP. */
public final class MoneyRoutes {
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> rewarded = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private StubServer s;

    static MoneyRoutes add(StubServer s) {
        MoneyRoutes r = new MoneyRoutes();
        r.s = s;
        r.routes(s.routes);
        return r;
    }

    /** Marks an order paid and delivers it. Only tests call this: the stand-in never takes a payment. */
    public boolean pay(String orderId) {
        synchronized (s) {
            JsonObject o = orders.get(orderId);
            if (o == null) return DealRoutes.pay(s, orderId);
            if (o.get("paid").getAsBoolean()) return false;
            o.addProperty("paid", true);
            StubServer.User u = s.users.get(str(o, "uid"));
            if (o.has("days")) {
                String from = u.flbEnd == null || u.flbEnd.compareTo(today()) < 0 ? today() : u.flbEnd;
                o.addProperty("end_time", u.flbEnd = LocalDate.parse(from).plusDays(o.get("days").getAsInt()).toString());
            } else u.money = u.money.add(o.get("money").getAsBigDecimal().multiply(BigDecimal.TEN));
            return true;
        }
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static JsonObject o(Object... kv) {
        return new Gson().toJsonTree(m(kv)).getAsJsonObject();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static Object ok(String msg) {
        return m("a", 1, "b", msg);
    }

    private List<JsonObject> mine(Iterable<? extends JsonElement> list, Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (r.user != null && str(e.getAsJsonObject(), "uid").equals(r.user.id) && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byId(String key, String field, String id) {
        for (JsonElement e : s.data.getAsJsonArray(key)) if (str(e.getAsJsonObject(), field).equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Object order(Req r, String type, String money, Integer days) {
        if (r.user == null) return m("code", "0", "msg", "请先登录");
        String id = System.currentTimeMillis() + "" + (orders.size() + 1);
        orders.put(id, o("orderid", id, "uid", r.user.id, "type", type, "money", money, "time", today(), "paid", false, "days", days));
        return m("code", "1", "msg", "下单成功", "orderid", id, "data", s.baseUrl() + "web/pay?orderid=" + id);
    }

    private void routes(Map<String, StubServer.Handler> routes) {
        routes.put("api/payPtb", r -> {
            BigDecimal money = new BigDecimal(r.get("money").isEmpty() ? "0" : r.get("money"));
            return money.signum() <= 0 ? m("code", "0", "msg", "请输入正确的充值金额") : order(r, "平台币充值", money.stripTrailingZeros().toPlainString(), null);
        });
        routes.put("api/payCard", r -> {
            boolean week = r.get("name").equals("周卡");
            return week || r.get("name").equals("月卡") ? order(r, r.get("name"), week ? "15" : "50", week ? 7 : 30) : m("code", "0", "msg", "省钱卡不存在");
        });
        routes.put("web/pay", r -> {
            JsonObject o = orders.get(r.get("orderid"));
            return new StubServer.Html(o == null ? "订单不存在" : str(o, "type") + " ￥" + str(o, "money") + (o.get("paid").getAsBoolean() ? " 已支付" : " 待支付"));
        });
        routes.put("api/order", r -> {
            List<JsonObject> o = mine(orders.values(), r, x -> str(x, "orderid").equals(r.get("orderid")));
            return o.isEmpty() ? fail("订单不存在") : o.get(0).get("paid").getAsBoolean() ? ok("支付成功") : fail("订单未支付");
        });
        routes.put("api/payRecords", r -> m("data", page(mine(orders.values(), r, o -> o.get("paid").getAsBoolean() && (r.num("type", 0) == 0) != o.has("days")), r.num("page", 1), 10)));
        routes.put("api/cardReward", r -> {
            if (r.user == null || r.user.flbEnd == null || r.user.flbEnd.compareTo(today()) < 0) return fail("请先开通省钱卡");
            if (today().equals(rewarded.put(r.user.id, today()))) return fail("今日已领取");
            r.user.gold += 20;
            return ok("领取成功，获得20金币");
        });
        routes.put("api/voucherGames", r -> m("a", "1", "c", s.gamesOf(0)));
        routes.put("api/goldToVoucher", r -> {
            JsonObject g = s.game(r.num("gid", 0));
            int gold = r.num("count", 0) * 100;
            if (r.user == null || g == null || gold <= 0) return fail("请选择游戏和兑换数量");
            if (r.user.gold < gold) return fail("金币不足");
            r.user.gold -= gold;
            r.user.vouchers.add(0, o("gamename", str(g, "gamename"), "money", "" + gold / 100));
            return ok("兑换成功");
        });
        routes.put("api/goldCoupons", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("cid", c.get("id"));
                c.addProperty("gold", c.get("coupon_money").getAsInt() * 20);
                list.add(c);
            }
            return m("c", page(list, r.num("page", 1), 10));
        });
        routes.put("api/goldToCoupon", r -> coupon(r, true));
        StubServer.Handler gameCoupon = routes.get("api/claimCoupon");
        routes.put("api/claimCoupon", r -> byId("coupons", "id", r.get("id")) == null ? gameCoupon.handle(r) : coupon(r, false));
        routes.put("api/myCoupons", r -> page(r.num("type", 1) == 1 && r.user != null ? r.user.coupons : List.of(), r.num("page", 1), 10));
        routes.put("api/mall", r -> m("a", "1", "c", page(s.data.getAsJsonArray("mall").asList(), r.num("page", 1), 10)));
        routes.put("api/mallDetail", r -> {
            JsonObject g = byId("mall", "gid", r.get("id"));
            return g == null ? m("a", "0", "b", "商品不存在") : m("a", "1", "c", List.of(g));
        });
        routes.put("api/mallExchange", r -> {
            JsonObject g = byId("mall", "gid", r.get("id"));
            if (r.user == null || g == null || g.get("quantity").getAsInt() <= 0) return fail("库存不足");
            int price = g.get("price").getAsInt(), n = records.size() + 1;
            if (r.user.gold < price) return fail("金币不足");
            r.user.gold -= price;
            g.addProperty("quantity", g.get("quantity").getAsInt() - 1);
            JsonObject x = o("lid", "" + n, "uid", r.user.id, "receive_time", today(), "integral_number", str(g, "type").equals("1") ? "MALL" + (100000 + n) : "");
            for (String k : new String[]{"type", "name", "image", "price"}) x.add(k, g.get(k));
            records.add(0, x);
            return ok("兑换成功");
        });
        routes.put("api/mallRecords", r -> m("c", page(mine(records, r, x -> true), r.num("page", 1), 10)));
        routes.put("api/mallAddress", r -> {
            List<JsonObject> x = mine(records, r, y -> str(y, "lid").equals(r.get("lid")) && !str(y, "type").equals("1") && !y.has("address"));
            if (x.isEmpty() || r.get("name").isEmpty() || r.get("phone").isEmpty() || r.get("address").isEmpty()) return fail("无法提交收货信息");
            for (String[] k : new String[][]{{"realname", "name"}, {"tel", "phone"}, {"address", "address"}}) x.get(0).addProperty(k[0], r.get(k[1]));
            return ok("提交成功");
        });
        routes.put("api/rebate", r -> {
            List<JsonObject> c = new ArrayList<>();
            for (JsonObject x : mine(s.data.getAsJsonArray("rebates"), r, y -> y.has("state") == (r.num("type", 0) == 1))) {
                JsonObject v = x.deepCopy(), g = s.game(x.get("gid").getAsInt());
                v.add("gamename", g.get("gamename"));
                v.add("image", g.get("pic1"));
                v.add("time", x.get("date"));
                v.add("money", x.get("user_amount"));
                c.add(v);
            }
            return m("c", c);
        });
        routes.put("api/rebateApply", r -> {
            List<JsonObject> x = mine(s.data.getAsJsonArray("rebates"), r, y -> str(y, "gid").equals(r.get("gid")) && str(y, "date").equals(r.get("time")));
            if (x.isEmpty() || !str(x.get(0), "state").matches("|-1")) return fail("没有可申请的充值记录");
            if (r.get("zone").isEmpty() || r.get("roleName").isEmpty()) return fail("请填写区服和角色名");
            for (String k : new String[]{"zone", "roleId", "roleName", "note"}) x.get(0).addProperty(k, r.get(k));
            x.get(0).addProperty("state", "0");
            x.get(0).addProperty("uptime", today());
            x.get(0).remove("ext_pt");
            return m("a", "1", "b", "提交成功，请等待审核");
        });
    }

    private Object coupon(Req r, boolean gold) {
        JsonObject c = byId("coupons", "id", r.get("id"));
        if (r.user == null || c == null) return fail("优惠券不存在");
        int price = gold ? c.get("coupon_money").getAsInt() * 20 : 0;
        if (!gold && r.user.coupons.stream().anyMatch(x -> str(x, "cid").equals(r.get("id")))) return fail("已领取过该优惠券");
        if (r.user.gold < price) return fail("金币不足");
        r.user.gold -= price;
        JsonObject x = o("cid", gold ? null : r.get("id"), "gid", 0, "gamename", "全部游戏", "coupon_name", "满" + str(c, "pay_money") + "减" + str(c, "coupon_money"));
        for (String k : new String[]{"coupon_money", "pay_money", "time"}) x.add(k, c.get(k));
        r.user.coupons.add(0, x);
        return ok(gold ? "兑换成功" : "领取成功");
    }
}
