// Stand-in for the site www.parcels.example: a loopback HTTP server answering the deals entrance
// route config (served from entrance_route_config.json, its image URLs naming this server), a plain
// PNG for each image the config names (orange selected, grey unselected, green others; half as
// bright for dark mode) and the firewall captcha (a PNG of a random 4-digit code per token, checked
// for real). start() maps the host to it through the system property "host.www.parcels.example".
package server.parcels;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import server.Loopback;

public class ParcelsSiteServer {
    public static final String HOST = "www.parcels.example";
    public static final File CONFIG = new File("stubs/server/parcels/entrance_route_config.json");
    // 3x5 pixel digits, one row of three bits per entry
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 2, 2, 2}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private final Loopback server = new Loopback(HOST);
    private final String config = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastAnswer;

    private ParcelsSiteServer() throws IOException {
        server.handle("/v5r/appres/deals/entrance_route_config.json", exchange -> send(exchange, 200,
                "application/json; charset=utf-8", config.replace("https://" + HOST + "/", server.getBaseUrl() + "/").getBytes(StandardCharsets.UTF_8)));
        server.handle("/v5r/appres/deals/img/", this::image);
        server.handle("/v5r/f/firewallcaptchahandler.ashx", this::captcha);
        server.start();
    }

    public static ParcelsSiteServer start() throws IOException {
        return new ParcelsSiteServer();
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!config.contains("\"https://" + HOST + path + "\"")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int rgb = path.contains("_unselected") ? 0x9E9E9E : path.contains("_selected") ? 0xF57C00 : 0x43A047;
        if (path.contains("_dark")) {
            rgb = rgb >> 1 & 0x7F7F7F;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < 48; y++) {
            pixels.write(0);
            for (int x = 0; x < 48; x++) {
                pixels.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        send(exchange, 200, "image/png", png(48, 48, 2, pixels.toByteArray()));
    }

    public void stop() {
        server.stop();
    }

    /** The code shown on the last captcha image handed out (what a user would read). */
    public String lastAnswer() {
        return lastAnswer;
    }

    private void captcha(HttpExchange exchange) throws IOException {
        Map<String, String> query = Loopback.query(exchange);
        String token = query.get("t");
        if ("image".equals(query.get("get")) && token != null) {
            String code = String.format("%04d", random.nextInt(10000));
            answers.put(token, code);
            lastAnswer = code;
            send(exchange, 200, "image/png", png(code));
        } else if ("validationresult".equals(query.get("get")) && token != null) {
            String expected = answers.remove(token);
            boolean ok = expected != null && expected.equalsIgnoreCase(query.get("i"));
            send(exchange, 200, "text/plain; charset=utf-8", String.valueOf(ok).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 400, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Cache-Control", "no-cache");
        Loopback.send(exchange, status, type, body);
    }

    /** A grayscale PNG with the code's digits drawn dark on light, each pixel 6x6. */
    static byte[] png(String code) throws IOException {
        int scale = 6, width = (code.length() * 4 + 1) * scale, height = 7 * scale;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            pixels.write(0);
            for (int x = 0; x < width; x++) {
                int cx = x / scale - 1, cy = y / scale - 1, digit = cx / 4, col = cx % 4;
                boolean ink = cx >= 0 && cy >= 0 && cy < 5 && digit < code.length() && col < 3
                        && (DIGITS[code.charAt(digit) - '0'][cy] >> (2 - col) & 1) == 1;
                pixels.write(ink ? 0x20 : 0xF0);
            }
        }
        return png(width, height, 0, pixels.toByteArray());
    }

    /** A PNG of the filtered rows, 8 bits a sample: colour type 0 grayscale, 2 RGB. */
    private static byte[] png(int width, int height, int colourType, byte[] rows) throws IOException {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(rows);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, (byte) colourType, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
