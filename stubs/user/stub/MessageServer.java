package user.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    private final ServerSocket socket;

    public MessageServer(File dataFile) throws Exception {
        messages = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "MessageServer");
        thread.setDaemon(true);
        thread.start();
        System.setProperty("host." + HOST, "http://127.0.0.1:" + socket.getLocalPort());
    }

    public void stop() throws Exception {
        System.clearProperty("host." + HOST);
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] request = in.readLine().split(" ");
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // headers are not needed
                }
                respond(client.getOutputStream(), answer(request[0], request[1]));
            } catch (Exception e) {
                // a closed socket ends the loop
            }
        }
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

    private static void respond(OutputStream out, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
