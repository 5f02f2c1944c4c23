/*
 * Part of the backend stand-in: the store lists (act=shop) of the hotel and scenic-spot screens.
 * Stores are filtered by sc_id (a comma list), sorted by key (store_credit, store_sales) and
 * order (desc, asc), and paged by page (page size) and curpage, with hasmore and page_total.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class StoreLists {
    static void register(final Backend b) {
        b.on("shop", null, new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                List<String> scIds = Arrays.asList(r.get("sc_id").split(","));
                List<JsonObject> stores = new ArrayList<>();
                for (JsonElement e : b.table("stores")) {
                    if (r.get("sc_id").isEmpty() || scIds.contains(e.getAsJsonObject().get("sc_id").getAsString())) {
                        stores.add(e.getAsJsonObject());
                    }
                }
                final String key = r.get("key");
                if (key.equals("store_credit") || key.equals("store_sales")) {
                    Comparator<JsonObject> byKey = Comparator.comparingDouble(s -> s.get(key).getAsDouble());
                    stores.sort(r.get("order").equals("asc") ? byKey : byKey.reversed());
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : stores) {
                    String id = s.get("store_id").getAsString();
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"store_id", "store_name", "store_address", "store_label"}) {
                        row.add(field, s.get(field));
                    }
                    row.add("store_star", s.get("store_credit"));
                    row.addProperty("eval_num", Stores.where(b.table("comments"), "store_id", id).size());
                    row.addProperty("min_price", minPrice(b, id));
                    rows.add(row);
                }
                return Stores.page(rows, r.getInt("page", 10), Math.max(1, r.getInt("curpage", 1)), "store_list");
            }
        });
    }

    /** The lowest goods_price among the store's goods, as written there; "" when it sells none. */
    static String minPrice(Backend b, String storeId) {
        String min = "";
        for (JsonObject g : Stores.where(b.table("goods"), "store_id", storeId)) {
            if (min.isEmpty() || g.get("goods_price").getAsDouble() < Double.parseDouble(min)) {
                min = g.get("goods_price").getAsString();
            }
        }
        return min;
    }
}
