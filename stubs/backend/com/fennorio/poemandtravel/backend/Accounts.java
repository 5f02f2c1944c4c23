/*
 * Part of the backend stand-in: accounts. Register, log in (each login hands out a new session
 * key), reset a password, member info, and SMS codes, which go to the outbox "sms_outbox" (the
 * SMS gateway's stand-in) instead of a phone. Register and reset need the code ("captcha") last
 * texted to that phone.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Accounts {
    static void register(final Backend b) {
        b.on("index", "send_sms", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                if (!r.get("mobile").matches("1[3-9]\\d{9}") || r.get("random_str").isEmpty()) {
                    return Backend.error("手机号或验证码不正确");
                }
                JsonObject sms = new JsonObject();
                sms.addProperty("mobile", r.get("mobile"));
                sms.addProperty("code", r.get("random_str"));
                sms.addProperty("text", "您的验证码是" + r.get("random_str") + "，请勿泄露给他人。");
                b.table("sms_outbox").add(sms);
                return Backend.ok("验证码已发送");
            }
        });
        b.on("login", "register", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                String username = r.get("username");
                if (username.isEmpty() || r.get("password").isEmpty()) {
                    return Backend.error("用户名和密码不能为空");
                }
                if (!r.get("password").equals(r.get("password_confirm"))) {
                    return Backend.error("两次输入的密码不一致");
                }
                if (find(b, username) != null) {
                    return Backend.error("该手机号已注册");
                }
                if (!texted(b, username, r.get("captcha"))) {
                    return Backend.error("验证码不正确");
                }
                JsonObject m = new JsonObject();
                m.addProperty("member_id", b.table("members").size() + 1);
                m.addProperty("user_name", username);
                m.addProperty("password", r.get("password"));
                m.addProperty("point", "0");
                m.addProperty("avator", "https://203.0.113.10/data/upload/avatar/" + username + ".png");
                m.add("keys", new com.google.gson.JsonArray());
                b.table("members").add(m);
                return session(m);
            }
        });
        b.on("login", null, new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = find(b, r.get("username"));
                if (m == null || !m.get("password").getAsString().equals(r.get("password"))) {
                    return Backend.error("用户名或密码错误");
                }
                return session(m);
            }
        });
        b.on("login", "find_password", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = find(b, r.get("username"));
                if (m == null) {
                    return Backend.error("该手机号未注册");
                }
                if (r.get("password").isEmpty() || !r.get("password").equals(r.get("password_confirm"))) {
                    return Backend.error("两次输入的密码不一致");
                }
                if (!texted(b, r.get("username"), r.get("captcha"))) {
                    return Backend.error("验证码不正确");
                }
                m.addProperty("password", r.get("password"));
                m.add("keys", new com.google.gson.JsonArray());
                return Backend.ok("密码修改成功");
            }
        });
        b.on("member_index", null, new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                JsonObject info = new JsonObject();
                for (String field : new String[]{"member_id", "user_name", "avator", "point"}) {
                    info.add(field, m.get(field));
                }
                JsonObject datas = new JsonObject();
                datas.add("member_info", info);
                return Backend.ok(datas);
            }
        });
    }

    static JsonObject find(Backend b, String username) {
        for (JsonElement e : b.table("members")) {
            if (e.getAsJsonObject().get("user_name").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the code is the last one texted to this phone. */
    private static boolean texted(Backend b, String mobile, String code) {
        String last = null;
        for (JsonElement e : b.table("sms_outbox")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                last = e.getAsJsonObject().get("code").getAsString();
            }
        }
        return last != null && last.equals(code);
    }

    private static String session(JsonObject m) {
        String key = Backend.newKey();
        m.getAsJsonArray("keys").add(key);
        JsonObject datas = new JsonObject();
        datas.addProperty("username", m.get("user_name").getAsString());
        datas.addProperty("userid", m.get("member_id").getAsString());
        datas.addProperty("key", key);
        return Backend.ok(datas);
    }
}
