/*
 * Part of the backend stand-in: the home screen's advert list (act=index, from the table
 * "adverts") and the trips web page, listing the scenic spots of the table "stores".
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Home {
    static void register(final Backend b) {
        b.on("index", null, new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonObject advList = new JsonObject();
                advList.add("item", b.table("adverts"));
                JsonObject datas = new JsonObject();
                datas.add("adv_list", advList);
                return Backend.ok(datas);
            }
        });
        b.page("/wap/tmpl/trip/", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>游记</title></head><body><h1>精选行程</h1><ul>");
                for (JsonElement e : b.table("stores")) {
                    JsonObject s = e.getAsJsonObject();
                    String sc = s.get("sc_id").getAsString();
                    if ("3".equals(sc) || "13".equals(sc)) {
                        html.append("<li><img src=\"").append(s.get("store_label").getAsString()).append("\"><h2>")
                                .append(s.get("store_name").getAsString()).append("</h2><p>")
                                .append(s.get("store_description").getAsString()).append("</p></li>");
                    }
                }
                return html.append("</ul></body></html>").toString();
            }
        });
    }
}
