/*
 * Part of the backend stand-in: the member area. The member's points log, favourite stores (list
 * and remove), feedback (recorded in the table "feedback") and the points-exchange web page.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Members {
    private static final int PAGE_SIZE = 10;

    static void register(final Backend b) {
        b.on("member_index", "points_log", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                List<JsonObject> log = rowsOf(b.table("points_log"), m);
                log.sort((x, y) -> Long.compare(y.get("pl_addtime").getAsLong(), x.get("pl_addtime").getAsLong()));
                return Backend.ok(page(log, r));
            }
        });
        b.on("member_index", "save_mallconsult", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                String content = r.get("consult_content").trim();
                if (content.isEmpty()) {
                    return Backend.error("反馈内容不能为空");
                }
                JsonObject feedback = new JsonObject();
                feedback.add("member_id", m.get("member_id"));
                feedback.addProperty("consult_content", content);
                feedback.addProperty("consult_addtime", System.currentTimeMillis() / 1000);
                b.table("feedback").add(feedback);
                return Backend.ok("提交成功");
            }
        });
        b.on("member_favorites", "fav_store_list", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject fav : rowsOf(b.table("favorites"), m)) {
                    JsonObject store = "store".equals(fav.get("fav_type").getAsString()) ? storeOf(b, fav) : null;
                    if (store != null) {
                        JsonObject row = new JsonObject();
                        row.add("fav_id", fav.get("fav_id"));
                        JsonObject s = new JsonObject();
                        for (String field : new String[]{"store_id", "store_name", "sc_id", "store_label", "store_address"}) {
                            s.add(field, store.get(field));
                        }
                        row.add("store", s);
                        list.add(row);
                    }
                }
                return Backend.ok(page(list, r));
            }
        });
        b.on("member_favorites", "favorites_del", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                for (JsonObject fav : rowsOf(b.table("favorites"), m)) {
                    if (fav.get("fav_id").getAsString().equals(r.get("fav_id"))) {
                        b.table("favorites").remove(fav);
                        return Backend.ok("取消收藏成功");
                    }
                }
                return Backend.error("收藏不存在");
            }
        });
        b.page("/wap/tmpl/member/points_exchange.html", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>积分兑换</title></head><body>");
                if (m == null) {
                    return html.append("<p>请先登录</p></body></html>").toString();
                }
                int point = m.get("point").getAsInt();
                html.append("<p>可用积分：").append(point).append("</p><ul>");
                for (JsonElement e : b.table("points_goods")) {
                    JsonObject g = e.getAsJsonObject();
                    int need = g.get("pgoods_points").getAsInt();
                    html.append("<li>").append(g.get("pgoods_name").getAsString()).append(" ").append(need)
                            .append("积分 ").append(need <= point ? "可兑换" : "积分不足").append("</li>");
                }
                return html.append("</ul></body></html>").toString();
            }
        });
    }

    /** The rows of a table that belong to the member. */
    private static List<JsonObject> rowsOf(JsonArray table, JsonObject member) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get("member_id").getAsString().equals(member.get("member_id").getAsString())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject storeOf(Backend b, JsonObject fav) {
        for (JsonElement e : b.table("stores")) {
            if (e.getAsJsonObject().get("store_id").getAsString().equals(fav.get("store_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page curpage (from 1) of the rows, PAGE_SIZE rows a page. */
    private static JsonArray page(List<JsonObject> rows, Backend.Request r) {
        JsonArray out = new JsonArray();
        int from = (Math.max(r.getInt("curpage", 1), 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
