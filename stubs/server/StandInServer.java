// Stand-in back end for runs and tests on this machine (the real one can't be had here): the JDK's
// HTTP server on 127.0.0.1, in-memory state seeded from seed.json beside this file. Replies are
// {"status","code","msg","data"} as the app's HttpResult reads them; success is status "1".
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Status the app reads as a lapsed or unknown token (HttpResultCallback: "-10001"). */
    public static final String TOKEN_LAPSED = "-10001";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An error reply: its status and message go back as they are. */
    static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    static class Route {
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String path, boolean auth, Handler handler) {
            this.parts = path.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String[] segs, int from) {
            if (segs.length - from != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i], s = segs[from + i];
                if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), s);
                else if (!p.equalsIgnoreCase(s)) return null;
            }
            return vars;
        }
    }

    /** One request: query, form and JSON body fields merged into one object, path variables, caller. */
    class Req {
        final String path;
        final JsonObject in;
        final Map<String, String> vars;
        final HttpExchange ex;
        final byte[] raw;
        JsonObject user;

        Req(String path, JsonObject in, Map<String, String> vars, HttpExchange ex, byte[] raw) {
            this.path = path;
            this.in = in;
            this.vars = vars;
            this.ex = ex;
            this.raw = raw;
        }

        /** The first of the names given that the request carries, as a string (null if none). */
        String s(String... names) {
            for (String n : names) {
                if (vars.containsKey(n)) return vars.get(n);
                JsonElement e = in.get(n);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    // 5.0 from a double field names the same record as 5
                    if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && v.endsWith(".0")) v = v.substring(0, v.length() - 2);
                    if (!v.isEmpty()) return v;
                }
            }
            return null;
        }

        String need(String what, String... names) {
            String v = s(names);
            if (v == null) throw new Fail("-1", what + "不能为空");
            return v;
        }

        int i(int dflt, String... names) {
            String v = s(names);
            if (v == null) return dflt;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        JsonElement e(String name) {
            return in.get(name);
        }

        String userId() {
            return user == null ? null : str(user, "id");
        }

        String baseUrl() {
            return StandInServer.this.baseUrl();
        }

        StandInServer server() {
            return StandInServer.this;
        }
    }

    final JsonObject db;
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** The fhh module's back end (FhhRoutes). */
    public final FhhRoutes fhh = new FhhRoutes();
    private HttpServer http;
    private int tokenSeq;

    StandInServer(JsonObject seed) {
        this.db = seed;
        MineRoutes.register(this);
        Api.register(this);
        WorkOrderProcessRoutes.register(this);
        WorkOrderCreateRoutes.register(this);
        MessageKnowledgeRoutes.register(this);
        HomeRoutes.register(this);
    }

    /** Starts a stand-in on 127.0.0.1 at the port given (0 = a free one), with a fresh seed. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(loadSeed());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.createContext(FhhRoutes.CONTEXT, s.fhh);
        // the app's own fhh/custRoomInfo/getOwnerInfo is no call of the module's back end
        s.http.createContext("/fhh/custRoomInfo/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4, run -> {
            Thread th = new Thread(run, "stand-in-server");
            th.setDaemon(true);
            return th;
        }));
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The SMS code last sent to the phone and not used yet (null if none), for tests that type it in. */
    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** A field of a record in the state (e.g. "orders", "3", "orderStatus"), as text; null if absent. */
    public synchronized String valueOf(String collection, String id, String field) {
        return str(find(collection, "id", id), field);
    }

    /** Sets a field of a record in the state to a JSON value (e.g. "users", "5", "projectIds", "[]"), as a test's change of the data. */
    public synchronized void set(String collection, String id, String field, String json) {
        get(collection, id).add(field, JsonParser.parseString(json));
    }

    /** Runs on its own: optional port argument (default 8089); prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer s = start(port);
        System.out.println("Stand-in server at " + s.baseUrl());
    }

    /** seed.json from the class path (server/seed.json), else from stubs/server/ under the working folder. */
    static JsonObject loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            String prop = System.getProperty("standin.seed");
            File f = prop != null ? new File(prop) : new File("stubs/server/seed.json");
            if (!f.isFile()) throw new IOException("seed.json not found on the class path nor at " + f);
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    void on(String path, boolean auth, Handler h) {
        routes.add(new Route(path, auth, h));
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String[] segs = trimSlashes(URLDecoder.decode(path, "UTF-8")).split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = segs[i].trim();
            // A base URL with a path prefix (".../api/") still reaches the routes: leading segments drop.
            // Pages under h5/ are never API calls.
            int h5 = Arrays.asList(segs).indexOf("h5");
            for (int from = 0; from < (h5 < 0 ? segs.length : h5); from++) {
                for (Route rt : routes) {
                    Map<String, String> vars = rt.match(segs, from);
                    if (vars != null) {
                        answer(ex, rt, new Req(path, input(ex, body), vars, ex, body));
                        return;
                    }
                }
            }
            boolean isFile = segs.length >= 2 && segs[segs.length - 2].equals("files");
            byte[] file = null;
            String fileType = null;
            if (isFile) {
                synchronized (this) {
                    file = files.get(segs[segs.length - 1]);
                    fileType = fileTypes.get(segs[segs.length - 1]);
                }
            }
            if (file != null) {
                send(ex, 200, fileType, file);
            } else if (isFile) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "text/html; charset=utf-8", page(path, input(ex, body)).getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, result("-404", "no such endpoint: " + path, JsonNull.INSTANCE));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, result("-500", String.valueOf(e), JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Route rt, Req r) throws IOException {
        JsonObject reply;
        synchronized (this) {
            try {
                if (rt.auth) {
                    String tok = token(r);
                    // no token at all: refused, but not as a lapsed login (which makes the app log out)
                    if (tok == null) throw new Fail("-1", "未登录：请求缺少token");
                    String uid = tokens.get(tok);
                    r.user = uid == null ? null : find("users", "id", uid);
                    if (r.user == null) throw new Fail(TOKEN_LAPSED, "登录已失效，请重新登录");
                }
                JsonElement data = rt.handler.handle(r);
                reply = data instanceof JsonObject && ((JsonObject) data).has("__result")
                        ? ((JsonObject) data).getAsJsonObject("__result")
                        : result("1", "成功", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                reply = result(f.status, f.getMessage(), JsonNull.INSTANCE);
            }
        }
        sendJson(ex, reply);
    }

    /** The token: body or query field "token", else header "token", else "Authorization" (Bearer). */
    private String token(Req r) {
        String t = r.s("token");
        if (t == null) t = r.ex.getRequestHeaders().getFirst("token");
        if (t == null) {
            t = r.ex.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
        }
        return t;
    }

    private JsonObject input(HttpExchange ex, byte[] body) throws IOException {
        JsonObject in = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, in);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) return in;
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(this, type, body, in);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), in);
        } else {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) in.add(en.getKey(), en.getValue());
                } else if (e.isJsonArray()) {
                    in.add("__list", e);
                }
            } catch (RuntimeException notJson) {
                // a raw body stays in Req.raw only
            }
        }
        return in;
    }

    private static void form(String q, JsonObject in) throws IOException {
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
            in.addProperty(k, v);
        }
    }

    static JsonObject result(String status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data);
        return o;
    }

    /** A handler's reply with another status than success but still with data. */
    static JsonObject withStatus(String status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("__result", result(status, msg, data));
        return o;
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** A plain page for the H5 paths the app opens; a knowledge item's page (knowPath) and a notice's (noticePath) show the item. */
    private synchronized String page(String path, JsonObject query) {
        String title = path, text = "Stand-in page.";
        JsonObject k = path.endsWith("knowledge/detail.html") ? find("knowledge", "id", str(query, "id"))
                : path.endsWith("notice/detail.html") ? find("notices", "id", str(query, "id")) : null;
        if (k != null) {
            title = str(k, "title");
            text = str(k, "message");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static String trimSlashes(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    // ---- store ----

    JsonArray all(String coll) {
        JsonArray a = db.getAsJsonArray(coll);
        if (a == null) {
            a = new JsonArray();
            db.add(coll, a);
        }
        return a;
    }

    List<JsonObject> list(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(coll)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String coll, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : all(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    JsonObject get(String coll, String id) {
        JsonObject o = find(coll, "id", id);
        if (o == null) throw new Fail("-1", "记录不存在: " + id);
        return o;
    }

    List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.equals(str(o, field))) out.add(o);
        }
        return out;
    }

    JsonObject insert(String coll, JsonObject o) {
        int max = 0;
        for (JsonElement e : all(coll)) {
            try {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        o.addProperty("id", max + 1);
        all(coll).add(o);
        return o;
    }

    String newToken(String userId) {
        String t = "tk" + userId + "x" + (++tokenSeq) + "x" + Long.toHexString(System.nanoTime());
        tokens.values().remove(userId);
        tokens.put(t, userId);
        return t;
    }

    String saveFile(String name, String type, byte[] bytes) {
        String ext = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String key = "f" + (files.size() + 1) + ext;
        files.put(key, bytes);
        fileTypes.put(key, type == null ? "application/octet-stream" : type);
        return baseUrl() + "files/" + key;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static JsonPrimitive primitive(Object v) {
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }
}
