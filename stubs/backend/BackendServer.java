/*
 * Stands in for the app's backend (the Focus Cafe API server), which cannot be had.
 * A small in-memory server on 127.0.0.1 that serves the endpoints the app's repositories call,
 * with their answers wrapped as ApiResponse {code, msg, data}; code 0 is success.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for the app's backend: the HTTP side, one dispatcher and the request helpers. */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int OK = 0, LOGGED_OUT = 3000201, BAD_PARAM = 3000400, FORBIDDEN = 3000403, NOT_FOUND = 3000404;

    /** A failed call: answered as ApiResponse with this code and message. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    interface Handler { Object handle(Call c); }

    private record Route(boolean needsUser, Handler handler) {}

    private final Map<String, Route> routes = new HashMap<>();
    final State state = new State();
    private HttpServer http;
    private ExecutorService pool;

    public BackendServer() {
        UserRoutes.register(this);
        TaskRoutes.register(this);
        PlanRoutes.register(this);
        ShopRoutes.register(this);
        ImRoutes.register(this);
        GuideRoutes.register(this);
    }

    void get(String path, Handler h) { routes.put("GET " + path, new Route(true, h)); }
    void post(String path, Handler h) { routes.put("POST " + path, new Route(true, h)); }
    void open(String method, String path, Handler h) { routes.put(method + " " + path, new Route(false, h)); }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the port in use. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        ImRoutes.shareAccounts(state);
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** Base URL with a trailing slash, as a Retrofit base URL. */
    /** The running HTTP server, for other stand-ins that serve beside this one. */
    public HttpServer http() { return http; }

    /** Serves the sign-in stand-in beside this one; a ticket it issued logs in to its account's user. */
    public signin.SignInServer serve(signin.SignInServer signIn) {
        signIn.attach(http);
        state.accountOf = signIn::accountOf;
        return signIn;
    }

    public String baseUrl() { return state.baseUrl + "/"; }

    /** For tests only (no HTTP route reaches it): marks an order paid and applies what it bought. */
    public void markOrderPaid(long orderId) {
        synchronized (state) { ShopRoutes.pay(state, orderId); }
    }

    /**
     * For tests only (no HTTP route reaches it): releases a new app version; /focus/check offers it
     * to older apps, and its package is served under /files/ like an upload.
     */
    public void publishRelease(int versionCode, String versionName, String updateContent, String fileName, byte[] apk) {
        synchronized (state) {
            long id = state.id();
            state.uploads.put(id, new State.Upload(fileName, "application/vnd.android.package-archive", apk));
            com.google.gson.JsonObject version = new com.google.gson.JsonObject();
            version.addProperty("versionCode", versionCode);
            version.addProperty("versionName", versionName);
            version.addProperty("updateContent", updateContent);
            version.addProperty("downloadUrl", state.baseUrl + "/files/" + id + "/" + fileName);
            state.content.latestVersion = version;
        }
    }

    /** For tests: the feedback received (the form's fields and the user), oldest first. */
    public java.util.List<java.util.Map<String, String>> feedback() {
        synchronized (state) { return new java.util.ArrayList<>(state.feedback.values()); }
    }

    /** For tests only: the ids of the orders placed so far, oldest first. */
    public java.util.List<Long> orderIds() {
        synchronized (state) { return new java.util.ArrayList<>(state.orders.keySet()); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer();
        server.start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        while (true) {
            try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException e) { return; }
        }
    }

    // ---- dispatcher ----

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                reply(ex, 404, NOT_FOUND, "接口不存在", null);
                return;
            }
            int status = 200, code = OK;
            String msg = "success";
            Object data = null;
            try {
                Call call = new Call(ex, state);
                synchronized (state) {
                    call.user = state.userByToken(call.token());
                    if (route.needsUser && call.user == null) throw new ApiError(LOGGED_OUT, "登录已失效，请重新登录");
                    data = route.handler.handle(call);
                }
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
            } catch (RuntimeException e) {
                status = 500;
                code = 3000500;
                msg = String.valueOf(e);
            }
            reply(ex, status, code, msg, data);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        State.Upload up = null;
        synchronized (state) {
            try { up = state.uploads.get(Long.parseLong(parts[2])); } catch (RuntimeException ignored) { }
        }
        if (up == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", up.contentType());
        ex.sendResponseHeaders(200, up.bytes().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(up.bytes()); }
    }

    private static void reply(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---- one request: its parameters (query, form or multipart fields), files and user ----

    static final class Call {
        final State st;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, State.Upload> files = new LinkedHashMap<>();
        final HttpExchange ex;
        State.User user;

        Call(HttpExchange ex, State st) throws IOException {
            this.ex = ex;
            this.st = st;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type);
            }
        }

        /** The app's interceptor sends the token as a query parameter (GET) or a body field (POST). */
        String token() {
            String t = params.get("token");
            return t != null ? t : ex.getRequestHeaders().getFirst("token");
        }

        State.User user() { return user; }

        String str(String name) { return params.get(name); }

        String req(String name) {
            String v = params.get(name);
            if (v == null || v.isBlank()) throw new ApiError(BAD_PARAM, "缺少参数 " + name);
            return v;
        }

        Long optLong(String name) {
            String v = params.get(name);
            if (v == null || v.isBlank() || "null".equals(v)) return null;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                // a form built from a JSON map may carry whole numbers as "480.0"
                try {
                    double d = Double.parseDouble(v.trim());
                    if (d == Math.rint(d)) return (long) d;
                } catch (NumberFormatException ignored) { }
                throw new ApiError(BAD_PARAM, "参数错误 " + name);
            }
        }

        long lng(String name) { req(name); return optLong(name); }

        Integer optInt(String name) { Long v = optLong(name); return v == null ? null : v.intValue(); }

        int integer(String name) { return (int) lng(name); }

        int intOr(String name, int def) { Integer v = optInt(name); return v == null ? def : v; }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(k, v);
            }
        }

        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) throw new ApiError(BAD_PARAM, "multipart 缺少 boundary");
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary line
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = headerParam(head, "name"), filename = headerParam(head, "filename");
                if (filename != null) {
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                    }
                    files.put(name, new State.Upload(filename, ct, content));
                } else if (name != null) {
                    params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String headerParam(String head, String key) {
            for (String piece : head.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=\"")) return p.substring(key.length() + 2, p.indexOf('"', key.length() + 2));
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---- shared JSON helpers ----

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The list result shape {data, totalCount} of one page (pageNum from 1). */
    static Map<String, Object> page(java.util.List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 0));
        int to = Math.min(all.size(), from + Math.max(pageSize, 0));
        return obj("data", from >= to ? java.util.List.of() : all.subList(from, to), "totalCount", all.size());
    }

    static ApiError bad(String msg) { return new ApiError(BAD_PARAM, msg); }
    static ApiError notFound(String msg) { return new ApiError(NOT_FOUND, msg); }
    static ApiError forbidden(String msg) { return new ApiError(FORBIDDEN, msg); }
}
