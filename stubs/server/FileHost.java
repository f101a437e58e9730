/*
 * Part of the replacement server (not the real service): Qiniu's zone query and form upload (uc.qbox.me, up*.qiniup.com,
 * upload*.qiniup.com) and the image hosts that serve what was uploaded or made (img.imageapp.example and the others).
 */
package server;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileHost {
    private static final String BUCKET = "bigimg";
    private static final String HOST = "https://img.imageapp.example/";
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private FileHost() {
    }

    static void handle(Exchange ex) throws IOException {
        if (ex.host.equals("uc.qbox.me") && ex.path.equals("/v2/query")) {
            Map<String, Object> hosts = Map.of("main", List.of("upload.qiniup.com"));
            Map<String, Object> src = Map.of("main", List.of("up.qiniup.com"));
            ex.json(Map.of("ttl", 86400, "up", Map.of("acc", hosts, "src", src, "old_acc", hosts, "old_src", src)));
        } else if (ex.host.endsWith("qiniup.com") && ex.exchange.getRequestMethod().equals("POST")) {
            upload(ex);
        } else {
            byte[] data = files.get(ex.path.substring(1));
            if (data == null) {
                ex.send(404, "text/plain", new byte[0]);
            } else {
                ex.send(200, "image/" + Images.extension(data), data);
            }
        }
    }

    /** A token of three colon-separated parts whose last is the put policy (scope and deadline), as Qiniu's SDK reads it. */
    static String uploadToken() {
        String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return "replacement:" + AppApi.md5(policy) + ":" + encoded;
    }

    private static void upload(Exchange ex) throws IOException {
        String[] token = ex.field("token").split(":");
        byte[] file = ex.files.get("file");
        long deadline = 0;
        if (token.length == 3) {
            String policy = new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8);
            deadline = Long.parseLong(policy.replaceAll(".*\"deadline\":(\\d+).*", "$1"));
        }
        if (deadline * 1000 < System.currentTimeMillis() || file == null) {
            ex.exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
            ex.send(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = ex.field("key");
        files.put(key, file);
        ex.json(Map.of("key", key, "hash", AppApi.md5(new String(file, StandardCharsets.ISO_8859_1))));
    }

    /** Stores data under a key and gives its address on the image host. */
    static String put(String key, byte[] data) {
        files.put(key, data);
        return HOST + key;
    }

    /** What an address of any image host serves, or null. */
    static byte[] get(String url) {
        try {
            String path = URI.create(url).getPath();
            return path == null ? null : files.get(path.substring(1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
