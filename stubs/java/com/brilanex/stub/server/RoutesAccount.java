package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;
import static com.brilanex.stub.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Function;

/** The server stand-in's paths for login, registration, binding, my page and settings. */
final class RoutesAccount {
    private RoutesAccount() {
    }

    /** Answers "need login" when the request's token names nobody, else runs the route for the user. */
    private static Function<Req, JsonElement> mine(java.util.function.BiFunction<Req, JsonObject, JsonElement> f) {
        return r -> r.user() == null ? fail(-1, "请先登录") : f.apply(r, r.user());
    }

    /** The user an account/phone names, or null. */
    private static JsonObject byAccount(Req r) {
        JsonObject u = r.store.user(r.p("account"));
        return u != null ? u : r.store.userBy("phone", r.p("account"));
    }

    static void add() {
        // password reset and change; the code goes to the account's bound phone
        on("/app.php/user/forget_send_msg", r -> {
            JsonObject u = byAccount(r);
            if (u == null) return fail("账号不存在", "账号不存在");
            if (str(u, "phone").isEmpty()) return fail("该账号未绑定手机", "该账号未绑定手机");
            r.store.newSmsCode(str(u, "phone"));
            return ok(new JsonObject(), "验证码已发送");
        });
        on("/app.php/user/forget_password", r -> {
            JsonObject u = byAccount(r);
            if (u == null) return fail("账号不存在", "账号不存在");
            if (!r.store.smsCodeIs(str(u, "phone"), r.p("v_code"))) return fail("验证码错误", "验证码错误");
            if (r.p("password").length() < 6) return fail("密码长度在6-12位之间", "密码长度在6-12位之间");
            u.addProperty("password", r.p("password"));
            u.addProperty("update_token", r.store.newToken());
            return ok(new JsonObject(), "修改成功");
        });
        on("/app.php/user/change_pwd", mine((r, u) -> {
            if (!str(u, "password").equals(r.p("old_pwd"))) return fail("原密码错误", "原密码错误");
            u.addProperty("password", r.p("new_pwd"));
            u.addProperty("update_token", r.store.newToken());
            return ok(new JsonObject(), "修改成功");
        }));
        // phone binding: a new phone needs the code sent to it; unbinding needs the code sent to the old one
        on("/app.php/user/bind_phone", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null) return fail("账号不存在", "账号不存在");
            if (!r.store.smsCodeIs(r.p("phone"), r.p("v_code"))) return fail("验证码错误", "验证码错误");
            JsonObject other = r.store.userBy("phone", r.p("phone"));
            if (other != null && other != u) return fail("该手机号已绑定其他账号", "该手机号已绑定其他账号");
            u.addProperty("phone", r.p("phone"));
            return ok(userView(u), "绑定成功");
        });
        on("/app.php/user/unbind_phone", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null || !str(u, "phone").equals(r.p("phone"))) return fail("手机号不匹配", "手机号不匹配");
            if (!r.store.smsCodeIs(r.p("phone"), r.p("v_code"))) return fail("验证码错误", "验证码错误");
            u.addProperty("phone", "");
            return ok(userView(u), "解绑成功");
        });
        // WeChat sign-in is an outside service that refuses: no code it hands out is ever valid
        on("/app.php/WeChat/get_WX_UserInfo", r -> fail("微信授权不可用", "微信授权不可用"));
        on("/app.php/WeChat/be_bond_WX_UserInfo", r -> {
            JsonObject u = r.p("openid").isEmpty() ? null : r.store.userBy("wx_openid", r.p("openid"));
            if (u == null) return fail(-1, "微信未绑定");
            if (str(u, "disabled").equals("true")) return fail(-1001, "该账号已被禁用");
            return ok(signIn(r.store, u));
        });
        on("/app.php/WeChat/bind_other_phone", r -> {
            if (!r.store.smsCodeIs(r.p("phone"), r.p("v_code"))) return fail(11, "验证码错误");
            JsonObject u = r.store.userBy("phone", r.p("phone"));
            if (u == null) {
                u = r.store.object("newUser").deepCopy();
                u.addProperty("account", r.p("phone"));
                u.addProperty("phone", r.p("phone"));
                u.addProperty("password", "");
                u.addProperty("nickname", r.p("nickname").isEmpty() ? r.p("phone") : r.p("nickname"));
                u.addProperty("sex", 0);
                r.store.add("users", u);
            }
            if (str(u, "disabled").equals("true")) return fail(-1001, "该账号已被禁用");
            if (!r.p("openid").isEmpty()) {
                u.addProperty("wx_openid", r.p("openid"));
                u.addProperty("is_bind_wx", true);
            }
            return ok(signIn(r.store, u));
        });
        on("/app.php/WeChat/bind_WX_UserInfo", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null || r.p("openid").isEmpty()) return fail("授权失败", "授权失败");
            u.addProperty("wx_openid", r.p("openid"));
            u.addProperty("is_bind_wx", true);
            return ok(new JsonObject(), "授权成功");
        });
        on("/app.php/WeChat/unbind_WX_UserInfo", r -> {
            JsonObject u = r.store.user(r.p("account"));
            if (u == null) return refused("账号不存在");
            u.remove("wx_openid");
            u.addProperty("is_bind_wx", false);
            return ok(new com.google.gson.JsonPrimitive("解除授权成功"));
        });
        // profile
        on("/app.php/user/update_user", mine((r, u) -> {
            if (r.params.containsKey("nickname")) {
                if (r.p("nickname").trim().isEmpty()) return fail("昵称不能为空", "昵称不能为空");
                u.addProperty("nickname", r.p("nickname"));
            }
            if (r.params.containsKey("sex")) u.addProperty("sex", r.num("sex", 0));
            return ok(userView(u), "修改成功");
        }));
        on("/app.php/User/idcard_change", mine((r, u) -> {
            String id = r.p("idcard").toUpperCase();
            if (r.p("real_name").isEmpty()) return refused("请输入真实姓名");
            if (!id.matches("\\d{17}[\\dX]") || !checkDigit(id)) return refused("身份证号码不正确");
            u.addProperty("idcard", id);
            u.addProperty("real_name", r.p("real_name"));
            u.addProperty("age_status", 2);
            u.addProperty("pi", "pi" + r.store.newId());
            JsonObject o = ok(new JsonObject(), "提交成功");
            o.addProperty("idcard", id);
            o.addProperty("real_name", r.p("real_name"));
            return o;
        }));
        on("/app.php/User/change_sms_status", mine((r, u) -> {
            u.addProperty("sms_status", r.num("sms_status", 0));
            return ok(new JsonObject(), "设置成功");
        }));
        on("/app.php/Files/upload_head", mine((r, u) -> {
            if (!r.params.containsKey("head_img")) return fail(0, "请选择头像");
            u.addProperty("head_img", "http://portal.example/head/" + str(u, "account") + "_" + r.store.newId() + ".png");
            JsonObject o = ok(null, "上传成功");
            o.addProperty("data", str(u, "head_img"));
            return o;
        }));
        // my lists
        on("/app.php/Game/my_collect_game", mine((r, u) -> {
            List<JsonObject> l = games(r, g -> in(u, "collect", str(g, "id")));
            return l.isEmpty() ? fail(0, "暂无收藏") : ok(page(l, r, 10));
        }));
        on("/app.php/Comment/my_comment", mine((r, u) -> {
            List<JsonObject> l = r.store.find("comments", c -> str(c, "account").equals(str(u, "account")));
            if (l.isEmpty()) return fail(0, "暂无评论");
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(l.size()));
            JsonArray a = page(l, r, 10);
            for (JsonElement e : a) {
                e.getAsJsonObject().addProperty("nickname", str(u, "nickname"));
                e.getAsJsonObject().addProperty("head_img", str(u, "head_img"));
            }
            d.add("data", a);
            return ok(d);
        }));
        // messages: read state is kept per user on each message
        on("/app.php/message/get_app_message", mine((r, u) -> {
            JsonArray a = new JsonArray();
            int unread = 0;
            for (JsonObject m : r.store.find("messages", m -> str(m, "account").isEmpty() || str(m, "account").equals(str(u, "account")))) {
                JsonObject v = m.deepCopy();
                v.remove("read_by");
                v.remove("account");
                boolean read = in(m, "read_by", str(u, "account"));
                v.addProperty("r_id", read ? str(m, "id") : "");
                if (!read) unread++;
                a.add(v);
            }
            JsonObject d = new JsonObject();
            d.addProperty("num", unread);
            d.add("message", a);
            return ok(d);
        }));
        on("/app.php/message/set_app_read", mine((r, u) -> {
            JsonObject m = r.store.first("messages", "id", r.p("id"));
            if (m == null) return fail(0, "消息不存在");
            markRead(m, u);
            return ok(new JsonObject());
        }));
        on("/app.php/message/set_all_message_read", mine((r, u) -> {
            for (JsonObject m : r.store.list("messages")) markRead(m, u);
            return ok(new JsonObject());
        }));
        // feedback: counts the files that arrived (mFile0, mFile1, ...)
        on("/app.php/Files/problem_submit", r -> {
            if (r.user() == null) return fail(-1, "请先登录");
            if (r.p("content").trim().isEmpty()) {
                JsonObject o = fail(-1, "请填写问题描述");
                o.add("data", counts(0, 0));
                return o;
            }
            int files = 0;
            for (String k : r.params.keySet()) if (k.startsWith("mFile")) files++;
            JsonObject f = new JsonObject();
            f.addProperty("account", str(r.user(), "account"));
            f.addProperty("content", r.p("content"));
            f.addProperty("tel", r.p("tel"));
            f.addProperty("gamename", r.p("gamename"));
            f.addProperty("images", files);
            r.store.add("feedback", f);
            JsonObject o = ok(counts(files, 0));
            o.addProperty("status", 1);
            return o;
        });
        // daily sign-in: base points plus one more per consecutive day (up to 7 days)
        on("/app.php/Point/sign_in", mine((r, u) -> {
            String today = LocalDate.now().toString();
            if (str(u, "sign_last").equals(today)) return fail("今日已签到", "今日已签到");
            int prev = u.has("sign_days") ? u.get("sign_days").getAsInt() : 0;
            int day = str(u, "sign_last").equals(LocalDate.now().minusDays(1).toString()) ? Math.min(7, prev + 1) : 1;
            int base = 5, inc = day - 1;
            u.addProperty("sign_last", today);
            u.addProperty("sign_days", day);
            u.addProperty("point", String.valueOf(Integer.parseInt(str(u, "point").isEmpty() ? "0" : str(u, "point")) + base + inc));
            JsonObject d = new JsonObject();
            d.addProperty("base_point", base);
            d.addProperty("increase_point", inc);
            d.addProperty("day", day);
            return ok(d, "签到成功");
        }));
    }

    /** A refusal whose message is also its data (the parsers that show data on failure read it there). */
    private static JsonObject refused(String msg) {
        JsonObject o = fail(0, msg);
        o.addProperty("data", msg);
        return o;
    }

    private static void markRead(JsonObject m, JsonObject u) {
        if (!m.has("read_by")) m.add("read_by", new JsonArray());
        if (!in(m, "read_by", str(u, "account"))) m.getAsJsonArray("read_by").add(str(u, "account"));
    }

    private static JsonObject counts(int success, int failure) {
        JsonObject c = new JsonObject();
        c.addProperty("success", success);
        c.addProperty("failure", failure);
        return c;
    }

    /** The ID-card check digit (GB 11643). */
    private static boolean checkDigit(String id) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == id.charAt(17);
    }
}
