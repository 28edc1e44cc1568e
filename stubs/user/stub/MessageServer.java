/*
 * The constructor reads the data file once and starts the Loopback; answer is synchronized on the
 * instance, so read-all marks stay in memory only and are never written back to the file, and the
 * unread count covers every message rather than just the requested page.
 */
package user.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Loopback;

/**
 * Loopback replacement for the message list's server: serves the messages of a JSON data file,
 * GET /messages?page=N (10 a page, newest first as in the file) and POST /messages/read-all.
 * Starting it maps the host to it through the system property "host.api.tracker.example".
 */
public class MessageServer {
    public static final String HOST = "api.tracker.example";
    public static final File DATA = new File("stubs/user/stub/messages.json");
    private static final int PAGE_SIZE = 10;

    private final JSONArray messages;
    private final Loopback server = new Loopback(HOST);

    public MessageServer(File dataFile) throws Exception {
        messages = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server.handle("/", exchange -> {
            try {
                String body = answer(exchange.getRequestMethod(), exchange.getRequestURI().toString());
                Loopback.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop();
    }

    private synchronized String answer(String method, String path) throws Exception {
        if (method.equals("POST") && path.startsWith("/messages/read-all")) {
            for (int i = 0; i < messages.length(); i++) {
                messages.getJSONObject(i).put("read", true);
            }
            return "{\"unread\":0}";
        }
        int page = 1;
        int q = path.indexOf("page=");
        if (q >= 0) {
            page = Integer.parseInt(path.substring(q + 5).split("&")[0]);
        }
        JSONArray list = new JSONArray();
        int unread = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (!message.getBoolean("read")) {
                unread++;
            }
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                list.put(message);
            }
        }
        return new JSONObject().put("messages", list).put("unread", unread).toString();
    }
}
