package com.brilanex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static com.brilanex.stub.server.Routes.*;
import static com.brilanex.stub.server.Store.str;

/** The server stand-in's paths for points shop, invites, campaigns and account trading. */
final class RoutesPointsDeal {
    private RoutesPointsDeal() {
    }

    static void add() {
        // ---- points shop: goods of good_type 1 ship to an address, 2 hand out a key; type 3 records are coin exchanges
        on("/app.php/PointShop/get_lists", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : r.store.find("goods", g -> str(g, "status").equals("1"))) l.add(good(g));
            JsonArray p = page(l, r, 10);
            return p.size() == 0 ? fail(0, "没有更多了") : ok(p);
        });
        on("/app.php/PointShop/get_data", r -> {
            JsonObject g = r.store.first("goods", "id", r.p("id"));
            return g == null ? fail(-1, "商品不存在") : ok(good(g));
        });
        on("/app.php/PointShop/buy", signedIn(r -> {
            JsonObject u = r.user(), g = r.store.first("goods", "id", r.p("good_id"));
            int n = r.num("num", 0);
            if (g == null || n < 1) return fail("商品不存在", "商品不存在");
            if (Store.str(g, "stock").isEmpty() || g.get("stock").getAsInt() < n) return fail("库存不足", "库存不足");
            JsonObject a = null;
            if (good(g).get("good_type").getAsInt() == 1) {
                a = r.store.first("addresses", "id", r.p("address_id"));
                if (a == null || a.has("deleted") || !str(a, "account").equals(str(u, "account"))) return fail("请添加收货地址", "请添加收货地址");
            }
            int cost = Integer.parseInt(str(g, "price")) * n;
            if (!spend(u, cost)) return fail("积分不足", "积分不足");
            g.addProperty("stock", g.get("stock").getAsInt() - n);
            JsonObject rec = record(r, u, str(g, "good_name"), cost, n, good(g).get("good_type").getAsInt());
            rec.addProperty("cover", str(g, "cover"));
            rec.addProperty("good_usage", str(good(g), "good_info"));
            if (a == null) {
                JsonArray keys = new JsonArray();
                for (int i = 0; i < n; i++) keys.add("KEY-" + r.store.newId());
                rec.add("good_key", keys);
            } else {
                rec.addProperty("user_name", str(a, "name"));
                rec.addProperty("phone", str(a, "phone"));
                rec.addProperty("address", str(a, "city") + str(a, "address"));
            }
            return ok(new JsonObject(), "兑换成功");
        }));
        // one platform coin costs 100 points
        on("/app.php/PointShop/point_convert_coin", signedIn(r -> {
            JsonObject u = r.user();
            int n = r.num("num", 0);
            if (n < 1) return fail("请输入兑换数量", "请输入兑换数量");
            if (!spend(u, n * 100)) return fail("积分不足", "积分不足");
            u.addProperty("balance", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(str(u, "balance")) + n));
            record(r, u, n + "平台币", n * 100, n, 3);
            return ok(new JsonObject(), "兑换成功");
        }));
        // type 1 all, 2 shop goods, 3 platform coin
        on("/app.php/PointShop/get_user_buy_record", signedIn(r -> {
            String t = r.p("type");
            List<JsonObject> l = spent(r, d -> t.isEmpty() || t.equals("1") || (t.equals("3") == str(d, "good_type").equals("3")));
            JsonArray p = page(l, r, 10);
            return p.size() == 0 ? fail(0, "暂无记录") : ok(p);
        }));
        on("/app.php/PointShop/get_buy_record_detail", signedIn(r -> {
            JsonObject d = r.store.first("buyRecords", "id", r.p("id"));
            if (d == null || !str(d, "account").equals(str(r.user(), "account"))) return fail(-1, "记录不存在");
            JsonObject v = d.deepCopy();
            v.addProperty("service_qq", str(r.store.object("about"), "qq"));
            return ok(v);
        }));
        on("/app.php/Point/get_user_spend_point", signedIn(r -> {
            int sum = 0;
            for (JsonObject d : spent(r, d -> true)) sum += Integer.parseInt(str(d, "pay_amount"));
            return ok(new com.google.gson.JsonPrimitive(String.valueOf(sum)));
        }));
        // type 1 points earned, 2 points spent
        on("/app.php/Point/get_user_data", signedIn(r -> {
            String acc = str(r.user(), "account");
            List<JsonObject> l = r.p("type").equals("2") ? spent(r, d -> true)
                    : r.store.find("pointLogs", d -> str(d, "account").equals(acc));
            if (!r.p("type").equals("2")) l.sort(Comparator.comparing((JsonObject d) -> str(d, "create_time")).reversed());
            JsonArray p = page(l, r, 10);
            return p.size() == 0 ? fail(0, "暂无记录") : ok(p);
        }));
        // ---- shipping addresses; the default (status 1) comes first
        on("/app.php/UserAddress/get_lists", signedIn(r -> {
            List<JsonObject> l = addresses(r);
            return l.isEmpty() ? fail(0, "暂无地址") : ok(arr(l));
        }));
        on("/app.php/UserAddress/get_default", signedIn(r -> {
            List<JsonObject> l = addresses(r);
            return l.isEmpty() ? fail(0, "暂无地址") : ok(l.get(0));
        }));
        on("/app.php/UserAddress/add", signedIn(r -> {
            if (r.p("name").isEmpty() || r.p("phone").isEmpty() || r.p("city").isEmpty() || r.p("address").isEmpty()) return fail("请填写完整的收货信息", "请填写完整的收货信息");
            JsonObject a = new JsonObject();
            a.addProperty("account", str(r.user(), "account"));
            a.addProperty("status", addresses(r).isEmpty() ? 1 : 0);
            fill(a, r);
            r.store.add("addresses", a);
            return ok(a, "添加成功");
        }));
        on("/app.php/UserAddress/edit", ownAddress((r, a) -> {
            if (r.p("name").isEmpty() || r.p("phone").isEmpty() || r.p("city").isEmpty() || r.p("address").isEmpty()) return fail("请填写完整的收货信息", "请填写完整的收货信息");
            fill(a, r);
            return ok(a, "修改成功");
        }));
        on("/app.php/UserAddress/set_default", ownAddress((r, a) -> {
            for (JsonObject o : addresses(r)) o.addProperty("status", o == a ? 1 : 0);
            return ok(a, "设置成功");
        }));
        on("/app.php/UserAddress/delete", ownAddress((r, a) -> {
            a.addProperty("deleted", true);
            if (str(a, "status").equals("1")) {
                a.addProperty("status", 0);
                List<JsonObject> l = addresses(r);
                if (!l.isEmpty()) l.get(0).addProperty("status", 1);
            }
            return ok(new JsonObject(), "删除成功");
        }));
        // ---- invites: "invites" rows name the inviter's account
        on("/app.php/Share/get_user_invite_info", signedIn(r -> {
            double coin = 0;
            List<JsonObject> l = invites(r);
            for (JsonObject i : l) coin += Double.parseDouble(str(i, "award_coin"));
            JsonObject o = new JsonObject();
            o.addProperty("invite_num", String.valueOf(l.size()));
            o.addProperty("award_coin", String.format(java.util.Locale.ROOT, "%.2f", coin));
            return ok(o);
        }));
        on("/app.php/Share/get_user_invite_record", signedIn(r -> {
            List<JsonObject> l = invites(r);
            return l.isEmpty() ? fail("暂无邀请记录", "暂无邀请记录") : ok(arr(l));
        }));
        on("/app.php/Share/get_share_url", signedIn(r -> ok(new com.google.gson.JsonPrimitive(
                str(r.store.object("about"), "app_download") + "?invitation=" + str(r.user(), "invitation_code")))));
        // ---- invite campaign: 10 points per invited player (pay_hundred), one threshold coupon each (ten_vocher)
        on("/app.php/ActivityPoint/getInvitationCode", signedIn(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("invitation_code", str(r.user(), "invitation_code"));
            return ok(o);
        }));
        on("/app.php/ActivityPoint/activityUserInfo", signedIn(r -> {
            JsonObject o = new JsonObject();
            JsonArray coupons = new JsonArray();
            int points = 0;
            for (JsonObject i : invites(r)) {
                if (str(i, "pay_hundred").equals("1")) points += 10;
                if (str(i, "ten_vocher").equals("1")) coupons.add(coupon());
            }
            o.add("coupon", coupons);
            o.addProperty("now_point", str(r.user(), "point"));
            o.addProperty("count_point", String.valueOf(points));
            o.addProperty("isExchange", r.user().has("exchanged") ? -1 : 0);  // -1: the first exchange (1.5x) is used up
            return ok(o);
        }));
        on("/app.php/ActivityPoint/getInviteList", signedIn(r -> {
            List<JsonObject> l = invites(r);
            return l.isEmpty() ? fail("暂无玩家", "暂无玩家") : ok(arr(l));
        }));
        on("/app.php/ActivityPoint/getTenPoint", signedIn(r -> {
            JsonObject i = invite(r);
            if (i == null) return fail("该玩家不是您邀请的", "该玩家不是您邀请的");
            if (str(i, "pay_hundred").equals("1")) return fail("已领取过", "已领取过");
            i.addProperty("pay_hundred", "1");
            JsonObject u = r.user();
            u.addProperty("point", String.valueOf(Integer.parseInt(str(u, "point")) + 10));
            JsonObject log = new JsonObject();
            log.addProperty("account", str(u, "account"));
            log.addProperty("name", "邀请好友奖励");
            log.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            log.addProperty("point", "10");
            r.store.add("pointLogs", log);
            return ok(new JsonObject(), "领取成功");
        }));
        on("/app.php/djj/getThresholdCoupon", signedIn(r -> {
            JsonObject i = invite(r);
            if (i == null) return fail("该玩家不是您邀请的", "该玩家不是您邀请的");
            if (str(i, "ten_vocher").equals("1")) return fail("已领取过", "已领取过");
            i.addProperty("ten_vocher", "1");
            JsonObject c = coupon();
            c.addProperty("account", str(r.user(), "account"));
            r.store.add("vouchers", c);
            return ok(new JsonObject(), "领取成功");
        }));
        // ---- free-order (助力免单) games
        on("/app.php/Game/nosingle_game", r -> {
            JsonArray p = page(r.store.list("nosingle"), r, 10);
            return p.size() == 0 ? fail(0, "暂无免单游戏") : ok(p);
        });
        on("/app.php/Game/my_nosingle_game", r -> {
            JsonObject n = r.store.first("nosingle", "id", r.p("nosingle_id"));
            if (r.store.user(r.p("account")) == null || n == null) return fail(-1, "参数错误");
            for (JsonObject j : r.store.list("nosingleJoins")) {
                if (str(j, "account").equals(r.p("account")) && str(j, "nosingle_id").equals(r.p("nosingle_id"))) return fail(-2, "已参加");
            }
            JsonObject j = new JsonObject();
            j.addProperty("account", r.p("account"));
            j.addProperty("nosingle_id", r.p("nosingle_id"));
            j.addProperty("number", "0");
            j.addProperty("invitation_code", str(r.store.user(r.p("account")), "invitation_code"));
            r.store.add("nosingleJoins", j);
            return ok(new JsonObject());
        });
        on("/app.php/Game/get_my_nosingle_game", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject j : r.store.find("nosingleJoins", j -> str(j, "account").equals(r.p("account")))) {
                JsonObject v = r.store.first("nosingle", "id", str(j, "nosingle_id")).deepCopy();
                v.addProperty("number", str(j, "number"));
                v.addProperty("invitation_code", str(j, "invitation_code"));
                l.add(v);
            }
            JsonArray p = page(l, r, 10);
            return p.size() == 0 ? fail(0, "暂无免单") : ok(p);
        });
        // ---- account trading (listings: /app.php/transaction/sell in Routes)
        on("/app.php/transaction/getNotice", r -> ok(r.store.object("dealNotice")));
        on("/app.php/transaction/findTransactionInfo", r -> {
            JsonObject d = r.store.first("deals", "id", r.p("id"));
            if (d == null) return fail("-1", "商品不存在");
            JsonObject g = r.store.first("games", "id", str(d, "game_id"));
            JsonObject v = new JsonObject(), x = r.store.first("dealDetails", "deal_id", str(d, "id"));
            if (x != null) for (String k : x.keySet()) if (!d.has(k)) d.add(k, x.get(k).deepCopy());
            for (String k : new String[]{"id", "game_id", "game_name", "title", "describe", "sellmoney", "time", "xiaohao"}) v.addProperty(k, str(d, k));
            v.addProperty("game_server", str(d, "server_name"));
            v.addProperty("pay_num", str(d, "pay_num").isEmpty() ? "0" : str(d, "pay_num"));
            v.addProperty("path", str(d, "images"));
            v.addProperty("icon", g == null ? str(d, "path") : str(g, "icon"));
            v.addProperty("game_type_name", g == null ? "" : str(g, "game_type_name"));
            v.addProperty("plat", g != null && h5(g) ? "h5" : "android");
            return ok(v);
        });
        // the seller takes the listing down; a buyer's order is kept unpaid, as billing answers
        on("/app.php/transaction/commodityTrades", signedIn(r -> {
            JsonObject d = r.store.first("deals", "id", r.p("id"));
            if (d == null || !str(d, "status").equals("1")) return fail("商品已下架", "商品已下架");
            if (str(d, "seller").equals(str(r.user(), "account"))) {
                d.addProperty("status", "0");
                return ok(new JsonObject(), "下架成功");
            }
            return fail("未支付：支付服务不可用", "未支付：支付服务不可用");
        }));
        on("/app.php/user/get_depend_info", signedIn(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : subAccounts(r, str(r.user(), "account"), null)) {
                JsonObject g = r.store.first("games", "id", str(s, "game_id"));
                if (g != null && h5(g)) continue;  // the Android sub-accounts; H5 ones come from createuser.php
                JsonObject o = new JsonObject();
                o.addProperty("account", str(s, "depend_account"));
                l.add(o);
            }
            if (l.isEmpty()) return fail("0", "没有小号");
            JsonObject o = ok(arr(l));
            o.addProperty("status", "1");
            return o;
        }));
        on("/app.php/transaction/getDependGame", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : r.store.find("subAccounts", s -> str(s, "depend_account").equals(r.p("account")))) {
                JsonObject g = r.store.first("games", "id", str(s, "game_id"));
                if (g == null || h5(g) != r.p("plat").equals("h5")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("game_name", str(g, "game_name"));
                o.addProperty("gname", str(g, "id"));
                o.addProperty("icon", str(g, "icon"));
                l.add(o);
            }
            return l.isEmpty() ? fail("-1", "没有可选择的游戏") : ok(arr(l));
        });
        on("/app.php/transaction/getDependServer", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : r.store.find("subAccounts", s -> str(s, "depend_account").equals(r.p("user_account"))
                    && str(s, "game_id").equals(r.p("game_id")))) {
                JsonObject o = new JsonObject();
                o.addProperty("server_name", str(s, "server_name"));
                o.addProperty("server_id", str(s, "server_id").isEmpty() ? str(s, "server_name") : str(s, "server_id"));
                l.add(o);
            }
            return ok(arr(l));
        });
        on("/app.php/transaction/saveTransactionInfo", signedIn(r -> {
            JsonObject u = r.user();
            if (subAccounts(r, str(u, "account"), r.p("xiaohao")).isEmpty()) return fail("小号不存在", "小号不存在");
            if (r.p("title").isEmpty() || r.p("gameid").isEmpty() || r.p("servername").isEmpty()) return fail("信息不完整", "信息不完整");
            double money;
            try {
                money = Double.parseDouble(r.p("sellmoney"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money < 6) return fail("售价不能低于6元", "售价不能低于6元");
            JsonObject g = r.store.first("games", "id", r.p("gameid"));
            JsonObject d = new JsonObject();
            d.addProperty("status", "1");
            d.addProperty("tag", "1");
            d.addProperty("game_id", r.p("gameid"));
            d.addProperty("game_name", r.p("gamename"));
            d.addProperty("title", r.p("title"));
            d.addProperty("describe", r.p("describe"));
            d.addProperty("sellmoney", r.p("sellmoney"));
            d.addProperty("xiaohao", r.p("xiaohao"));
            d.addProperty("server_name", r.p("servername"));
            d.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("path", g == null ? "" : str(g, "icon"));
            d.addProperty("primary_dahao", str(u, "account"));
            d.addProperty("seller", str(u, "account"));
            r.store.add("deals", d);
            StringBuilder images = new StringBuilder();
            for (String k : r.params.keySet()) if (k.startsWith("mFile")) images.append(images.length() == 0 ? "" : ",").append("deal/").append(str(d, "id")).append('_').append(k).append(".jpg");
            d.addProperty("images", images.toString());
            return ok(new JsonObject(), "提交成功，等待审核");
        }));
    }

    /** Answers "登录已过期" unless the request's token names a user. */
    private static Function<Req, JsonElement> signedIn(Function<Req, JsonElement> f) {
        return r -> r.user() == null ? fail(-1, "登录已过期") : f.apply(r);
    }

    private static Function<Req, JsonElement> ownAddress(java.util.function.BiFunction<Req, JsonObject, JsonElement> f) {
        return signedIn(r -> {
            JsonObject a = r.store.first("addresses", "id", r.p("id"));
            if (a == null || a.has("deleted") || !str(a, "account").equals(str(r.user(), "account"))) return fail("地址不存在", "地址不存在");
            return f.apply(r, a);
        });
    }

    private static void fill(JsonObject a, Req r) {
        for (String k : new String[]{"name", "phone", "city", "address"}) a.addProperty(k, r.p(k));
    }

    private static List<JsonObject> addresses(Req r) {
        String acc = str(r.user(), "account");
        List<JsonObject> l = r.store.find("addresses", a -> str(a, "account").equals(acc) && !a.has("deleted"));
        l.sort(Comparator.comparing((JsonObject a) -> !str(a, "status").equals("1")));
        return l;
    }

    /** A good as the shop reads it: kind "goods" ships (type 1), anything else is virtual (type 2). */
    private static JsonObject good(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("good_type", str(g, "kind").equals("goods") ? 1 : 2);
        v.addProperty("number", str(g, "stock"));
        if (!g.has("good_info")) v.addProperty("good_info", str(g, "good_name"));
        return v;
    }

    private static boolean spend(JsonObject u, int cost) {
        int have = Integer.parseInt(str(u, "point").isEmpty() ? "0" : str(u, "point"));
        if (cost > have) return false;
        u.addProperty("point", String.valueOf(have - cost));
        return true;
    }

    private static JsonObject record(Req r, JsonObject u, String name, int cost, int n, int type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("account", str(u, "account"));
        rec.addProperty("good_name", name);
        rec.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        rec.addProperty("pay_amount", String.valueOf(cost));
        rec.addProperty("number", String.valueOf(n));
        rec.addProperty("good_type", String.valueOf(type));
        return r.store.add("buyRecords", rec);
    }

    private static List<JsonObject> spent(Req r, java.util.function.Predicate<JsonObject> p) {
        String acc = str(r.user(), "account");
        List<JsonObject> l = r.store.find("buyRecords", d -> str(d, "account").equals(acc) && p.test(d));
        l.sort(Comparator.comparing((JsonObject d) -> str(d, "create_time")).reversed());
        return l;
    }

    private static List<JsonObject> invites(Req r) {
        String acc = str(r.user(), "account");
        return r.store.find("invites", i -> str(i, "inviter").equals(acc));
    }

    private static JsonObject invite(Req r) {
        for (JsonObject i : invites(r)) if (str(i, "be_user_id").equals(r.p("be_user_id"))) return i;
        return null;
    }

    private static JsonObject coupon() {
        JsonObject c = new JsonObject();
        c.addProperty("full", "100");
        c.addProperty("reduction", "10");
        c.addProperty("etime", System.currentTimeMillis() / 1000 + 30 * 86400);
        c.addProperty("user_introduce", "邀请好友奖励满100减10");
        return c;
    }

    private static List<JsonObject> subAccounts(Req r, String account, String depend) {
        return r.store.find("subAccounts", s -> str(s, "account").equals(account) && (depend == null || str(s, "depend_account").equals(depend)));
    }
}
