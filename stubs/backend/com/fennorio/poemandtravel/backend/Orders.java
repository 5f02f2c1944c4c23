/*
 * Part of the backend stand-in: the member's orders. Virtual orders (table vr_orders, made by
 * Bookings) and goods orders (table orders) are listed by the app's own tab codes in order_state,
 * newest first, 10 a page; cancel, refund, confirm receipt, evaluate and complain move an order on
 * and refuse one that is not the member's or not in the state the step needs. Goods orders are
 * paid through the billing stand-in, which answers unpaid. Evaluations go into the comments table
 * under the order's store, complaints into the complaints table.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Orders {
    static final int ORDER_PAGE = 10;
    /** Virtual order states (the app's tab codes) as the rows show them; 0 is cancelled. */
    static final String[] VR_STATE_TEXT = {"已取消", "可使用", "待付款", "退款", "已完成"};

    /** Answers the change a step makes to an order it found in the state it needs. */
    interface Step {
        String apply(Backend.Request r, JsonObject member, JsonObject order);
    }

    static void register(final Backend b) {
        b.on("member_vr_order", "order_list_v2", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                List<JsonObject> rows = mine(b, r, "vr_orders");
                if (rows == null) {
                    return Backend.error("请登录");
                }
                for (JsonObject o : rows) {
                    o.addProperty("order_state_text", VR_STATE_TEXT[o.get("order_state").getAsInt()]);
                }
                return Stores.page(rows, ORDER_PAGE, r.getInt("curpage", 1), "order_list");
            }
        });
        step(b, "member_vr_order", "order_cancel", "vr_orders", "2", new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                order.addProperty("order_state", "0");
                return Backend.ok("订单已取消");
            }
        });
        step(b, "member_vr_order", "order_refund", "vr_orders", "1", new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                order.addProperty("order_state", "3");
                return Backend.ok("退款申请已提交，工作人员会尽快处理");
            }
        });
        step(b, "member_vr_order", "complain_order", "vr_orders", "4", complain(b));
        step(b, "member_index", "add_vr_comment", "vr_orders", "4", evaluate(b, false));

        b.on("member_order", "order_list_v2", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                List<JsonObject> rows = mine(b, r, "orders");
                if (rows == null) {
                    return Backend.error("请登录");
                }
                JsonObject paged = JsonParser.parseString(Stores.page(rows, ORDER_PAGE, r.getInt("curpage", 1), null)).getAsJsonObject();
                // orders paid together (one pay_sn) form one group
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonElement e : paged.getAsJsonArray("datas")) {
                    JsonObject o = e.getAsJsonObject();
                    o.addProperty("if_deliver", !o.get("shipping_code").getAsString().isEmpty());
                    groups.computeIfAbsent(o.get("pay_sn").getAsString(), k -> new JsonArray()).add(o);
                }
                JsonArray list = new JsonArray();
                for (JsonArray group : groups.values()) {
                    JsonObject g = new JsonObject();
                    g.add("order_list", group);
                    list.add(g);
                }
                JsonObject datas = new JsonObject();
                datas.add("order_group_list", list);
                paged.add("datas", datas);
                return paged.toString();
            }
        });
        step(b, "member_order", "order_cancel", "orders", "1", new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                return move(order, "0", "已取消", "订单已取消");
            }
        });
        step(b, "member_payment", "order_pay", "orders", "1", new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                if (!Billing.charge(order.get("order_sn").getAsString(), order.get("order_amount").getAsDouble())) {
                    return Backend.error("支付未完成：支付服务未收到付款");
                }
                return move(order, "2", "待发货", "支付成功");
            }
        });
        step(b, "member_order", "order_receive", "orders", "2", new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                if (order.get("shipping_code").getAsString().isEmpty()) {
                    return Backend.error("商家尚未发货");
                }
                return move(order, "3", "待评价", "已确认收货");
            }
        });
        step(b, "member_order", "order_refund", "orders", "5", new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                return move(order, "4", "退款中", "退款申请已提交");
            }
        });
        step(b, "member_order", "order_complain", "orders", "5", complain(b));
        step(b, "member_order", "order_evaluate", "orders", "3", evaluate(b, true));
    }

    /** The member's orders in the asked state, newest first (copies), or null without a member. */
    static List<JsonObject> mine(Backend b, Backend.Request r, String table) {
        JsonObject m = b.member(r);
        if (m == null) {
            return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Stores.where(b.table(table), "member_id", m.get("member_id").getAsString())) {
            if (o.get("order_state").getAsString().equals(r.get("order_state"))) {
                rows.add(o.deepCopy());
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("add_time").getAsLong()).reversed());
        return rows;
    }

    /** Serves act/op: finds the member's order by order_id and applies the step if it is in state. */
    static void step(final Backend b, String act, String op, final String table, final String state, final Step step) {
        b.on(act, op, new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject m = b.member(r);
                if (m == null) {
                    return Backend.error("请登录");
                }
                JsonObject order = Stores.byId(b.table(table), "order_id", r.get("order_id"));
                if (order == null || !order.get("member_id").getAsString().equals(m.get("member_id").getAsString())) {
                    return Backend.error("订单不存在");
                }
                if (!state.equals(order.get("order_state").getAsString())) {
                    return Backend.error("订单当前状态不能进行此操作");
                }
                return step.apply(r, m, order);
            }
        });
    }

    static String move(JsonObject order, String state, String desc, String answer) {
        order.addProperty("order_state", state);
        order.addProperty("state_desc", desc);
        return Backend.ok(answer);
    }

    /** Records the complaint text once per order and marks the order complained. */
    static Step complain(final Backend b) {
        return new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                if (order.has("is_complain") && order.get("is_complain").getAsBoolean()) {
                    return Backend.error("该订单已投诉");
                }
                if (r.get("content").isEmpty()) {
                    return Backend.error("请填写投诉内容");
                }
                JsonObject c = new JsonObject();
                c.add("order_id", order.get("order_id"));
                c.add("member_id", order.get("member_id"));
                c.addProperty("content", r.get("content"));
                c.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                b.table("complaints").add(c);
                order.addProperty("is_complain", true);
                return Backend.ok("投诉成功");
            }
        };
    }

    /**
     * Files the evaluation of one of the order's goods under the order's store at the asked level
     * (1 good, 2 normal, 3 bad) and marks the order evaluated; a goods order is then completed.
     */
    static Step evaluate(final Backend b, final boolean goods) {
        return new Step() {
            @Override
            public String apply(Backend.Request r, JsonObject member, JsonObject order) {
                if (order.has("evaluation_state") && "1".equals(order.get("evaluation_state").getAsString())) {
                    return Backend.error("该订单已评价");
                }
                String goodsId = r.get("goods_id");
                boolean ordered = order.has("goods_id") && goodsId.equals(order.get("goods_id").getAsString());
                for (JsonElement g : goods ? order.getAsJsonArray("extend_order_goods") : new JsonArray()) {
                    ordered |= goodsId.equals(g.getAsJsonObject().get("goods_id").getAsString());
                }
                int level = r.getInt("eva_level", 0);
                if (!ordered || level < 1 || level > 3 || r.get("content").isEmpty()) {
                    return Backend.error("请选择评价等级并填写评价内容");
                }
                int max = 0;
                for (JsonElement e : b.table("comments")) {
                    max = Math.max(max, e.getAsJsonObject().get("geval_id").getAsInt());
                }
                JsonObject c = new JsonObject();
                c.addProperty("geval_id", String.valueOf(max + 1));
                c.add("store_id", order.get("store_id"));
                c.addProperty("goods_id", goodsId);
                c.add("geval_frommembername", member.get("user_name"));
                c.addProperty("eva_level", String.valueOf(level));
                c.addProperty("geval_content", r.get("content"));
                c.addProperty("geval_addtime", String.valueOf(System.currentTimeMillis() / 1000));
                c.addProperty("geval_scores", String.valueOf(new int[]{5, 3, 1}[level - 1]));
                b.table("comments").add(c);
                order.addProperty("evaluation_state", "1");
                return goods ? move(order, "5", "已完成", "评价成功") : Backend.ok("评价成功");
            }
        };
    }
}
