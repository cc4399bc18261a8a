package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;
import static com.brilanex.stub.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.Predicate;

/** The server stand-in's paths for game catalogue and game detail. */
final class RoutesGames {
    private RoutesGames() {
    }

    static void add() {
        // categories with the number of games of each (GameClassificationActivity, ClassificationActivit)
        on("/app.php/Game/get_game_type_lists", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : r.store.list("types")) {
                JsonObject v = t.deepCopy();
                v.addProperty("game_num", r.store.find("games", g -> in(g, "types", str(t, "id"))).size());
                v.addProperty("icon", "http://img.example/type/" + str(t, "id") + ".png");
                a.add(v);
            }
            return ok(a);
        });
        // searches: by name over every game; the keywords are the hot games' names
        on("/app.php/Game/all_search", r -> named(r, g -> true));
        on("/app.php/Game/get_keywords", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : r.store.find("games", g -> in(g, "recommend", "2"))) {
                JsonObject k = new JsonObject();
                k.addProperty("keywords", str(g, "game_name").replaceAll("\\(.*\\)", ""));
                a.add(k);
            }
            return ok(a);
        });
        // discount zone: client games below full price ("name" narrows by name)
        on("/app.php/Game/get_discount_game_lists", r -> {
            List<JsonObject> l = games(r, g -> !h5(g) && Double.parseDouble(str(g, "continue_discount")) < 10
                    && str(g, "game_name").contains(r.p("name")));
            return l.isEmpty() ? fail(0, "暂无折扣游戏") : ok(page(l, r, 10));
        });
        // games open for reservation (category 1), "appointment" 1 where the account reserved it
        on("/app.php/Game/get_appointment_game_lists", r -> {
            List<JsonObject> l = games(r, g -> str(g, "category").equals("1"));
            for (JsonObject v : l) v.addProperty("appointment", appointed(r, r.p("account"), str(v, "id")) ? 1 : 0);
            return l.isEmpty() ? fail(0, "暂无预约游戏") : ok(arr(l));
        });
        // detail of a client / H5 game, with the user's collect and reservation state
        on("/app.php/Game/get_game_detail", r -> detail(r, r.store.first("games", "id", r.p("game_id"))));
        on("/app.php/Game/get_h5game_detail", r -> detail(r, r.store.first("games", "id", r.p("game_id"))));
        on("/app.php/transaction/get_h5game_detail", r -> {  // a listing's game comes by its id, a list's by its short name
            JsonObject g = r.store.first("games", "short_name", r.p("tag"));
            return detail(r, g != null ? g : r.store.first("games", "id", r.p("tag")));
        });
        on("/app.php/Game/collect_game", RoutesGames::collect);
        on("/app.php/Game/h5_collect_game", RoutesGames::collect);
        on("/app.php/Game/get_share_info", r -> {
            JsonObject g = r.store.first("games", "id", r.p("game_id"));
            if (g == null) return fail(0, "游戏不存在");
            JsonObject s = new JsonObject();
            s.addProperty("title", str(g, "game_name"));
            s.addProperty("icon", str(g, "icon"));
            s.addProperty("content", str(g, "features"));
            s.addProperty("url", "http://portal.example/share/game/" + str(g, "id") + ".html");
            return ok(s);
        });
        // comments: newest first, each with its writer's nickname and head
        on("/app.php/comment/get_comment", r -> {
            List<JsonObject> l = new java.util.ArrayList<>();
            for (JsonObject c : r.store.find("comments", c -> str(c, "game_id").equals(r.p("game_id")) && !str(c, "status").equals("0"))) {
                JsonObject v = c.deepCopy();
                JsonObject u = r.store.user(str(c, "account"));
                v.addProperty("nickname", u == null ? str(c, "account") : str(u, "nickname"));
                v.addProperty("head_img", u == null ? "" : str(u, "head_img"));
                l.add(0, v);
            }
            if (l.isEmpty()) return fail(0, "暂无评论");
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(l.size()));
            d.add("data", page(l, r, 10));
            return ok(d);
        });
        on("/app.php/comment/add_comment", r -> {
            JsonObject u = r.user();
            JsonObject g = r.store.first("games", "id", r.p("game_id"));
            if (u == null) return fail(-1, "请先登录");
            if (g == null) return fail(0, "游戏不存在");
            if (r.p("comment").trim().isEmpty()) return fail(0, "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("account", str(u, "account"));
            c.addProperty("game_id", str(g, "id"));
            c.addProperty("game_name", str(g, "game_name"));
            c.addProperty("comment", r.p("comment"));
            c.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            c.addProperty("status", 1);
            r.store.add("comments", c);
            return ok(new JsonObject(), "评论成功");
        });
        // a game's articles: category 1 news, 2 notices, 3 activities
        on("/app.php/Article/get_article_lists", r -> {
            String kind = r.p("category").equals("2") ? "notice" : r.p("category").equals("3") ? "activity" : "information";
            List<JsonObject> l = r.store.find("articles", a -> str(a, "kind").equals(kind)
                    && (r.p("game_id").isEmpty() || r.p("game_id").equals(str(a, "game_id"))));
            return ok(page(l, r, 10));
        });
        // H5 games by short name (gnamejc): gifts and server openings (start time as "yyyy-MM-dd HH:mm:ss", the form the server rows read) as bare arrays
        on("/games/querygift.php", r -> {
            JsonArray a = new JsonArray();
            JsonObject g = r.store.first("games", "short_name", r.p("gnamejc"));
            if (g != null) for (JsonObject x : r.store.find("gifts", x -> str(x, "game_id").equals(str(g, "id")))) {
                JsonObject o = new JsonObject();
                o.addProperty("gico", str(g, "icon"));
                o.addProperty("glbname", str(x, "giftbag_name"));
                o.addProperty("gname", str(g, "game_name"));
                a.add(o);
            }
            return a;
        });
        on("/games/querykaifu.php", r -> {
            JsonArray a = new JsonArray();
            JsonObject g = r.store.first("games", "short_name", r.p("gnamejc"));
            if (g != null) for (JsonObject s : r.store.find("servers", s -> str(s, "game_id").equals(str(g, "id")))) {
                JsonObject o = new JsonObject();
                o.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(RoutesKaifuGiftVip.startSeconds(s) * 1000));
                o.addProperty("server", str(s, "server_name"));
                a.add(o);
            }
            return a;
        });
        // the user's check code: the middle of an h5_token made of account + code + md5(account)
        on("/index.php/api/open_user/getUserCkCode", r -> {
            JsonObject u = r.store.user(r.p("username"));
            if (u == null) return fail(0, "用户不存在");
            String acc = str(u, "account"), t = str(u, "h5_token"), tail = md5(acc);
            if (t.startsWith(acc) && t.endsWith(tail) && t.length() >= acc.length() + tail.length()) {
                return ok(new com.google.gson.JsonPrimitive(t.substring(acc.length(), t.length() - tail.length())));
            }
            return ok(new com.google.gson.JsonPrimitive(r.store.newToken().substring(0, 8)));
        });
    }

    /** Games whose name holds "game_name" (every game when empty). */
    private static JsonObject named(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = games(r, g -> p.test(g) && str(g, "game_name").contains(r.p("game_name")));
        return l.isEmpty() ? fail(0, "没有找到相关游戏") : ok(page(l, r, 10));
    }

    private static boolean appointed(Req r, String account, String gameId) {
        return !account.isEmpty() && !r.store.find("appointments", m -> str(m, "account").equals(account)
                && str(m, "game_id").equals(gameId) && !str(m, "gone").equals("true")).isEmpty();
    }

    private static JsonElement detail(Req r, JsonObject g) {
        if (g == null) return fail(0, "游戏不存在");
        JsonObject v = view(g);
        JsonObject u = r.user();
        v.addProperty("is_collect", u != null && in(u, "collect", str(g, "id")) ? 1 : 2);
        v.addProperty("is_appoint", u != null && appointed(r, str(u, "account"), str(g, "id")));
        for (String k : new String[]{"introduction", "recommend_status_ch"}) if (!v.has(k)) v.addProperty(k, "");
        for (String k : new String[]{"screenshot", "vip_price"}) if (!v.has(k)) v.add(k, new JsonArray());
        return ok(v);
    }

    /** status 1 collects the game for the token's user, 2 drops it. */
    private static JsonElement collect(Req r) {
        JsonObject u = r.user();
        if (u == null) return fail(-1, "请先登录");
        if (r.store.first("games", "id", r.p("game_id")) == null) return fail(0, "游戏不存在");
        JsonArray c = u.has("collect") ? u.getAsJsonArray("collect") : new JsonArray();
        u.add("collect", c);
        boolean has = in(u, "collect", r.p("game_id"));
        if (r.p("status").equals("1")) {
            if (has) return fail(0, "已收藏");
            c.add(r.p("game_id"));
            return ok(new JsonObject(), "收藏成功");
        }
        if (!has) return fail(0, "未收藏");
        for (int i = c.size() - 1; i >= 0; i--) if (c.get(i).getAsString().equals(r.p("game_id"))) c.remove(i);
        return ok(new JsonObject(), "已取消收藏");
    }

    /** The "yyyy-MM-dd" first-publish date as the epoch seconds the new-games row reads. */
    static List<JsonObject> publishStamped(List<JsonObject> l) {
        for (JsonObject v : l) {
            try {
                v.addProperty("first_publish", String.valueOf(LocalDate.parse(str(v, "first_publish"))
                        .atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond()));
            } catch (RuntimeException notADate) {
                // left as it is
            }
        }
        return l;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
