package com.brilanex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static com.brilanex.stub.server.Routes.*;
import static com.brilanex.stub.server.Store.str;

/**
 * The server stand-in's paths for server openings, gift packs, VIP and vouchers. Items removed by a
 * cancel or delete stay in the store with "gone":true and are skipped from then on. A refusal carries its
 * message in "return_code" too, since the screens show that field.
 */
final class RoutesKaifuGiftVip {
    private RoutesKaifuGiftVip() {
    }

    static void add() {
        // ---- server openings: "status" 1 opened, 2 upcoming (by start time when the item has none) ----
        on("/app.php/Server/get_lists", r -> ok(page(servers(r, s -> !h5(game(r, s)) && r.p("status").equals(status(s))), r, 10)));
        // today's openings of the kaifu pager: version 3 lists H5 games, other versions client games
        on("/app.php/Server/get_lists_today", r -> ok(page(servers(r, s -> h5(game(r, s)) == r.p("version").equals("3")
                && (r.p("status").isEmpty() || r.p("status").equals(status(s)))), r, 10)));
        on("/app.php/Server/get_server_lists", r -> {
            List<JsonObject> l = servers(r, s -> str(s, "game_id").equals(r.p("game_id")));
            for (JsonObject v : l) v.addProperty("remind", reminder(r, r.p("account"), str(v, "server_id")) == null ? "0" : "1");
            return ok(arr(l), l.isEmpty() ? "该游戏暂无开服信息" : "");
        });
        on("/app.php/Comment/appiontment_server", r -> {
            if (r.store.user(r.p("account")) == null) return fail("请先登录", "请先登录");
            if (reminder(r, r.p("account"), r.p("server_id")) != null) return fail("已设置过该区服的提醒", "已设置过该区服的提醒");
            JsonObject m = new JsonObject();
            for (String k : new String[]{"account", "phone", "server_id", "game_id"}) m.addProperty(k, r.p(k));
            r.store.add("reminders", m);
            return ok(new JsonObject(), "预约成功");
        });
        // status 2 is what the reminders screen reloads on
        on("/app.php/Comment/appointment_server_cancel", r -> {
            JsonObject m = reminder(r, r.p("account"), r.p("server_id"));
            if (m == null) return fail("未设置该区服的提醒", "未设置该区服的提醒");
            m.addProperty("gone", true);
            return st(2, "取消提醒成功");
        });
        on("/app.php/Comment/my_reminders", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : live(r, "reminders", m -> str(m, "account").equals(str(u, "account")))) {
                for (JsonObject v : servers(r, s -> str(s, "id").equals(str(m, "server_id")))) l.add(v);
            }
            JsonArray a = page(l, r, 10);
            return a.size() == 0 ? fail("暂无提醒", "暂无提醒") : ok(a);
        });
        // ---- game reservations ----
        on("/app.php/comment/send_msg", r -> {
            if (!r.p("phone").matches("1\\d{10}")) return fail("手机号格式不正确", "手机号格式不正确");
            r.store.newSmsCode(r.p("phone"));
            return ok(new JsonObject(), "验证码已发送");
        });
        on("/app.php/comment/appointment_no_phone", r -> {
            if (!r.store.smsCodeIs(r.p("phone"), r.p("v_code"))) return fail("验证码错误", "验证码错误");
            JsonObject u = r.store.user(r.p("user_account"));
            if (u == null) return fail("请先登录", "请先登录");
            u.addProperty("phone", r.p("phone"));
            return appoint(r);
        });
        on("/app.php/comment/appointment_has_phone", r -> r.store.user(r.p("user_account")) == null ? fail("请先登录", "请先登录") : appoint(r));
        on("/app.php/comment/personal_appointment", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : live(r, "appointments", m -> str(m, "account").equals(r.p("account")))) {
                JsonObject g = r.store.first("games", "id", str(m, "game_id"));
                if (g == null) continue;
                JsonObject v = view(g);
                // the reservations list reads the release day in seconds
                v.addProperty("first_publish", String.valueOf(daySeconds(str(g, "first_publish"))));
                l.add(v);
            }
            return ok(page(l, r, 10));
        });
        on("/app.php/comment/appointment_game_cancel", r -> {
            List<JsonObject> l = live(r, "appointments", m -> str(m, "account").equals(r.p("user_account")) && str(m, "game_id").equals(r.p("game_id")));
            if (l.isEmpty()) return fail("未预约该游戏", "未预约该游戏");
            l.get(0).addProperty("gone", true);
            return ok(new JsonObject(), "已取消预约");
        });
        // ---- WeChat official account: "wx_follow" on the user says whether it follows the account ----
        on("/app.php/WeChat/is_attention_official_accounts", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null) return fail("用户不存在", "用户不存在");
            JsonObject o = ok(new JsonObject());
            o.addProperty("data", str(u, "wx_follow").equals("true"));
            return o;
        });
        on("/app.php/WeChat/change_wx_status", r -> {
            if (r.user() == null) return fail("请先登录", "请先登录");
            r.user().addProperty("wx_status", r.num("wx_status", 0));
            return ok(new JsonObject(), "修改成功");
        });

        // ---- gift packs ("giftbag_type" 5/6 are recharge gifts, the rest ordinary) ----
        on("/app.php/Gift/gift_lists_num", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : r.store.find("games", g -> str(g, "game_name").contains(r.p("game_name")))) {
                List<JsonObject> gifts = r.store.find("gifts", x -> str(x, "game_id").equals(str(g, "id")));
                if (gifts.isEmpty()) continue;
                JsonObject v = view(g);
                v.addProperty("num", gifts.size());
                v.addProperty("giftbag_name", str(gifts.get(0), "giftbag_name"));
                l.add(v);
            }
            JsonArray a = page(l, r, 10);
            return a.size() == 0 ? fail("暂无礼包", "暂无礼包") : ok(a);
        });
        on("/app.php/Gift/get_gift_lists", r -> giftLists(r, r.p("account")));
        on("/app.php/Gift/get_gift_lists_test", r -> giftLists(r, r.p("account")));
        on("/app.php/Gift/get_detail", r -> {
            JsonObject g = r.store.first("gifts", "id", r.p("gift_id"));
            return g == null ? fail("礼包不存在", "礼包不存在") : ok(gift(r, g, r.p("account")));
        });
        on("/app.php/Gift/get_novice", r -> {
            JsonObject u = r.user(), g = r.store.first("gifts", "id", r.p("gift_id"));
            if (u == null) return fail("请先登录", "请先登录");
            if (g == null) return fail("礼包不存在", "礼包不存在");
            JsonObject c = claim(r, str(u, "account"), str(g, "id"));
            if (c != null) return ok(new com.google.gson.JsonPrimitive(str(c, "code")));
            JsonArray codes = g.getAsJsonArray("codes");
            if (codes == null || codes.size() == 0) return fail("礼包已领完", "礼包已领完");
            String code = codes.remove(0).getAsString();
            JsonObject m = new JsonObject();
            m.addProperty("account", str(u, "account"));
            m.addProperty("gift_id", str(g, "id"));
            m.addProperty("code", code);
            r.store.add("giftClaims", m);
            return ok(new com.google.gson.JsonPrimitive(code), "领取成功");
        });
        on("/app.php/Gift/get_my_gift_record", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : live(r, "giftClaims", c -> str(c, "account").equals(str(u, "account")))) {
                JsonObject v = gift(r, r.store.first("gifts", "id", str(c, "gift_id")), str(u, "account"));
                v.addProperty("gift_id", str(c, "gift_id"));
                v.addProperty("gift_name", str(v, "giftbag_name"));
                l.add(v);
            }
            JsonArray a = page(l, r, 10);
            return a.size() == 0 ? fail("暂无更多礼包", "暂无更多礼包") : ok(a);
        });
        on("/app.php/Gift/delete_gift_record", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            JsonObject c = claim(r, str(u, "account"), r.p("gift_id"));
            if (c == null) return fail("礼包记录不存在", "礼包记录不存在");
            c.addProperty("gone", true);
            return ok(new JsonObject(), "删除成功");
        });

        // ---- VIP: level i needs vipGrowth[i]; vipLevelTickets[i] are its monthly tickets ("2A": two A tickets) ----
        on("/app.php/game/get_vip_level_data", r -> {
            JsonArray a = new JsonArray(), t = r.store.object("vip").getAsJsonArray("levelTickets"), x = r.store.object("vip").getAsJsonArray("growth");
            for (int i = 0; i < t.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("level", i);
                o.addProperty("experience", x.get(i).getAsInt());
                o.add("tickets", t.get(i));
                a.add(o);
            }
            return ok(a);
        });
        on("/app.php/game/get_birthday_level_data", r -> {
            JsonObject vip = r.store.object("vip");
            JsonArray a = new JsonArray(), t = vip.getAsJsonArray("birthdayTickets");
            for (int i = 0; i < t.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("level", vip.get("birthdayFrom").getAsInt() + i);
                o.add("tickets", t.get(i));
                a.add(o);
            }
            return ok(a);
        });
        // -1 means this month's tickets (or the newbie packet) were claimed
        on("/app.php/Djj/coupon_receive_state", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"vip", "birthday_vip"}) o.addProperty(k, claimed(u, k) ? -1 : level(r, u));
            o.addProperty("newbies", str(u, "red_packet").equals("true") ? -1 : 0);
            return ok(o);
        });
        on("/app.php/Djj/receive_vip_coupon", r -> {
            JsonObject u = r.user();
            String kind = r.p("vip");
            if (u == null) return fail("请先登录", "请先登录");
            if (!kind.equals("vip") && !kind.equals("birthday_vip")) return fail("参数错误", "参数错误");
            int lv = level(r, u);
            JsonObject vip = r.store.object("vip");
            int from = kind.equals("vip") ? 1 : vip.get("birthdayFrom").getAsInt();
            if (lv < from) return fail("等级不足", "等级不足");
            if (claimed(u, kind)) return fail("当月已领取过代金券", "当月已领取过代金券");
            JsonArray t = kind.equals("vip") ? vip.getAsJsonArray("levelTickets").get(lv).getAsJsonArray()
                    : vip.getAsJsonArray("birthdayTickets").get(Math.min(lv - from, vip.getAsJsonArray("birthdayTickets").size() - 1)).getAsJsonArray();
            for (JsonElement e : t) {
                String s = e.getAsString(), type = s.replaceAll("[0-9]", "");
                for (int n = Integer.parseInt(s.replaceAll("[^0-9]", "")); n > 0; n--) {
                    JsonObject k = new JsonObject();
                    k.addProperty("account", str(u, "account"));
                    k.addProperty("kind", kind);
                    k.addProperty("type", type);
                    k.addProperty("time", day(0));
                    k.addProperty("state", "not_used");
                    r.store.add("vipTickets", k);
                }
            }
            u.addProperty(kind + "_month", month());
            return ok(new JsonObject(), "领取成功");
        });
        // the new-user red packet: status 1 claimed, 2 not a new user, 3 claimed before
        on("/app.php/djj/getCouponRedPackets", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            if (str(u, "red_packet").equals("true")) return st(3, "您已领取该优惠券了");
            if (str(u, "old_user").equals("true")) return st(2, "当前登录账号不符合领取规则");
            for (JsonObject v : r.store.list("redPacketVouchers")) {
                JsonObject m = v.deepCopy();
                m.remove("id");
                m.addProperty("account", str(u, "account"));
                m.addProperty("use", "0");
                m.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                r.store.add("myVouchers", m);
            }
            u.addProperty("red_packet", true);
            return ok(new JsonObject(), "领取成功");
        });
        on("/app.php/game/get_prohibit_pay_game", r -> ok(arr(r.store.find("games", g -> in(r.store.object("vip"), "prohibitPay", str(g, "id"))))));
        on("/app.php/Djj/coupon_use_states", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            JsonObject data = new JsonObject();
            for (String state : new String[]{"not_used", "used", "history"}) {
                JsonObject b = new JsonObject();
                for (String kind : new String[]{"vip", "birthday_vip"}) {
                    JsonArray a = new JsonArray();
                    for (JsonObject k : r.store.find("vipTickets", k -> str(k, "account").equals(str(u, "account"))
                            && str(k, "kind").equals(kind) && str(k, "state").equals(state))) {
                        JsonObject t = new JsonObject();
                        t.addProperty("type", str(k, "type"));
                        t.addProperty("time", str(k, "time"));
                        a.add(t);
                    }
                    b.add(kind + "_tichets", a);
                }
                data.add(state, b);
            }
            return ok(data);
        });

        // ---- vouchers (djj): "vouchers" are a game's vouchers on offer, "myVouchers" the ones users hold ----
        on("/app.php/Djj/get_personal_using_djj", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("请先登录", "请先登录");
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : mine(r, str(u, "account"), "0")) {
                if (Long.parseLong(str(v, "etime")) < now || !str(v, "voucher_type").equals(r.p("exclusive").equals("1") ? "1" : "0")) continue;
                JsonObject o = v.deepCopy();
                o.addProperty("gamename", str(v, "gname"));
                o.addProperty("expire", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Long.parseLong(str(v, "etime")) * 1000)));
                l.add(o);
            }
            // the VIP tickets claimed and not used count among the general ones
            if (!r.p("exclusive").equals("1")) for (JsonObject k : r.store.find("vipTickets", k -> str(k, "account").equals(str(u, "account"))
                    && str(k, "state").equals("not_used"))) l.add(ticket(r, k));
            return ok(arr(l));
        });
        on("/app.php/djj/already_get_djj", r -> {
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : mine(r, r.p("account"), r.p("use"))) if (Long.parseLong(str(v, "etime")) >= now) l.add(voucher(v));
            return l.isEmpty() ? fail("暂无代金券", "暂无代金券") : ok(page(l, r, 10));
        });
        on("/app.php/djj/overdue_djj", r -> {
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : mine(r, r.p("account"), "")) if (Long.parseLong(str(v, "etime")) < now) l.add(voucher(v));
            return l.isEmpty() ? fail("暂无过期代金券", "暂无过期代金券") : ok(page(l, r, 10));
        });
        on("/app.php/Djj/get_djj_lists", r -> offered(r, v -> str(v, "game_id").equals(r.p("game_id"))));
        on("/app.php/Djj/get_h5djj_lists", r -> offered(r, v -> str(v, "tag").equals(r.p("tag"))));
        on("/app.php/djj/getAllVoucherGames", r -> ok(page(games(r, g -> str(g, "is_djj").equals("1")), r, 10)));
    }

    // ---- helpers ----

    /** A reply whose "status" itself carries the outcome. */
    private static JsonObject st(int status, String msg) {
        JsonObject o = fail(msg, msg);
        o.addProperty("status", status);
        return o;
    }

    private static List<JsonObject> live(Req r, String kind, Predicate<JsonObject> p) {
        return r.store.find(kind, o -> !str(o, "gone").equals("true") && p.test(o));
    }

    private static JsonObject game(Req r, JsonObject server) {
        JsonObject g = r.store.first("games", "id", str(server, "game_id"));
        return g == null ? new JsonObject() : g;
    }

    /** Seconds of a start time given as seconds or as "MM-dd HH:mm" of this year. */
    static long startSeconds(JsonObject s) {
        String t = str(s, "start_time");
        if (t.matches("\\d+")) return Long.parseLong(t);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            return f.parse(Calendar.getInstance().get(Calendar.YEAR) + "-" + t).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static long daySeconds(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String status(JsonObject s) {
        String st = str(s, "status");
        return !st.isEmpty() ? st : startSeconds(s) <= System.currentTimeMillis() / 1000 ? "1" : "2";
    }

    /** Servers ("servers" and "kaifuServers") passing the filter, each with its game's fields, upcoming first by time. */
    private static List<JsonObject> servers(Req r, Predicate<JsonObject> p) {
        List<JsonObject> all = r.store.list("servers"), out = new ArrayList<>();
        all.addAll(r.store.list("kaifuServers"));
        for (JsonObject s : all) {
            JsonObject g = r.store.first("games", "id", str(s, "game_id"));
            if (g == null || !p.test(s)) continue;
            JsonObject v = view(g);
            v.addProperty("id", str(s, "id"));
            v.addProperty("server_id", str(s, "id"));
            v.addProperty("server_name", str(s, "server_name"));
            v.addProperty("start_time", String.valueOf(startSeconds(s)));
            v.addProperty("iconurl", str(g, "icon"));
            v.addProperty("status", status(s));
            out.add(v);
        }
        out.sort(java.util.Comparator.comparingLong(v -> Long.parseLong(str(v, "start_time"))));
        return out;
    }

    private static JsonObject reminder(Req r, String account, String serverId) {
        List<JsonObject> l = live(r, "reminders", m -> str(m, "account").equals(account) && str(m, "server_id").equals(serverId));
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject appoint(Req r) {
        if (r.store.first("games", "id", r.p("game_id")) == null) return fail("游戏不存在", "游戏不存在");
        if (!live(r, "appointments", m -> str(m, "account").equals(r.p("user_account")) && str(m, "game_id").equals(r.p("game_id"))).isEmpty()) {
            return fail("您已预约过该游戏", "您已预约过该游戏");
        }
        JsonObject m = new JsonObject();
        m.addProperty("account", r.p("user_account"));
        m.addProperty("game_id", r.p("game_id"));
        m.addProperty("phone", r.p("phone"));
        r.store.add("appointments", m);
        return ok(new JsonObject(), "预约成功");
    }

    private static JsonObject claim(Req r, String account, String giftId) {
        List<JsonObject> l = live(r, "giftClaims", c -> str(c, "account").equals(account) && str(c, "gift_id").equals(giftId));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A gift as the lists and detail read it, with what the account claimed of it. */
    private static JsonObject gift(Req r, JsonObject g, String account) {
        JsonObject v = g.deepCopy();
        v.remove("codes");
        JsonArray codes = g.getAsJsonArray("codes");
        String left = String.valueOf(codes == null ? 0 : codes.size());
        v.addProperty("novice_num", left);
        v.addProperty("num", left);
        if (!v.has("giftbag_type")) v.addProperty("giftbag_type", "1");
        if (!v.has("money")) v.addProperty("money", "0");
        JsonObject c = claim(r, account, str(g, "id"));
        v.addProperty("recieve", c == null ? "0" : "1");
        v.addProperty("novice", c == null ? "" : str(c, "code"));
        return v;
    }

    private static JsonObject giftLists(Req r, String account) {
        JsonArray ordinary = new JsonArray(), cumulative = new JsonArray();
        for (JsonObject g : r.store.find("gifts", g -> str(g, "game_id").equals(r.p("game_id")))) {
            JsonObject v = gift(r, g, account);
            (str(v, "giftbag_type").matches("[56]") ? cumulative : ordinary).add(v);
        }
        JsonObject data = new JsonObject();
        data.add("ordinary", ordinary);
        data.add("cumulative", cumulative);
        return ok(data);
    }

    private static int level(Req r, JsonObject u) {
        JsonArray growth = r.store.object("vip").getAsJsonArray("growth");
        int exp = u.get("experience") == null ? 0 : u.get("experience").getAsInt(), lv = 0;
        for (int i = 0; i < growth.size(); i++) if (exp >= growth.get(i).getAsInt()) lv = i;
        return lv;
    }

    private static String month() {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
    }

    private static String day(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static boolean claimed(JsonObject u, String kind) {
        return str(u, kind + "_month").equals(month());
    }

    /** The account's vouchers, those of one "use" state ("" for any). */
    private static List<JsonObject> mine(Req r, String account, String use) {
        return r.store.find("myVouchers", v -> str(v, "account").equals(account) && (use.isEmpty() || str(v, "use").equals(use)));
    }

    private static JsonObject voucher(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("djj_id", str(v, "djj_id").isEmpty() ? str(v, "id") : str(v, "djj_id"));
        return o;
    }

    /** A claimed VIP ticket as the voucher list reads it: its letter's [full, reduction] from vip levelValues / birthdayValues, usable until its day. */
    private static JsonObject ticket(Req r, JsonObject k) {
        boolean birthday = str(k, "kind").equals("birthday_vip");
        JsonArray fr = r.store.object("vip").getAsJsonObject(birthday ? "birthdayValues" : "levelValues").getAsJsonArray(str(k, "type"));
        JsonObject o = new JsonObject();
        o.addProperty("gname", birthday ? "生日代金券" : "VIP尊享代金券");
        o.addProperty("user_introduce", str(o, "gname"));
        o.addProperty("full", fr.get(0).getAsString());
        o.addProperty("reduction", fr.get(1).getAsString());
        o.addProperty("expire", str(k, "time"));
        o.addProperty("etime", String.valueOf(daySeconds(str(k, "time"))));
        o.addProperty("user_method", "充值时抵扣");
        return o;
    }

    private static JsonObject offered(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = r.store.find("vouchers", p);
        return l.isEmpty() ? fail("暂无代金券", "暂无代金券") : ok(arr(l));
    }
}
