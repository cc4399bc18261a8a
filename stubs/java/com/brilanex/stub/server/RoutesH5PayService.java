package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;
import static com.brilanex.stub.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The server stand-in's paths for H5 games, sub-accounts, payments, customer service and the SDK module. */
final class RoutesH5PayService {
    private RoutesH5PayService() {
    }

    static void add() {
        // H5 games: categories that hold H5 games, and search by name (client or H5 games)
        on("/app.php/Game/get_h5game_type_lists", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : r.store.list("types")) {
                int n = r.store.find("games", g -> h5(g) && in(g, "types", str(t, "id"))).size();
                if (n == 0) continue;
                JsonObject x = t.deepCopy();
                x.addProperty("game_num", n);
                x.addProperty("icon", "http://img.example/type/" + str(t, "id") + ".png");
                a.add(x);
            }
            return ok(a);
        });
        on("/app.php/Game/get_game_lists_by_name", r -> named(r, false));
        on("/app.php/Game/get_h5game_lists_by_name", r -> named(r, true));
        // sub-accounts (xiaohao): the H5 player's list (the main account first, as the list labels its first row 主号, then its
        // sub-accounts that are not a client game's) and creation (at most 10 per main account, linked to the game of the tag sent), cache switch
        on("/api/user/createuser.php", r -> {
            List<JsonObject> mine = r.store.find("subAccounts", x -> str(x, "account").equals(r.p("username")));
            if (r.p("act").equals("find")) {
                JsonArray a = new JsonArray();
                JsonObject main = new JsonObject();
                main.addProperty("depend_account", r.p("username"));
                if (r.store.user(r.p("username")) != null) mine.add(0, main);
                for (JsonObject x : mine) {
                    JsonObject g = r.store.first("games", "id", str(x, "game_id"));
                    if (g != null && !h5(g)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("account", str(x, "depend_account"));
                    a.add(o);
                }
                return a;
            }
            String name = r.p("xiaohao");
            JsonObject o = new JsonObject();
            boolean taken = r.store.first("subAccounts", "depend_account", name) != null || r.store.user(name) != null;
            String err = r.store.user(r.p("username")) == null ? "主账号不存在" : !name.matches("[A-Za-z0-9]{6,15}") ? "小号名称不合法"
                    : taken ? "小号已存在" : mine.size() >= 10 ? "小号数量已达上限" : null;
            o.addProperty("code", err == null ? "1" : "0");
            o.addProperty("msg", err == null ? "创建成功" : err);
            if (err == null) {
                JsonObject x = new JsonObject();
                x.addProperty("account", r.p("username"));
                x.addProperty("depend_account", name);
                x.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                // linked to the H5 game whose tag the creation sent
                JsonObject g = r.store.first("games", "short_name", r.p("tag"));
                if (g != null) x.addProperty("game_id", str(g, "id"));
                r.store.add("subAccounts", x);
            }
            return o;
        });
        on("/api.php/Hgame/controlAppCache", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            return o;
        });
        on("/app.php/game/getExtendAccountGgame", r -> ok(subGames(r, false)));
        on("/app.php/game/getExtendAccountGgameH5", r -> ok(subGames(r, true)));
        on("/app.php/User/account_manage_android", r -> ok(subAccounts(r, r.store.first("games", "id", r.p("game_id")), "android")));
        on("/app.php/User/account_manage_h5", r -> ok(subAccounts(r, r.store.first("games", "short_name", r.p("tag")), "h5")));
        // customer service: contact list (type wx / qq / group / tel) and the FAQ groups
        on("/app.php/Service/getCustomerInfo", r -> {
            JsonObject s = r.store.object("service");
            JsonArray a = new JsonArray();
            for (String[] k : new String[][]{{"qq", "qq"}, {"qq_group", "group"}, {"wechat", "wx"}, {"phone", "tel"}}) {
                if (str(s, k[0]).isEmpty()) continue;
                JsonObject c = new JsonObject();
                c.addProperty("type", k[1]);
                c.addProperty("info", str(s, k[0]));
                a.add(c);
            }
            return ok(a);
        });
        on("/app.php/Service/getFaq", r -> ok(arr(r.store.list("faq"))));
        // points -> platform coin (PayPtbFragment): 1 point = 1 coin, 1.5 coins on the first exchange
        on("/app.php/ActivityPoint/exchangeBalance", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            int p = r.num("point", 0);
            String err = u == null ? "未登录" : p <= 0 ? "积分不正确" : p > u.get("point").getAsInt() ? "积分不足" : null;
            if (err != null) {
                o.addProperty("status", "-1");
                o.addProperty("return_code", err);
                return o;
            }
            double coin = p * (u.has("exchanged") ? 1 : 1.5);
            u.addProperty("exchanged", true);
            u.addProperty("point", String.valueOf(u.get("point").getAsInt() - p));
            u.addProperty("balance", String.format(Locale.ROOT, "%.2f", Double.parseDouble(str(u, "balance")) + coin));
            JsonObject d = new JsonObject();
            d.addProperty("prev_activity_point", str(u, "point"));
            d.addProperty("prev_balance", str(u, "balance"));
            o = ok(d, "SUCCESS");
            o.addProperty("status", "1");
            return o;
        });
        // discount recharge (PayZheKouFragment): client games sold at a discount, and one game's rate
        on("/app.php/Game/get_user_recharge_game", r -> ok(arr(games(r, g -> !h5(g) && Double.parseDouble(str(g, "continue_discount")) < 10))));
        on("/app.php/Game/get_game_recharge_discount", r -> {
            JsonObject g = r.store.first("games", "id", r.p("game_id"));
            return g == null ? fail(-1, "游戏不存在") : ok(new JsonPrimitive(Double.parseDouble(str(g, "continue_discount"))));
        });
        // pay records of a month (yyyy-MM): paid orders only when success=1; type 1 android, 3 h5 (a comma list)
        on("/index.php/api/Pay/getPayDetail", r -> {
            JsonArray a = new JsonArray();
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.ROOT);
            for (JsonObject o : r.store.find("payRecords", o -> str(o, "account").equals(r.p("username")))) {
                String plat = str(o, "plat").isEmpty() ? "1" : str(o, "plat");
                if (r.p("success").equals("1") && !str(o, "pay_status").equals("1")) continue;
                if (!r.p("type").isEmpty() && !("," + r.p("type") + ",").contains("," + plat + ",")) continue;
                if (!month.format(new Date(Long.parseLong(str(o, "pay_time")) * 1000)).equals(r.p("month"))) continue;
                JsonObject x = new JsonObject();
                x.addProperty("game_name", str(o, "game_name"));
                x.addProperty("pay_time", str(o, "pay_time"));
                x.addProperty("bankid", str(o, "pay_way"));
                x.addProperty("cost", str(o, "pay_amount"));
                x.addProperty("plat", plat);
                a.add(x);
            }
            JsonObject o = ok(a);
            o.addProperty("code", 1);
            return o;
        });
        // bound platform coin per game (BangBiActivity)
        on("/app.php/User/get_user_bind_coin", r -> {
            if (r.user() == null) return fail("未登录", "未登录");
            JsonArray a = page(r.store.find("bindCoins", b -> str(b, "account").equals(str(r.user(), "account"))), r, 10);
            return a.size() == 0 ? fail("没有更多数据", "没有更多数据") : ok(a);
        });
        // SDK module (com.mc.developmentkit): its host points AppConfig's URLs at /sdk/...; bodies are Base64 JSON
        on("/sdk/about", r -> {
            JsonObject a = r.store.object("about"), base = new JsonObject(), o = new JsonObject();
            JsonObject svc = r.store.object("service");
            base.addProperty("APP_NETWORK", str(a, "network"));
            base.addProperty("APP_QQ_GROUP", str(a, "qq_group"));
            base.addProperty("APP_QQ_GROUP_KEY", str(a, "qq_group_key"));
            base.addProperty("APP_LOGO", str(a, "about_ico"));
            base.addProperty("APP_MARK", str(a, "app_name"));
            base.addProperty("APP_PHONE", str(svc, "phone"));
            base.addProperty("APP_QQ", str(svc, "qq"));
            base.addProperty("BUSINESS_COOPERATION", str(svc, "qq"));
            base.addProperty("APP_SET_COVER", str(a, "set_cover"));
            o.addProperty("agreement", str(a, "agreement"));
            o.add("base", base);
            return o;
        });
        on("/sdk/login", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null || !str(u, "password").equals(r.p("password"))) return sdk(0, u == null ? "用户不存在" : "密码错误");
            JsonObject o = sdk(1, "登录成功");
            o.addProperty("user_id", u.get("id").getAsInt());
            o.addProperty("type", 1);
            o.addProperty("user_account", str(u, "account"));
            o.addProperty("head_icon", str(u, "head_img"));
            o.addProperty("ptb", str(u, "balance"));
            return o;
        });
        on("/sdk/feedback", r -> {
            if (r.store.first("users", "id", r.p("user_id")) == null) return sdk(0, "请先登录");
            if (r.p("content").isEmpty()) return sdk(0, "请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("user_id", r.p("user_id"));
            f.addProperty("contact", r.p("contact"));
            f.addProperty("content", r.p("content"));
            r.store.add("feedback", f);
            return sdk(1, "提交成功");
        });
        // phone code (register, password reset): kept per phone, no SMS is sent
        on("/sdk/phone_code", r -> {
            if (!r.p("phone").matches("1\\d{10}")) return sdk(0, "手机号格式不正确");
            r.store.newSmsCode(r.p("phone"));
            return sdk(1, "验证码已发送");
        });
        on("/sdk/phone_register", r -> r.store.smsCodeIs(r.p("account"), r.p("code")) ? register(r, r.p("account")) : sdk(0, "验证码错误"));
        on("/sdk/register", r -> register(r, ""));
        on("/sdk/forgot_password", r -> {
            JsonObject u = r.store.userBy("phone", r.p("phone"));
            if (u == null) return sdk(0, "该手机号未注册");
            if (!r.store.smsCodeIs(r.p("phone"), r.p("code"))) return sdk(0, "验证码错误");
            u.addProperty("password", r.p("password"));
            return sdk(1, "密码已重置");
        });
        on("/sdk/change_password", r -> {
            JsonObject u = r.store.first("users", "id", r.p("user_id"));
            if (u == null) return sdk(0, "请先登录");
            if (!str(u, "password").equals(r.p("old_password"))) return sdk(0, "原密码错误");
            u.addProperty("password", r.p("password"));
            return sdk(1, "修改成功");
        });
        // recharge orders (form body): kept unpaid; the payment itself is the outside service's (alipay SDK / SwiftPass stand-in)
        on("/sdk/alipay", r -> {
            JsonObject order = sdkOrder(r, "alipay");
            if (order == null) return sdk(0, "请先登录");
            JsonObject o = sdk(1, "下单成功");
            o.addProperty("orderInfo", b64("out_trade_no=" + str(order, "order_number") + "&total_amount=" + r.p("price") + "&subject=" + r.p("title")));
            o.addProperty("out_trade_no", str(order, "order_number"));
            o.addProperty("order_sign", "");
            return o;
        });
        on("/sdk/wechat_pay", r -> {
            JsonObject order = sdkOrder(r, "swiftpass");
            if (order == null) return sdk(0, "请先登录");
            JsonObject o = sdk(1, "下单成功");
            o.addProperty("token_id", "T" + str(order, "order_number"));
            return o;
        });
        // issue-report sessions (com.quatadex.android, API_URL http://api.example/issues): login, session key, packets (local sessions upload too)
        on("/issues/login", r -> {
            JsonObject u = r.store.user(r.p("username"));
            return u != null && str(u, "password").equals(r.p("password")) ? issueSession(r, "local-" + r.p("username")) : issueStatus("INVALID_CREDENTIALS");
        });
        on("/issues/session", r -> r.p("session_key").startsWith("local-") ? issueSession(r, r.p("session_key")) : issueStatus("ERROR"));
        on("/issues/packets", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("session_key", r.p("session_key"));
            p.addProperty("packet", r.p("packet"));
            p.addProperty("issue", r.p("issue"));
            p.addProperty("messages", r.p("messages"));
            p.add("attachments", r.p("attachments").isEmpty() ? new JsonObject() : JsonParser.parseString(r.p("attachments"))); // file name: Base64 content
            r.store.add("issuePackets", p);
            return issueStatus("OK");
        });
        // online chat (MIMC REST): a token for an account, and the p2p history of the last window (the seed's messages and
        // those the MIMC relay kept, whose payload is as sent)
        on("/api/account/token", r -> {
            JsonObject o = new JsonObject();
            if (r.p("appAccount").isEmpty()) {
                o.addProperty("code", 400);
                o.addProperty("message", "appAccount required");
                return o;
            }
            JsonObject t = new JsonObject();
            t.addProperty("appAccount", r.p("appAccount"));
            t.addProperty("token", r.store.newToken());
            o.addProperty("code", 200);
            o.addProperty("message", "success");
            o.add("data", t);
            return o;
        });
        on("/api/msg/p2p/queryOnCount", r -> {
            long from = Long.parseLong(r.p("utcFromTime").isEmpty() ? "0" : r.p("utcFromTime"));
            long to = r.p("utcToTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.p("utcToTime"));
            long now = System.currentTimeMillis();
            JsonArray msgs = new JsonArray();
            for (JsonObject m : r.store.list("chatMessages")) {
                boolean pair = str(m, "from").equals(r.p("fromAccount")) && str(m, "to").equals(r.p("toAccount"))
                        || str(m, "from").equals(r.p("toAccount")) && str(m, "to").equals(r.p("fromAccount"));
                long ts = m.has("ts") ? m.get("ts").getAsLong() : now - m.get("ago").getAsLong() * 1000;
                if (!pair || ts < from || ts > to) continue;
                JsonObject body = new JsonObject();
                body.addProperty("version", 0);
                body.addProperty("msgId", "M" + ts);
                body.addProperty("timestamp", ts);
                body.addProperty("content", b64(str(m, "text")));
                JsonObject x = new JsonObject();
                x.addProperty("sequence", String.valueOf(ts));
                x.addProperty("fromAccount", str(m, "from"));
                x.addProperty("toAccount", str(m, "to"));
                x.addProperty("ts", ts);
                x.addProperty("bizType", "103");
                x.addProperty("extra", "");
                x.addProperty("payload", m.has("payload") ? str(m, "payload") : b64(body.toString()));
                msgs.add(x);
            }
            JsonObject data = new JsonObject();
            data.addProperty("row", msgs.size());
            data.add("messages", msgs);
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("message", "success");
            o.add("data", data);
            return o;
        });
    }

    private static JsonObject sdk(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("return_msg", msg);
        return o;
    }

    /** A new SDK user (phone "" for an account register); an account or phone already taken is refused. */
    private static JsonObject register(Req r, String phone) {
        if (r.store.user(r.p("account")) != null || r.store.userBy("phone", phone) != null) return sdk(0, "账号已存在");
        JsonObject u = r.store.object("newUser").deepCopy();
        u.addProperty("account", r.p("account"));
        u.addProperty("phone", phone);
        u.addProperty("password", r.p("password"));
        u.addProperty("nickname", r.p("account"));
        r.store.add("users", u);
        return sdk(1, "注册成功");
    }

    /** An unpaid order of the user user_id names, or null. */
    private static JsonObject sdkOrder(Req r, String way) {
        JsonObject u = r.store.first("users", "id", r.p("user_id"));
        if (u == null) return null;
        JsonObject order = r.store.unpaidOrder("SDK", str(u, "account"), r.p("title"), r.p("price"));
        order.addProperty("pay_way", way);
        return order;
    }

    private static JsonObject issueStatus(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    /** Registers a server-side session for a local one and answers its key and settings (send online). */
    private static JsonObject issueSession(Req r, String local) {
        JsonObject k = new JsonObject();
        k.addProperty("local", local);
        k.addProperty("key", "S" + r.store.newId());
        r.store.add("issueSessions", k);
        JsonObject o = issueStatus("OK"), settings = new JsonObject();
        o.addProperty("session_key", str(k, "key"));
        settings.addProperty("send_mode", "ONLINE");
        o.add("settings", settings);
        return o;
    }

    private static JsonObject named(Req r, boolean h5) {
        List<JsonObject> l = games(r, g -> h5(g) == h5 && !r.p("name").isEmpty() && str(g, "game_name").contains(r.p("name")));
        JsonArray a = page(l, r, 10);
        return a.size() == 0 ? fail(0, "没有找到相关游戏") : ok(a);
    }

    /** The account's games that have sub-accounts, each with its sub-accounts; H5 games are keyed by their short name. */
    private static JsonArray subGames(Req r, boolean h5) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject x : r.store.find("subAccounts", x -> str(x, "account").equals(r.p("account")))) {
            JsonObject g = r.store.first("games", "id", str(x, "game_id"));
            if (g == null || h5(g) != h5) continue;
            JsonObject e = out.computeIfAbsent(str(g, "id"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty(h5 ? "tag" : "game_id", h5 ? str(g, "short_name") : str(g, "id"));
                o.addProperty("game_name", str(g, "game_name"));
                o.addProperty("url", str(g, "icon"));
                o.add("small_account", new JsonArray());
                return o;
            });
            JsonObject s = new JsonObject();
            s.addProperty("account", str(x, "depend_account"));
            s.addProperty("addtime", str(x, "addtime"));
            e.getAsJsonArray("small_account").add(s);
        }
        return arr(new ArrayList<>(out.values()));
    }

    private static JsonArray subAccounts(Req r, JsonObject g, String plat) {
        JsonArray a = new JsonArray();
        if (g == null) return a;
        for (JsonObject x : r.store.find("subAccounts", x -> str(x, "account").equals(r.p("account")) && str(x, "game_id").equals(str(g, "id")))) {
            JsonObject o = new JsonObject();
            o.addProperty("username", str(x, "depend_account"));
            o.addProperty("main_account", str(x, "account"));
            o.addProperty("logintime", str(x, "addtime"));
            o.addProperty("plat", plat);
            a.add(o);
        }
        return a;
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
