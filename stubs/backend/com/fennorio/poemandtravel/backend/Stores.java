/*
 * Part of the backend stand-in: stores and goods as the app reads them. Store detail with its
 * goods, store comments by level (paged), goods detail, goods lists (by store and category,
 * sorted, paged) and adding a favourite store.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Stores {
    static final int COMMENT_PAGE = 5;

    static void register(final Backend b) {
        b.on("store", "store_detail", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject store = byId(b.table("stores"), "store_id", r.get("store_id"));
                if (store == null) {
                    return Backend.error("店铺不存在");
                }
                JsonArray goods = new JsonArray();
                for (JsonObject g : where(b.table("goods"), "store_id", r.get("store_id"))) {
                    goods.add(g);
                }
                JsonObject datas = new JsonObject();
                datas.add("store_info", store);
                datas.add("good_list", goods);
                return Backend.ok(datas);
            }
        });
        b.on("store", "store_comment", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : where(b.table("comments"), "store_id", r.get("store_id"))) {
                    if (c.get("eva_level").getAsString().equals(r.get("eva_level"))) {
                        rows.add(c);
                    }
                }
                return page(rows, COMMENT_PAGE, r.getInt("curpage", 1), null);
            }
        });
        b.on("goods", "goods_detail", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject goods = byId(b.table("goods"), "goods_id", r.get("goods_id"));
                if (goods == null) {
                    return Backend.error("商品不存在");
                }
                JsonObject store = byId(b.table("stores"), "store_id", goods.get("store_id").getAsString());
                JsonObject storeInfo = new JsonObject();
                for (String f : new String[]{"store_id", "store_name", "avatar", "store_phone"}) {
                    storeInfo.add(f, store.get(f));
                }
                JsonArray relate = new JsonArray();
                for (JsonObject g : where(b.table("goods"), "store_id", goods.get("store_id").getAsString())) {
                    if (g != goods && g.get("gc_id_1").equals(goods.get("gc_id_1"))) {
                        relate.add(g);
                    }
                }
                JsonObject datas = new JsonObject();
                datas.add("goods_info", goods);
                datas.add("goods_image", goods.get("goods_image"));
                datas.add("store_info", storeInfo);
                datas.add("relate_goods", relate);
                return Backend.ok(datas);
            }
        });
        b.on("goods", "goods_list", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : b.table("goods")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    String gc = r.get("gc_id");
                    if (!r.get("store_id").isEmpty() && !g.get("store_id").getAsString().equals(r.get("store_id"))
                            || !gc.isEmpty() && !gc.equals(g.get("gc_id").getAsString()) && !gc.equals(g.get("gc_id_1").getAsString())) {
                        continue;
                    }
                    g.addProperty("evaluation_count", String.valueOf(where(b.table("comments"), "goods_id", g.get("goods_id").getAsString()).size()));
                    rows.add(g);
                }
                // key: 1 销量, 2 浏览量, 3 价格, 4 评价数; order: 2 从高到低, 1 从低到高
                String field = new String[]{null, "goods_salenum", "goods_click", "goods_price", "evaluation_count"}[Math.max(0, Math.min(4, r.getInt("key", 0)))];
                if (field != null) {
                    final String f = field;
                    Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(f).getAsDouble());
                    rows.sort("2".equals(r.get("order")) ? by.reversed() : by);
                }
                return page(rows, r.getInt("page", 10), r.getInt("curpage", 1), "goods_list");
            }
        });
        b.on("member_favorites", "fav_store_add", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                if (byId(b.table("stores"), "store_id", r.get("fid")) == null) {
                    return Backend.error("店铺不存在");
                }
                String memberId = m.get("member_id").getAsString();
                int max = 0;
                for (JsonObject f : where(b.table("favorites"), "member_id", memberId)) {
                    if ("store".equals(f.get("fav_type").getAsString()) && f.get("store_id").getAsString().equals(r.get("fid"))) {
                        return Backend.error("您已经收藏了该店铺");
                    }
                }
                for (JsonElement e : b.table("favorites")) {
                    max = Math.max(max, e.getAsJsonObject().get("fav_id").getAsInt());
                }
                JsonObject fav = new JsonObject();
                fav.addProperty("fav_id", String.valueOf(max + 1));
                fav.addProperty("member_id", memberId);
                fav.addProperty("fav_type", "store");
                fav.addProperty("store_id", r.get("fid"));
                fav.addProperty("fav_time", String.valueOf(System.currentTimeMillis() / 1000));
                b.table("favorites").add(fav);
                return Backend.ok("收藏成功");
            }
        });
    }

    static JsonObject byId(JsonArray table, String field, String id) {
        List<JsonObject> rows = where(table, field, id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static List<JsonObject> where(JsonArray table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** One page of rows: {code, hasmore, page_total, datas}, datas being the list or {listName: list}. */
    static String page(List<JsonObject> rows, int size, int curpage, String listName) {
        size = Math.max(1, size);
        int total = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (curpage - 1) * size; i >= 0 && i < Math.min(rows.size(), curpage * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("hasmore", curpage < total);
        o.addProperty("page_total", total);
        if (listName == null) {
            o.add("datas", list);
        } else {
            JsonObject datas = new JsonObject();
            datas.add(listName, list);
            o.add("datas", datas);
        }
        return o.toString();
    }
}
