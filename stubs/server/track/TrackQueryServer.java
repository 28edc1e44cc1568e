// Stand-in for the track query service: a loopback HTTP server answering track queries from
// track_data.json (numbers with their carriers, state and events; some with a special event, a
// carrier tag or additional info). start() maps the service host to it through the system
// property "host.www.tracker.example".
package server.track;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import server.Loopback;

public class TrackQueryServer {
    public static final String HOST = "www.tracker.example";
    public static final File DATA = new File("stubs/server/track/track_data.json");

    private final Loopback server = new Loopback(HOST);
    private final Map<String, JsonObject> numbers = new HashMap<>();

    private TrackQueryServer(File data) throws IOException {
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
            numbers.put(e.getAsJsonObject().get("trackNo").getAsString(), e.getAsJsonObject());
        }
        server.handle("/v5r/track/query", exchange -> {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            Loopback.send(exchange, 200, "application/json; charset=utf-8", answer(request).toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** Starts on a free loopback port and maps the service host to it. */
    public static TrackQueryServer start() throws IOException {
        return new TrackQueryServer(DATA);
    }

    public void stop() {
        server.stop();
    }

    JsonObject answer(JsonObject request) {
        JsonArray items = new JsonArray();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        for (JsonElement e : request.getAsJsonArray("items")) {
            JsonObject asked = e.getAsJsonObject();
            String trackNo = asked.get("trackNo").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("trackNo", trackNo);
            JsonObject known = numbers.get(trackNo);
            if (known != null) {
                JsonObject info = trackInfo(known, asked, now);
                item.add("trackInfo", info);
                // candidate carriers, until the user picks one
                if (known.has("specialEvent") && !info.get("firstCarrierUser").getAsBoolean()) item.add("specialEvent", known.get("specialEvent"));
            }
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 1);
        answer.add("items", items);
        return answer;
    }

    private static JsonObject trackInfo(JsonObject known, JsonObject asked, String now) {
        JsonObject info = new JsonObject();
        boolean userFirst = asked.has("firstCarrierUser") && asked.get("firstCarrierUser").getAsBoolean();
        int firstCarrier = userFirst ? asked.get("firstCarrier").getAsInt() : known.get("firstCarrier").getAsInt();
        boolean userSecond = asked.has("secondCarrierUser") && asked.get("secondCarrierUser").getAsBoolean();
        int secondCarrier = userSecond ? asked.get("secondCarrier").getAsInt() : known.get("secondCarrier").getAsInt();
        info.addProperty("firstCarrier", firstCarrier);
        info.addProperty("secondCarrier", secondCarrier);
        info.addProperty("firstCarrierUser", userFirst);
        info.addProperty("secondCarrierUser", userSecond);
        int state = known.get("packageState").getAsInt();
        // a carrier's tracking state has its own scale: from 20 on it is ten above the package state
        int carrierState = state >= 20 ? state + 10 : state;
        info.addProperty("packageState", state);
        info.addProperty("firstPackageState", carrierState);
        info.addProperty("secondPackageState", secondCarrier == 0 ? 0 : carrierState);
        info.addProperty("originCountry", known.get("originCountry").getAsInt());
        info.addProperty("destinationCountry", known.get("destinationCountry").getAsInt());
        info.addProperty("updateTime", now);
        info.addProperty("syncTime", now);
        JsonArray events = new JsonArray();
        JsonArray knownEvents = known.getAsJsonArray("events");
        for (int i = knownEvents.size() - 1; i >= 0; i--) events.add(knownEvents.get(i));
        info.add("localEvents", events);
        info.add("latestEvents", events);
        if (known.has("carrierTagInfo")) info.add("carrierTagInfo", known.get("carrierTagInfo"));
        if (known.has("additionalInfo")) info.add("additionalInfo", known.get("additionalInfo"));
        if (events.size() > 0) {
            JsonObject latest = events.get(0).getAsJsonObject();
            info.add("latestEvent", latest);
            info.addProperty("latestEventHash", (latest.get("time").getAsString() + latest.get("content").getAsString()).hashCode());
            info.addProperty("eventTime", latest.get("time").getAsString());
        }
        return info;
    }
}
