package com.brilanex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.brilanex.stub.server.Store.str;

/**
 * The server stand-in's path table: one line per path (matched without regard to case or a
 * trailing slash, whatever the host), each answering in the shape the app's parser for that path
 * reads: {"status":1,"return_code":1,"data":...} unless noted. To add a path, add an on(...) line; a page
 * the app opens in a web view is added with onPage(...) and answers plain HTML.
 */
public final class Routes {
    private static final Map<String, Function<Req, JsonElement>> TABLE = new HashMap<>();
    private static final Map<String, Function<Req, Answer>> PAGES = new HashMap<>();
    /** What every image address that no path serves answers: one plain solid square (placeholder.png beside this class). */
    private static final byte[] PLACEHOLDER;

    static {
        try (InputStream in = Routes.class.getResourceAsStream("placeholder.png")) {
            PLACEHOLDER = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // start and home (Permission, Home, SellectionGameFragment)
        on("/app.php/Base/about_us_h5", r -> ok(r.store.object("about")));
        on("/app.php/Adv/get_slider", r -> ok(arr(r.store.find("slides", s -> str(s, "kind").equals("client")))));
        // the start-up publicity image (MainActivity -> PublicityDialogFragment); no game_id opens the new-user red packets
        on("/app.php/Adv/get_publicity", r -> {
            List<JsonObject> l = r.store.find("slides", s -> str(s, "kind").equals("publicity"));
            return l.isEmpty() ? fail(0, "暂无宣传图") : ok(l.get(0));
        });
        // H5 slides: "url" names the game; an H5 game's is answered as "id+tag", which opens its H5 detail
        on("/app.php/Adv/get_slider_five", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : r.store.find("slides", s -> str(s, "kind").equals("h5"))) {
                JsonObject v = s.deepCopy(), g = r.store.first("games", "id", str(s, "url"));
                if (g != null && h5(g)) v.addProperty("url", str(g, "id") + "+" + str(g, "tag"));
                l.add(v);
            }
            return ok(arr(l));
        });
        // recommend: 1 recommended, 2 hot, 3 new, 6 micro-client; "list" is read by the random-game dialog
        on("/app.php/game/get_game_rank_lists", r -> {
            // recommend 4 (the ranking's download tab): every client game, most downloaded first
            List<JsonObject> l = games(r, g -> r.p("recommend").equals("4") ? !h5(g) : in(g, "recommend", r.p("recommend")));
            if (r.p("recommend").equals("4")) l.sort(Comparator.comparingInt((JsonObject g) -> g.get("dow_num").getAsInt()).reversed());
            JsonArray page = page(l, r, 10);
            JsonObject o = ok(page);
            o.add("list", page);
            return o;
        });
        on("/app.php/game/get_djj_game", r -> arr(games(r, g -> str(g, "is_djj").equals("1"))));
        on("/app.php/Game/get_game_lists_by_type", r -> ok(page(games(r, g -> !h5(g) && typed(g, r) && str(g, "game_name").contains(r.p("name"))), r, 10)));
        on("/app.php/Game/new_get_game_lists_by_type", r -> ok(page(games(r, g -> typed(g, r)), r, 10)));
        on("/app.php/Game/get_new_games_recommend", r -> arr(RoutesGames.publishStamped(games(r, g -> in(g, "recommend", "3")))));
        on("/app.php/Game/get_hot_this_week_game", r -> {
            List<JsonObject> l = games(r, g -> in(g, "recommend", "2"));
            return ok(arr(l), String.valueOf(l.size()));
        });
        // H5 home (HFiveFragment): h5 lists, and the user's last played h5 game as a bare object
        on("/app.php/Game/get_h5game_lists_by_type", r -> ok(page(games(r, g -> h5(g) && typed(g, r) && str(g, "game_name").contains(r.p("name"))), r, 10)));
        on("/api/get_h5_info.php", r -> {
            JsonObject u = r.store.user(r.p("username"));
            JsonObject g = u == null ? null : r.store.first("games", "id", str(u, "recent_h5"));
            JsonObject o = new JsonObject();
            if (g == null) return o;
            o.addProperty("gnamejc", str(g, "short_name"));
            o.addProperty("gname", str(g, "game_name"));
            o.addProperty("gico", "/icon/" + str(g, "short_name") + ".png");
            return o;
        });
        // kaifu tab: H5 server openings grouped by start time
        on("/app.php/Game/H5NewServer", r -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject s : r.store.list("servers")) {
                JsonObject g = r.store.first("games", "id", str(s, "game_id"));
                if (g == null || !h5(g)) continue;
                JsonObject v = view(g);
                v.addProperty("server_name", str(s, "server_name"));
                v.addProperty("start_time", str(s, "start_time"));
                groups.computeIfAbsent(str(s, "start_time"), k -> new JsonArray()).add(v);
            }
            JsonObject data = new JsonObject();
            groups.forEach(data::add);
            return ok(data);
        });
        // deal tab: tag "1" on sale (newest first), "2" sold; username / buyer_username pick one user's; price "2" ascending, "1" descending
        on("/app.php/transaction/sell", r -> {
            List<JsonObject> l = r.store.find("deals", d -> str(d, "status").equals(r.p("tag").equals("2") ? "2" : "1")
                    && (r.p("username").isEmpty() || r.p("username").equals(str(d, "seller")))
                    && (r.p("buyer_username").isEmpty() || r.p("buyer_username").equals(str(d, "buyer")))
                    && str(d, "game_name").contains(r.p("game_name")));
            Comparator<JsonObject> c = r.p("price").isEmpty() ? Comparator.comparing((JsonObject d) -> str(d, "time")).reversed()
                    : Comparator.comparingDouble((JsonObject d) -> Double.parseDouble(str(d, "sellmoney")));
            l.sort(r.p("price").equals("1") ? c.reversed() : c);
            return ok(page(l, r, 20));
        });
        // my tab, login and register
        on("/app.php/user/get_user_info", r -> r.user() == null ? fail(-1, "登录已过期") : ok(userView(r.user())));
        on("/app.php/user/user_login", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null) u = r.store.userBy("phone", r.p("account"));
            if (u == null) return fail(-1000, "用户不存在");
            if (str(u, "disabled").equals("true")) return fail(-1001, "该账号已被禁用");
            if (!str(u, "password").equals(r.p("password"))) return fail(-10021, "密码错误");
            return ok(signIn(r.store, u));
        });
        on("/app.php/user/send_msg", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确", "手机号格式不正确");
            if (r.p("type").equals("2") && r.store.userBy("phone", phone) != null) return fail("该手机号已注册", "该手机号已注册");
            r.store.newSmsCode(phone);
            return ok(new JsonObject(), "验证码已发送");
        });
        // return_code: 1 done, 11 wrong code, 2 account exists, 3 unknown invite code, -1 bad name
        on("/app.php/user/user_phone_register", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) return fail(-1, "用户名不合法");
            if (!r.store.smsCodeIs(phone, r.p("v_code"))) return fail(11, "验证码错误");
            if (r.store.user(phone) != null || r.store.userBy("phone", phone) != null) return fail(2, "账号已存在");
            if (!r.p("invite").isEmpty() && r.store.userBy("invitation_code", r.p("invite")) == null) return fail(3, "邀请码不存在");
            JsonObject u = r.store.object("newUser").deepCopy();
            u.addProperty("account", phone);
            u.addProperty("phone", phone);
            u.addProperty("password", r.p("password"));
            u.addProperty("nickname", r.p("nickname").isEmpty() ? phone : r.p("nickname"));
            u.addProperty("sex", r.num("sex", 0));
            u.addProperty("invitation_code", "I" + r.store.newId());
            if (!r.p("invite").isEmpty()) u.addProperty("invited_by", r.p("invite"));
            r.store.add("users", u);
            return ok(signIn(r.store, u));
        });
        // payments (PayHelper's Base64 order packet, recharge): the order is kept unpaid and refused
        Function<Req, JsonElement> unpaid = r -> {
            // PayManager names the game by id in its good_info
            String info = r.p("good_info");
            JsonObject g = info.startsWith("{") ? r.store.first("games", "id", str(com.google.gson.JsonParser.parseString(info).getAsJsonObject(), "game_id")) : null;
            r.store.unpaidOrder("PT", r.p("user_id").isEmpty() && r.user() != null ? str(r.user(), "account") : r.p("user_id"),
                    g == null ? r.p("game_name") : str(g, "game_name"), r.p("price").isEmpty() ? r.p("pay_amount") : r.p("price"));
            JsonObject o = fail(0, "未支付");
            o.addProperty("return_msg", "未支付：支付服务不可用");
            return o;
        };
        on("/app.php", unpaid);
        on("/app.php/Pay/recharge", unpaid);
        // one-click phone sign-in is an outside sign-in service: it refuses
        Function<Req, JsonElement> noOneClick = r -> fail("一键登录不可用", "一键登录不可用");
        on("/app.php/OneClick/tokenValidate", noOneClick);
        on("/app.php/OneClick/oneclick_login", noOneClick);
        // each area's paths
        RoutesHome.add();
        RoutesGames.add();
        RoutesKaifuGiftVip.add();
        RoutesAccount.add();
        RoutesPointsDeal.add();
        RoutesH5PayService.add();
        RoutesPages.add();
    }

    private Routes() {
    }

    /** Adds a path to the table. */
    public static void on(String path, Function<Req, JsonElement> route) {
        TABLE.put(key(path), route);
    }

    /** Adds a page (what a web view loads) to the table. */
    public static void onPage(String path, Function<Req, Answer> page) {
        PAGES.put(key(path), page);
    }

    /** A reply: status code, content type and bytes. */
    public static final class Answer {
        public final int code;
        public final String type;
        public final byte[] body;

        Answer(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static Answer dispatch(Req r) {
        r.store.requests().add(r.scheme + "://" + r.host + r.path);
        Function<Req, Answer> page = PAGES.get(key(r.path));
        if (page != null) {
            synchronized (r.store) {
                return page.apply(r);
            }
        }
        Function<Req, JsonElement> route = TABLE.get(key(r.path));
        if (route == null && r.method.equals("GET") && r.path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)")) {
            return new Answer(200, "image/png", PLACEHOLDER);
        }
        if (route == null) {
            return new Answer(404, "application/json; charset=utf-8", fail(-404, "no such path").toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonElement out;
        synchronized (r.store) {
            out = route.apply(r);
        }
        String text = out.toString();
        if (r.encoded) {
            return new Answer(200, "text/plain; charset=utf-8", Base64.getEncoder().encode(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new Answer(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String key(String path) {
        String k = path.toLowerCase(Locale.ROOT);
        return k.endsWith("/") && k.length() > 1 ? k.substring(0, k.length() - 1) : k;
    }

    // ---- reply shapes ----

    public static JsonObject ok(JsonElement data) {
        return ok(data, 1);
    }

    public static JsonObject ok(JsonElement data, Object returnCode) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        put(o, "return_code", returnCode);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(Object returnCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        put(o, "return_code", returnCode);
        o.addProperty("msg", msg);
        return o;
    }

    private static void put(JsonObject o, String k, Object v) {
        if (v instanceof Number) o.addProperty(k, (Number) v);
        else o.addProperty(k, String.valueOf(v));
    }

    public static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Page "p" (or "page", from 1) of the items, "limit" (or size) per page. */
    public static JsonArray page(List<JsonObject> items, Req r, int size) {
        int n = r.num("limit", size);
        int p = Math.max(1, r.num("p", r.num("page", 1)));
        int from = Math.min(items.size(), (p - 1) * n);
        return arr(items.subList(from, Math.min(items.size(), from + n)));
    }

    // ---- games and users ----

    public static boolean h5(JsonObject g) {
        return !str(g, "tag").isEmpty();
    }

    /** Whether the array field holds the value (as text). */
    public static boolean in(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsString().equals(value)) return true;
        return false;
    }

    /** Whether the game is of one of the request's "type" ids (a comma list; none means any). */
    public static boolean typed(JsonObject g, Req r) {
        if (r.p("type").isEmpty()) return true;
        for (String t : r.p("type").split(",")) if (in(g, "types", t.trim())) return true;
        return false;
    }

    /** Games passing the filter, as the lists show them. */
    public static List<JsonObject> games(Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.find("games", p)) out.add(view(g));
        return out;
    }

    /**
     * A game as the lists read it: its fields less the store's own "types" (category ids) and
     * "recommend" (rank lists it is on), plus the names some parsers use for the same values.
     */
    public static JsonObject view(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("types");
        v.remove("recommend");
        v.addProperty("game_id", str(g, "id"));
        v.addProperty("path", str(g, "icon"));
        v.addProperty("down_url", str(g, "and_dow_address"));
        v.addProperty("discount", str(g, "continue_discount"));
        return v;
    }

    /** A user as the app reads it (no password). */
    public static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("disabled");
        return v;
    }

    /** Gives the user fresh tokens and returns what a sign-in answers. */
    static JsonObject signIn(Store s, JsonObject u) {
        u.addProperty("token", s.newToken());
        u.addProperty("h5_token", str(u, "account") + s.newToken().substring(0, 8) + RoutesGames.md5(str(u, "account")));
        u.addProperty("update_token", s.newToken());
        return userView(u);
    }
}
