package server.deals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Loopback;

/**
 * Stand-in for the deals API (deals.tracking.example/dealsapi) and the partner-shop config file
 * (www.tracking.example): a loopback HTTP server answering gethotsearch, GetSearchPrompt and get
 * by searching the small catalogue in stubs/data/deals_catalogue.json. A cached answer (cacheType 2)
 * leaves out the items marked "uncached"; a fresh one (cacheType 3) has them all.
 */
public class DealsApiServer {
    public static final String DEALS_HOST = "deals.tracking.example";
    public static final String CONFIG_HOST = "www.tracking.example";

    private final Loopback server;
    private final JsonObject catalogue;

    private DealsApiServer(File data) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = new Loopback(DEALS_HOST, CONFIG_HOST);
        server.handle("/dealsapi/gethotsearch", ex -> answer(ex, hotSearch(Loopback.query(ex))));
        server.handle("/dealsapi/GetSearchPrompt", ex -> answer(ex, prompts(Loopback.query(ex))));
        server.handle("/dealsapi/get", ex -> answer(ex, deals(ex)));
        server.handle("/v5r/appres/android/litb_config.json", ex -> send(ex, catalogue.get("litbConfig").toString()));
        server.start();
    }

    /** Starts on a free loopback port and maps both hosts to it (the setting "host.<host>"). */
    public static DealsApiServer startAndMap() throws IOException {
        return new DealsApiServer(new File("stubs/data/deals_catalogue.json"));
    }

    public String getBaseUrl() {
        return server.getBaseUrl();
    }

    public void stop() {
        server.stop();
    }

    private JsonObject hotSearch(Map<String, String> q) {
        JsonArray words = catalogue.getAsJsonArray("hotWords");
        int count = parse(q.get("pageCount"), 5);
        int page = parse(q.get("pageNum"), 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(words.size(), page * count); i++) data.add(words.get(i));
        return ok(data);
    }

    private JsonObject prompts(Map<String, String> q) {
        String text = lower(q.get("SearchText"));
        int count = parse(q.get("pageCount"), 10);
        Set<String> titles = new LinkedHashSet<>();
        for (String kind : new String[]{"links", "products"}) {
            for (JsonElement e : catalogue.getAsJsonArray(kind)) {
                String title = e.getAsJsonObject().get("title").getAsString();
                if (lower(title).contains(text) && titles.size() < count) titles.add(title);
            }
        }
        JsonArray data = new JsonArray();
        for (String t : titles) {
            JsonObject o = new JsonObject();
            o.addProperty("pt", t);
            data.add(o);
        }
        return ok(data);
    }

    private JsonObject deals(HttpExchange ex) throws IOException {
        Map<String, String> q = Loopback.query(ex);
        String queryText;
        List<Integer> positions = new ArrayList<>();
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : new String[]{"pageNum", "pageSize", "routing", "cacheType"}) q.put(k, body.get(k).getAsString());
            queryText = body.getAsJsonObject("Q").get("C_T").getAsString();
            if (body.has("positions")) for (JsonElement p : body.getAsJsonArray("positions")) positions.add(p.getAsInt());
        } else {
            queryText = q.get("Q.C_T");
            String p = q.get("positions");
            if (p != null) for (String s : p.replaceAll("[\\[\\] ]", "").split(",")) positions.add(Integer.parseInt(s));
        }
        String text = lower(URLDecoder.decode(queryText == null ? "" : queryText, "UTF-8"));
        String kind = "V1_PROSEARCH".equals(q.get("routing")) ? "products" : "V1_LINKSEARCH".equals(q.get("routing")) ? "links" : null;
        if (kind == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "unknown routing");
            return error;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(kind)) {
            JsonObject item = e.getAsJsonObject();
            if (lower(item.get("title").getAsString()).contains(text)) found.add(item);
        }
        int size = parse(q.get("pageSize"), 20);
        int page = parse(q.get("pageNum"), 1);
        JsonArray data = new JsonArray();
        for (int i = 0; i < size && (page - 1) * size + i < found.size(); i++) {
            if (!positions.isEmpty() && !positions.contains(i)) continue;
            JsonObject message = new JsonObject();
            message.addProperty("t", 0);
            message.addProperty("p", i);
            JsonObject entry = found.get((page - 1) * size + i);
            boolean cached = "2".equals(q.get("cacheType"));
            message.add("m", cached && entry.has("uncached") ? null : entry.get("item"));
            message.addProperty("lt", entry.get("item").getAsJsonObject().get("lt").getAsString());
            data.add(message);
        }
        return ok(data);
    }

    private static JsonObject ok(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.add("data", data);
        return o;
    }

    private static void answer(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, new Gson().toJson(body));
    }

    private static void send(HttpExchange ex, String body) throws IOException {
        Loopback.send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
