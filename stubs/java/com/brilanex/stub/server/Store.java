package com.brilanex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The server stand-in's in-memory data: every kind of item ("games", "slides", "users", ...) as a
 * list of JSON objects, seeded from seed.json beside this class. Items of "games" take each field
 * they lack from "gameDefaults". Writes change these objects in place; nothing is saved.
 */
public final class Store {
    private final JsonObject root;
    private final Set<String> hosts = new LinkedHashSet<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    private int nextId = 9000;

    private Store(JsonObject root) {
        this.root = root;
        for (JsonElement h : root.getAsJsonArray("hosts")) hosts.add(h.getAsString().toLowerCase(Locale.ROOT));
        JsonObject dflt = root.getAsJsonObject("gameDefaults");
        for (JsonObject g : list("games")) {
            for (Map.Entry<String, JsonElement> e : dflt.entrySet()) {
                if (!g.has(e.getKey())) g.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json missing from the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hosts the server answers for; every other host gets a 502. */
    public Set<String> hosts() {
        return hosts;
    }

    public boolean knows(String host) {
        return hosts.contains(host);
    }

    /** A single object of the seed (e.g. "about", "service"). */
    public synchronized JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    /** The live items of one kind, in seed order. */
    public synchronized List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.getAsJsonArray(kind);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    public synchronized List<JsonObject> find(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(kind)) if (p.test(o)) out.add(o);
        return out;
    }

    public synchronized JsonObject first(String kind, String field, String value) {
        for (JsonObject o : list(kind)) if (value.equals(str(o, field))) return o;
        return null;
    }

    /** Adds an item of a kind; it gets a fresh "id" when it has none. */
    public synchronized JsonObject add(String kind, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", nextId++);
        if (!root.has(kind)) root.add(kind, new JsonArray());
        root.getAsJsonArray(kind).add(item);
        return item;
    }

    public synchronized JsonObject userBy(String field, String value) {
        return value.isEmpty() ? null : first("users", field, value);
    }

    /** The account, or null. */
    public JsonObject user(String account) {
        return userBy("account", account);
    }

    /** "scheme://host/path" of every request answered so far, oldest first. */
    public List<String> requests() {
        return requests;
    }

    /** Keeps the verification code made for a phone (no SMS is sent). */
    public String newSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether code is the last verification code made for the phone. */
    public boolean smsCodeIs(String phone, String code) {
        String made = smsCodes.get(phone);
        return made != null && made.equals(code);
    }

    /** The last verification code made for a phone, or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String newToken() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** Keeps a new order (its number starts with prefix) in payRecords, unpaid, and returns it. */
    public synchronized JsonObject unpaidOrder(String prefix, String account, String game, String amount) {
        JsonObject order = new JsonObject();
        order.addProperty("account", account);
        order.addProperty("order_number", prefix + newId());
        order.addProperty("game_name", game);
        order.addProperty("pay_amount", amount);
        order.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("pay_status", 0);
        return add("payRecords", order);
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
