/*
 * Part of the backend stand-in: virtual orders (rooms, tickets, food). buy_step3 creates an order
 * awaiting payment (order_state 2: the app's own code for that tab), amount = price x quantity;
 * payment_confirm asks the billing stand-in, which answers unpaid, and only a paid order becomes
 * usable (order_state 1) with its redeem code.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

class Bookings {
    static void register(final Backend b) {
        b.on("member_vr_buy", "buy_step3", new Backend.Handler() {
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
                JsonObject store = Stores.byId(b.table("stores"), "store_id", goods.get("store_id").getAsString());
                BigDecimal amount = new BigDecimal(goods.get("goods_price").getAsString()).multiply(BigDecimal.valueOf(quantity));
                int id = b.table("vr_orders").size() + 1;
                JsonObject order = new JsonObject();
                order.addProperty("order_id", String.valueOf(id));
                order.addProperty("order_sn", String.valueOf(8000000000L + id));
                order.addProperty("member_id", m.get("member_id").getAsString());
                order.addProperty("store_id", store.get("store_id").getAsString());
                order.addProperty("store_name", store.get("store_name").getAsString());
                for (String f : new String[]{"goods_id", "goods_name", "goods_price", "goods_image_url"}) {
                    order.add(f, goods.get(f));
                }
                order.addProperty("goods_num", String.valueOf(quantity));
                order.addProperty("order_amount", amount.setScale(2).toPlainString());
                order.addProperty("buyer_msg", r.get("buyer_msg"));
                order.addProperty("buyer_phone", r.get("buyer_phone"));
                order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                order.addProperty("order_state", "2");
                b.table("vr_orders").add(order);
                JsonObject datas = new JsonObject();
                datas.add("order_id", order.get("order_id"));
                datas.add("order_sn", order.get("order_sn"));
                datas.addProperty("order_amount", amount.doubleValue());
                datas.add("buyer_msg", order.get("buyer_msg"));
                return Backend.ok(datas);
            }
        });
        b.on("member_payment", "payment_confirm", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                JsonObject order = Stores.byId(b.table("vr_orders"), "order_id", r.get("order_id"));
                if (m == null || order == null || !order.get("member_id").getAsString().equals(m.get("member_id").getAsString())) {
                    return Backend.error("订单不存在");
                }
                if (!"2".equals(order.get("order_state").getAsString())) {
                    return Backend.error("该订单无需支付");
                }
                if (!Billing.charge(order.get("order_sn").getAsString(), order.get("order_amount").getAsDouble())) {
                    return Backend.error("支付未完成：支付服务未收到付款");
                }
                order.addProperty("order_state", "1");
                order.addProperty("vr_code", String.valueOf(100000000000L + Math.abs(order.get("order_sn").getAsString().hashCode()) % 900000000000L));
                return Backend.ok("支付成功");
            }
        });
    }
}
