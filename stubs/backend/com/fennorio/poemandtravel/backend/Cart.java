/*
 * Part of the backend stand-in: the goods shop. Cart (add, list with line totals, change a
 * quantity), goods favourites (table goods_favorites), goods comments by level (paged), the goods'
 * picture-and-text page under /wap/, and checkout: one store's cart rows become one goods order
 * in table "orders", awaiting payment (order_state 1), and leave the cart.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

class Cart {
    static void register(final Backend b) {
        b.on("member_cart", "cart_add", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                JsonObject goods = Stores.byId(b.table("goods"), "goods_id", r.get("goods_id"));
                int quantity = r.getInt("quantity", 0);
                if (goods == null || quantity < 1) {
                    return Backend.error("商品不存在或数量不正确");
                }
                String memberId = m.get("member_id").getAsString();
                for (JsonObject c : Stores.where(b.table("cart"), "member_id", memberId)) {
                    if (c.get("goods_id").getAsString().equals(r.get("goods_id"))) {
                        c.addProperty("goods_num", String.valueOf(c.get("goods_num").getAsInt() + quantity));
                        return Backend.ok("添加成功");
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("cart_id", String.valueOf(nextId(b.table("cart"), "cart_id")));
                c.addProperty("member_id", memberId);
                c.addProperty("goods_id", r.get("goods_id"));
                c.addProperty("goods_num", String.valueOf(quantity));
                b.table("cart").add(c);
                return Backend.ok("添加成功");
            }
        });
        b.on("member_cart", "cart_list", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                JsonArray list = new JsonArray();
                for (JsonObject c : Stores.where(b.table("cart"), "member_id", m.get("member_id").getAsString())) {
                    JsonObject goods = Stores.byId(b.table("goods"), "goods_id", c.get("goods_id").getAsString());
                    JsonObject store = Stores.byId(b.table("stores"), "store_id", goods.get("store_id").getAsString());
                    JsonObject row = c.deepCopy();
                    for (String f : new String[]{"goods_name", "goods_price", "goods_image_url", "store_id"}) {
                        row.add(f, goods.get(f));
                    }
                    row.add("store_name", store.get("store_name"));
                    row.addProperty("goods_sum", sum(goods, c.get("goods_num").getAsInt()).toPlainString());
                    list.add(row);
                }
                JsonObject datas = new JsonObject();
                datas.add("cart_list", list);
                return Backend.ok(datas);
            }
        });
        b.on("member_cart", "cart_edit_quantity", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject c = own(b, r, r.get("cart_id"));
                if (c == null) {
                    return Backend.error("购物车中没有该商品");
                }
                if (r.getInt("quantity", 0) < 1) {
                    return Backend.error("购买数量不能少于1件");
                }
                c.addProperty("goods_num", String.valueOf(r.getInt("quantity", 0)));
                return Backend.ok(c);
            }
        });
        b.on("member_favorites", "favorites_add", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                if (Stores.byId(b.table("goods"), "goods_id", r.get("goods_id")) == null) {
                    return Backend.error("商品不存在");
                }
                String memberId = m.get("member_id").getAsString();
                for (JsonObject f : Stores.where(b.table("goods_favorites"), "member_id", memberId)) {
                    if (f.get("goods_id").getAsString().equals(r.get("goods_id"))) {
                        return Backend.error("您已经收藏了该商品");
                    }
                }
                JsonObject fav = new JsonObject();
                fav.addProperty("fav_id", String.valueOf(nextId(b.table("goods_favorites"), "fav_id")));
                fav.addProperty("member_id", memberId);
                fav.addProperty("goods_id", r.get("goods_id"));
                b.table("goods_favorites").add(fav);
                return Backend.ok("收藏成功");
            }
        });
        b.on("goods", "goods_evaluate", new Backend.Handler() {
            @Override
            public String handle(final Backend.Request r) {
                List<JsonObject> rows = Stores.where(b.table("comments"), "goods_id", r.get("goods_id"));
                rows.removeIf(c -> !c.get("eva_level").getAsString().equals(r.get("eva_level")));
                return Stores.page(rows, Stores.COMMENT_PAGE, r.getInt("curpage", 1), null);
            }
        });
        b.page("/wap/tmpl/product_info.html", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject goods = Stores.byId(b.table("goods"), "goods_id", r.get("goods_id"));
                if (goods == null) {
                    return "<html><body><p>商品不存在</p></body></html>";
                }
                StringBuilder html = new StringBuilder("<html><body><h3>" + goods.get("goods_name").getAsString()
                        + "</h3><p>" + goods.get("goods_body").getAsString() + "</p>");
                for (JsonElement image : goods.getAsJsonArray("goods_image")) {
                    html.append("<img width=\"100%\" src=\"").append(image.getAsString()).append("\"/>");
                }
                return html.append("</body></html>").toString();
            }
        });
        b.on("member_buy", "buy_step2", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                JsonArray goodsList = new JsonArray();
                BigDecimal amount = BigDecimal.ZERO.setScale(2);
                String storeId = null;
                for (String cartId : r.get("cart_id").split(",")) {
                    JsonObject c = own(b, r, cartId);
                    if (c == null) {
                        return Backend.error("购物车中没有该商品");
                    }
                    JsonObject goods = Stores.byId(b.table("goods"), "goods_id", c.get("goods_id").getAsString());
                    if (storeId != null && !storeId.equals(goods.get("store_id").getAsString())) {
                        return Backend.error("每次只能结算一个店铺的商品");
                    }
                    storeId = goods.get("store_id").getAsString();
                    JsonObject line = new JsonObject();
                    for (String f : new String[]{"goods_id", "goods_name", "goods_image_url", "goods_price", "goods_num"}) {
                        line.add(f, f.equals("goods_num") ? c.get(f) : goods.get(f));
                    }
                    goodsList.add(line);
                    amount = amount.add(sum(goods, c.get("goods_num").getAsInt()));
                }
                for (String cartId : r.get("cart_id").split(",")) {
                    b.table("cart").remove(Stores.byId(b.table("cart"), "cart_id", cartId));
                }
                int id = nextId(b.table("orders"), "order_id");
                JsonObject order = new JsonObject();
                order.addProperty("order_id", String.valueOf(id));
                order.addProperty("order_sn", String.valueOf(9000000000L + id));
                order.addProperty("pay_sn", String.valueOf(7000000000L + id));
                order.addProperty("member_id", m.get("member_id").getAsString());
                order.addProperty("store_id", storeId);
                order.add("store_name", Stores.byId(b.table("stores"), "store_id", storeId).get("store_name"));
                order.addProperty("order_state", "1");
                order.addProperty("state_desc", "待付款");
                order.addProperty("goods_amount", amount.toPlainString());
                order.addProperty("order_amount", amount.toPlainString());
                order.addProperty("shipping_code", "");
                order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                order.addProperty("evaluation_state", "0");
                order.addProperty("is_complain", false);
                order.add("extend_order_goods", goodsList);
                b.table("orders").add(order);
                JsonObject group = new JsonObject();
                group.add("order_list", new JsonArray());
                group.getAsJsonArray("order_list").add(order);
                JsonObject datas = new JsonObject();
                datas.add("order_group_list", new JsonArray());
                datas.getAsJsonArray("order_group_list").add(group);
                return Backend.ok(datas);
            }
        });
    }

    /** The cart row of the requesting member with this id, or null. */
    private static JsonObject own(Backend b, Backend.Request r, String cartId) {
        JsonObject m = b.member(r);
        JsonObject c = Stores.byId(b.table("cart"), "cart_id", cartId);
        return m == null || c == null || !c.get("member_id").getAsString().equals(m.get("member_id").getAsString()) ? null : c;
    }

    private static BigDecimal sum(JsonObject goods, int num) {
        return new BigDecimal(goods.get("goods_price").getAsString()).multiply(BigDecimal.valueOf(num)).setScale(2);
    }

    private static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }
}
