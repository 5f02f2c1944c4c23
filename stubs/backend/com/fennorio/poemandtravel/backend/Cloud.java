/*
 * Part of the backend stand-in: AMap's cloud search server (yuntuapi.amap.com), which can't be
 * had here. The search SDK talks HTTPS only, so the backend's proxy answers CONNECT by ending TLS
 * itself with the self-signed certificate in stubs/backend/amap.p12 (for *.amap.com and the app's
 * backend address; password "amapstub"; the app's JVM trusts it through javax.net.ssl.trustStore).
 * The cloud table is made from the backend's own stores and goods: type 1 hotel (sc_id 2, 12),
 * 2 scenic spot (sc_id 3, 13), 3 goods of the other stores, each at its store's place, filtered by the search bound
 * (/datasearch/local: city, "全国" = all; /datasearch/around: center "lng,lat" and radius in m)
 * and by keywords, and paged by limit and page.
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

class Cloud {
    private static SSLContext tls;

    /** The connection after CONNECT, as the TLS server end of "*.amap.com" or the app's backend. */
    static synchronized Socket tls(Socket s, File keyStore) throws IOException {
        try {
            if (tls == null) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyStore)) {
                    ks.load(in, "amapstub".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "amapstub".toCharArray());
                tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return tls.getSocketFactory().createSocket(s, null, true);
    }

    static void register(final Backend b) {
        b.page("/datasearch/", new Backend.Handler() {
            @Override
            public String handle(Backend.Request r) {
                JsonArray all = new JsonArray();
                for (JsonElement e : b.table("stores")) {
                    JsonObject s = e.getAsJsonObject();
                    String id = s.get("store_id").getAsString();
                    String sc = s.get("sc_id").getAsString();
                    String type = Arrays.asList("2", "12").contains(sc) ? "1" : Arrays.asList("3", "13").contains(sc) ? "2" : null;
                    if (type != null) {
                        all.add(item(s, type, s.get("store_name"), s.get("store_label").getAsString(),
                                StoreLists.minPrice(b, id), Stores.where(b.table("comments"), "store_id", id).size()));
                        continue;
                    }
                    // a shop's points are its goods, in the store's place
                    for (JsonObject g : Stores.where(b.table("goods"), "store_id", id)) {
                        JsonObject o = item(s, "3", g.get("goods_name"), g.get("goods_image_url").getAsString(),
                                g.get("goods_price").getAsString(), Stores.where(b.table("comments"), "goods_id", g.get("goods_id").getAsString()).size());
                        o.add("goods_id", g.get("goods_id"));
                        all.add(o);
                    }
                }
                JsonArray found = new JsonArray();
                for (JsonElement e : all) {
                    if (within(r, e.getAsJsonObject())) {
                        found.add(e);
                    }
                }
                int limit = Math.max(1, r.getInt("limit", 20));
                int page = Math.max(1, r.getInt("page", 1));
                JsonArray datas = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                    JsonObject o = found.get(i).getAsJsonObject();
                    o.addProperty("_id", String.valueOf(i + 1));
                    datas.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", "1");
                o.addProperty("info", "OK");
                o.addProperty("infocode", "10000");
                o.addProperty("count", String.valueOf(found.size()));
                o.add("datas", datas);
                return o.toString();
            }
        });
    }

    private static JsonObject item(JsonObject store, String type, JsonElement name, String image, String minPrice, int evaluate) {
        JsonObject o = new JsonObject();
        o.add("_name", name);
        o.addProperty("_location", store.get("store_location_lng").getAsString() + "," + store.get("store_location_lat").getAsString());
        o.add("_address", store.get("store_address"));
        JsonObject img = new JsonObject();
        img.addProperty("_id", image.hashCode() & 0x7fffffff);
        img.addProperty("_preurl", image);
        img.addProperty("_url", image);
        JsonArray images = new JsonArray();
        if (!image.isEmpty()) { // a point without a picture has no image
            images.add(img);
        }
        o.add("_image", images);
        o.addProperty("type", type);
        o.add("store_id", store.get("store_id"));
        o.addProperty("minPrice", minPrice);
        o.addProperty("evaluate", String.valueOf(evaluate));
        return o;
    }

    /** Whether the item lies in the search's bound and matches its keywords. */
    private static boolean within(Backend.Request r, JsonObject item) {
        if (!item.get("_name").getAsString().contains(r.get("keywords").trim())) {
            return false;
        }
        if (r.path.endsWith("/around")) {
            String[] c = r.get("center").split(",");
            String[] p = item.get("_location").getAsString().split(",");
            double lat1 = Math.toRadians(Double.parseDouble(c[1]));
            double lat2 = Math.toRadians(Double.parseDouble(p[1]));
            double dLng = Math.toRadians(Double.parseDouble(p[0]) - Double.parseDouble(c[0]));
            double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
            return 6371000 * Math.acos(Math.min(1, cos)) <= r.getInt("radius", 3000);
        }
        String city = r.get("city");
        return city.isEmpty() || city.equals("全国") || item.get("_address").getAsString().contains(city);
    }
}
