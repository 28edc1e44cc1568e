package belmevo.app.backend.common.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Setting that maps a host named by the code to another base ("http://127.0.0.1:8080"), e.g. a
 * loopback replacement server. Read from the system property "belmevo.hosts" as
 * "host=base,host=base" and from put().
 */
public final class HostSettings {
    private static final Map<String, String> hosts = new HashMap<>();

    private HostSettings() {}

    public static synchronized void put(String host, String base) {
        hosts.put(host, base);
    }

    public static synchronized String rewrite(String url) {
        if (url == null) return null;
        String property = System.getProperty("belmevo.hosts");
        Map<String, String> all = new HashMap<>(hosts);
        if (property != null) {
            for (String entry : property.split(",")) {
                String[] kv = entry.split("=", 2);
                if (kv.length == 2) all.putIfAbsent(kv[0].trim(), kv[1].trim());
            }
        }
        for (Map.Entry<String, String> e : all.entrySet()) {
            for (String scheme : new String[]{"https://", "http://"}) {
                String prefix = scheme + e.getKey();
                if (url.startsWith(prefix) && (url.length() == prefix.length() || "/?:".indexOf(url.charAt(prefix.length())) >= 0)) {
                    return e.getValue() + url.substring(prefix.length());
                }
            }
        }
        return url;
    }
}
