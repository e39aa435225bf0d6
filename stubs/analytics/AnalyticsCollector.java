/*
 * Stands in for the analytics SDK's collector (the client-log and log hosts of
 * com.wellevia.dfga.sdk), an outside server that cannot be had. It serves beside the backend
 * stand-in on the same port, so the focuscafe.server setting points the SDK at it, and records
 * every upload decoded as the SDK sends it: a gzipped body when Content-Encoding is gzip, then
 * JSON (a list of events, {device, events} or {device, event}); an event's "data" string is its properties as
 * JSON. Config requests get the server time and no per-task settings, so the SDK keeps its own.
 */
package analytics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class AnalyticsCollector {
    /** Where the SDK uploads: business events, monitor events, rc events and rc warnings. */
    private static final String[] UPLOAD_PATHS = {"/upload/save", "/sdklog", "/rc", "/rcwarn"};
    /** The init config (server time), the client and log hosts' task configs, A/B tests. */
    private static final String[] CONFIG_PATHS = {"/upload/getConfig", "/getconfig", "/abtest/getConfig"};

    /** One recorded upload: its path and its events, each a JSON object ("k" is the event key). */
    public static final class Upload {
        public final String path;
        public final List<JsonObject> events;

        Upload(String path, List<JsonObject> events) {
            this.path = path;
            this.events = events;
        }
    }

    private final Gson gson = new Gson();
    private final List<Upload> uploads = new ArrayList<>();

    /** Serves on a server already started (the backend stand-in's). */
    public AnalyticsCollector attach(HttpServer shared) {
        for (String path : UPLOAD_PATHS) {
            shared.createContext(path, this::upload);
        }
        for (String path : CONFIG_PATHS) {
            shared.createContext(path, this::config);
        }
        return this;
    }

    /** Every upload received so far, oldest first. */
    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** Every event received so far on a path, oldest first. */
    public synchronized List<JsonObject> events(String path) {
        List<JsonObject> events = new ArrayList<>();
        for (Upload upload : uploads) {
            if (upload.path.equals(path)) {
                events.addAll(upload.events);
            }
        }
        return events;
    }

    private void upload(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, result(1, "POST only"));
            return;
        }
        List<JsonObject> events;
        try {
            events = decode(readBody(exchange));
        } catch (RuntimeException e) {
            answer(exchange, 200, result(1, "unreadable upload: " + e.getMessage()));
            return;
        }
        synchronized (this) {
            uploads.add(new Upload(path, events));
        }
        answer(exchange, 200, result(0, "ok"));
    }

    private void config(HttpExchange exchange) throws IOException {
        readBody(exchange);
        Map<String, Object> reply;
        if (exchange.getRequestURI().getPath().equals("/upload/getConfig")) {
            reply = result(0, "ok");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("serverTime", System.currentTimeMillis());
            reply.put("data", data);
        } else {
            reply = result(1, "no config for this task");
        }
        answer(exchange, 200, reply);
    }

    private String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The events of a body: a JSON list of events, {device, events}, {device, event} or one event. */
    private static List<JsonObject> decode(String body) {
        JsonElement json = JsonParser.parseString(body);
        JsonArray list;
        if (json.isJsonArray()) {
            list = json.getAsJsonArray();
        } else if (json.isJsonObject() && json.getAsJsonObject().has("events")) {
            list = json.getAsJsonObject().getAsJsonArray("events");
        } else if (json.isJsonObject() && json.getAsJsonObject().has("event")) {
            list = new JsonArray();
            list.add(json.getAsJsonObject().get("event"));
        } else {
            list = new JsonArray();
            list.add(json);
        }
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject event = element.getAsJsonObject();
            JsonElement data = event.get("data");
            if (data != null && data.isJsonPrimitive()) {
                event.add("data", JsonParser.parseString(data.getAsString()));
            }
            events.add(event);
        }
        return events;
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Result", code);
        result.put("msg", msg);
        return result;
    }

    private void answer(HttpExchange exchange, int status, Map<String, Object> reply) throws IOException {
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
