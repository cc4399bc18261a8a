package com.brilanex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the server stand-in: its host, path and parameters, read from the query string and
 * from a form, multipart, JSON or Base64-wrapped JSON body (an app client that Base64-encodes its
 * body also Base64-decodes the reply, so {@link #encoded} asks for the reply to be encoded back).
 */
public final class Req {
    public final Store store;
    public final String method, host, scheme, path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final String body;
    public boolean encoded;

    Req(Store store, String method, String host, String scheme, String rawPath, String rawQuery, String type, byte[] raw) {
        this.store = store;
        this.method = method;
        this.host = host;
        this.scheme = scheme;
        this.path = rawPath == null ? "/" : decode(rawPath);
        this.body = new String(raw, StandardCharsets.UTF_8);
        form(rawQuery);
        String t = type == null ? "" : type.toLowerCase();
        String b = body.trim();
        if (t.startsWith("multipart/") && t.contains("boundary=")) {
            multipart(t.substring(t.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (b.startsWith("{")) {
            json(b);
        } else if (!b.isEmpty() && !b.contains("=") || b.endsWith("=") && !b.contains("&")) {
            try {
                String d = new String(Base64.getMimeDecoder().decode(b), StandardCharsets.UTF_8).trim();
                if (d.startsWith("{")) {
                    encoded = true;
                    json(d);
                    return;
                }
            } catch (IllegalArgumentException notBase64) {
                // fall through to a form body
            }
            form(b);
        } else {
            form(b);
        }
    }

    /** A parameter, or "" when the request has none. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int num(String name, int dflt) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The user the request's token (token, or h5_token / update_token) names, or null. */
    public JsonObject user() {
        for (String k : new String[]{"token", "h5_token", "update_token"}) {
            if (!p(k).isEmpty()) {
                JsonObject u = store.userBy(k, p(k));
                if (u != null) return u;
            }
        }
        return null;
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) params.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
        }
    }

    private void json(String s) {
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException notJson) {
            // leaves the parameters as the query string gave them
        }
    }

    private void multipart(String boundary) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int n = part.indexOf("name=\"");
            int sep = part.indexOf("\r\n\r\n");
            if (n < 0 || sep < 0) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String v = part.substring(sep + 4);
            params.put(name, v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
