package com.brilanex.stub.server;

import com.google.gson.JsonObject;

import java.util.List;

import static com.brilanex.stub.server.Routes.*;
import static com.brilanex.stub.server.Store.str;

/** The server stand-in's paths for start, home tab, news and downloads. */
final class RoutesHome {
    private RoutesHome() {
    }

    static void add() {
        // articles of the category sent: news tabs 1 information, 2 notices, 3 activities; a game's 4 activity notices, 6 guides; game_id narrows to one game
        on("/app.php/Article/get_activity_article", r -> {
            List<JsonObject> l = r.store.find("articles", a -> str(a, "category").equals(r.p("category"))
                    && (r.p("game_id").isEmpty() || r.p("game_id").equals(str(a, "game_id"))));
            return ok(page(l, r, 10));
        });
        // a game's download address (data is the URL); with no game the app's own update package
        on("/app.php/Down/down", r -> {
            if (r.p("game_id").isEmpty()) return pack("app", r.store.object("about"));
            JsonObject g = r.store.first("games", "id", r.p("game_id"));
            if (g == null) return fail("游戏不存在", "游戏不存在");
            JsonObject o = ok(null);
            o.addProperty("data", str(g, "and_dow_address"));
            return o;
        });
        // the package files the download addresses name
        for (JsonObject g : StubServer.store().list("games")) {
            String url = str(g, "and_dow_address");
            if (url.endsWith(".apk")) on(url.replaceFirst("^https?://[^/]+", ""), r -> pack(str(g, "pack_name"), g));
        }
        // PollingService: status 1 while the update_token is the account's current one, -1 once it changed
        on("/app.php/user/verify_update_token", r -> {
            JsonObject u = r.store.user(r.p("account"));
            JsonObject o = new JsonObject();
            o.addProperty("status", u != null && str(u, "update_token").equals(r.p("update_token")) ? 1 : -1);
            return o;
        });
    }

    /** A package file's stand-in body: what it would install. */
    private static JsonObject pack(String name, JsonObject of) {
        JsonObject o = new JsonObject();
        o.addProperty("package", name);
        o.addProperty("version", str(of, "version"));
        return o;
    }
}
