/*
 * Stand-in for the app's backend server (and, for the maps, AMap's cloud server), which can't be
 * had here. It listens on 127.0.0.1 as a proxy: the app's JVM gets http(s).proxyHost/Port
 * pointing here, so every request to the app's fixed address arrives here. The app talks HTTPS:
 * the proxy answers CONNECT by ending TLS itself with the self-signed certificate in
 * stubs/backend/amap.p12 (for 203.0.113.10 and *.amap.com), and serves the app's API over TLS
 * only. Images are served either way. State is kept in memory, seeded from stubs/backend/seed/*.json.
 * Each area (Accounts, ...) registers its act/op handlers in register().
 */
package com.fennorio.poemandtravel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Backend {
    /** One request: its path, and the query and form parameters together. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int defValue) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    public interface Handler {
        String handle(Request request);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();
    private final File seedDir;
    private ServerSocket server;
    /** The state, one JSON object per seed file name (members, sms_outbox, ...). */
    public final Map<String, JsonElement> db = new LinkedHashMap<>();

    public Backend(File seedDir) {
        this.seedDir = seedDir;
        Accounts.register(this);
        Stores.register(this);
        Bookings.register(this);
        Members.register(this);
        Home.register(this);
        Orders.register(this);
        Cart.register(this);
        StoreLists.register(this);
        Cloud.register(this);
        reset();
    }

    /** Serves act (and op, when given) with a handler answering JSON. */
    public void on(String act, String op, Handler handler) {
        handlers.put(op == null ? act : act + "/" + op, handler);
    }

    /** Serves an HTML page under the given path prefix. */
    public void page(String prefix, Handler handler) {
        pages.put(prefix, handler);
    }

    /** Puts the state back to the seed data. */
    public synchronized void reset() {
        db.clear();
        File[] files = seedDir.listFiles();
        if (files == null) {
            throw new IllegalStateException("no seed data in " + seedDir.getAbsolutePath());
        }
        for (File f : files) {
            if (f.getName().endsWith(".json")) {
                try {
                    String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    db.put(f.getName().replace(".json", ""), JsonParser.parseString(text));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public JsonArray table(String name) {
        JsonElement t = db.get(name);
        if (t == null) {
            t = new JsonArray();
            db.put(name, t);
        }
        return t.getAsJsonArray();
    }

    public int start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket socket = server.accept();
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket, false);
                            }
                        }, "backend-conn");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "backend-accept");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve(Socket socket, boolean secure) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            Map<String, String> headers = new HashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            if (parts[0].equals("CONNECT")) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                serve(Cloud.tls(s, new File(seedDir.getParentFile(), "amap.p12")), true);
                return;
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            respond(s.getOutputStream(), parts[0], parts[1], new String(body, StandardCharsets.UTF_8), secure);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void respond(OutputStream out, String method, String target, String body, boolean secure) throws IOException {
        URI uri = URI.create(target);
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        parseForm(body, params);
        Request request = new Request(method, path, params);
        String lower = path.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            write(out, 200, "image/png", placeholderPng(path));
            return;
        }
        for (Map.Entry<String, Handler> e : pages.entrySet()) {
            if (path.startsWith(e.getKey())) {
                write(out, 200, "text/html; charset=utf-8", e.getValue().handle(request).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Handler handler = handlers.get(request.get("act") + "/" + request.get("op"));
        if (handler == null) {
            handler = handlers.get(request.get("act"));
        }
        if (handler == null || !secure) {
            write(out, 404, "application/json; charset=utf-8", error("not found").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json;
        synchronized (this) {
            json = handler.handle(request);
        }
        write(out, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(OutputStream out, int status, String type, byte[] data) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: " + type + "\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.flush();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                buf.write(c);
            }
        }
        return c == -1 && buf.size() == 0 ? null : buf.toString("ISO-8859-1");
    }

    /* ---------- answers in the app's envelope ---------- */

    public static String ok(JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("datas", datas);
        return o.toString();
    }

    public static String ok(String datas) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("datas", datas);
        return o.toString();
    }

    public static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        JsonObject datas = new JsonObject();
        datas.addProperty("error", message);
        o.add("datas", datas);
        return o.toString();
    }

    /** The member a session key belongs to, or null. */
    public JsonObject member(Request request) {
        String key = request.get("key");
        if (key.isEmpty()) {
            return null;
        }
        for (JsonElement e : table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("keys") && m.getAsJsonArray("keys").contains(new com.google.gson.JsonPrimitive(key))) {
                return m;
            }
        }
        return null;
    }

    public static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A small one-colour square PNG, its colour taken from the path. */
    static byte[] placeholderPng(String path) throws IOException {
        int size = 64;
        int rgb = path.hashCode() & 0xFFFFFF | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        ihdr.write(new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }
}
