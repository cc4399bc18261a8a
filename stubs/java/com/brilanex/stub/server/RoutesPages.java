package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.onPage;
import static com.brilanex.stub.server.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The server stand-in's pages that the app opens in a web view, as plain HTML made from the store and the
 * request: agreement and privacy, the points guide, the H5 player and the web pay pages.
 */
final class RoutesPages {
    private RoutesPages() {
    }

    static void add() {
        // agreement and privacy (first-run dialog, register screens, one-tap login): their text is the store's "pages"
        onPage("/Article/agreement.html", r -> text(r, "agreement", ""));
        onPage("/flash/Privacy", r -> text(r, "privacy", ""));
        // points guide (JiFenguideActivity): the goods on sale, and buttons calling the screen's "android" interface
        onPage("/app.php/Point/point_guide", r -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject g : r.store.find("goods", g -> str(g, "status").equals("1"))) {
                b.append("<li>").append(esc(str(g, "good_name"))).append("：").append(esc(str(g, "price"))).append("积分</li>");
            }
            b.append("</ul><button onclick=\"android.CommodityExchange()\">兑换商品</button>")
                    .append("<button onclick=\"android.PTBExchange()\">兑换平台币</button>");
            return text(r, "pointGuide", b.toString());
        });
        // H5 player (HGameWebActivity): the game its tag names, played with the user's own account or one of its sub-accounts
        onPage("/app.php/Hgame/play", r -> {
            JsonObject u = r.store.user(r.p("user"));
            JsonObject g = r.store.first("games", "short_name", r.p("tag"));
            String err = u == null || r.p("token").isEmpty() || !r.p("token").equals(str(u, "h5_token")) ? "登录已失效，请重新登录"
                    : g == null ? "游戏不存在"
                    : !r.p("account").isEmpty() && !r.p("account").equals(str(u, "account")) && r.store.find("subAccounts", x -> str(x, "account").equals(str(u, "account"))
                    && str(x, "depend_account").equals(r.p("account"))).isEmpty() ? "该小号不属于当前账号" : null;
            if (err != null) return html(403, "无法进入游戏", "<p>" + esc(err) + "</p>");
            String account = r.p("account").isEmpty() ? str(u, "account") : r.p("account");
            return html(200, str(g, "game_name"), "<p>账号：" + esc(account) + "</p>");
        });
        // web pay pages (AndroidWapPayActivity: the order in s's path, MCWapPayActivity: in the query); billing: kept unpaid
        onPage("/media.php", r -> {
            Map<String, String> f = new HashMap<>();
            String[] s = r.p("s").replaceFirst("^/recharge/bindptbPay/", "").split("/");
            for (int i = 0; i + 1 < s.length; i += 2) f.put(s[i], s[i + 1]);
            return unpaid(r, f, "1");
        });
        onPage("/mode_of_payment/index.php", r -> unpaid(r, r.params, "3"));
    }

    /** Keeps the order the pay page names (account, game, amount) unpaid and answers a page saying so. */
    private static Routes.Answer unpaid(Req r, Map<String, String> f, String plat) {
        JsonObject order = r.store.unpaidOrder("WAP", f.getOrDefault("account_name", ""), f.getOrDefault("gname", ""), f.getOrDefault("money2", ""));
        order.addProperty("pay_way", f.getOrDefault("paycode", ""));
        order.addProperty("plat", plat);
        return html(200, "未支付", "<p>支付服务不可用，订单未支付</p><p>订单号：" + esc(str(order, "order_number")) + "</p><p>账号："
                + esc(str(order, "account")) + "</p><p>游戏：" + esc(str(order, "game_name")) + "</p><p>金额：" + esc(str(order, "pay_amount")) + "元</p>");
    }

    /** The store's page of that name (a title and paragraphs), then more (already HTML). */
    private static Routes.Answer text(Req r, String name, String more) {
        JsonObject p = r.store.object("pages").getAsJsonObject(name);
        StringBuilder b = new StringBuilder();
        for (JsonElement t : p.getAsJsonArray("text")) b.append("<p>").append(esc(t.getAsString())).append("</p>");
        return html(200, str(p, "title"), b.append(more).toString());
    }

    /** A plain HTML page: its title as heading, then the body. */
    private static Routes.Answer html(int code, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Routes.Answer(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
