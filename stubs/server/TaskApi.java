/*
 * Part of the replacement server (not the real service): the enlarge task API at bigjpg.com. A task is submitted with the
 * key the app's API gave and conf {style, noise, x2, input}; the first query starts the work ("process"), later ones give
 * "success" with the enlarged picture's address, or "error" for a picture that can't be read; "again" resets a failed task.
 * An unknown task is answered with an empty object.
 */
package server;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class TaskApi {
    private static final Map<String, Map<String, Object>> tasks = new HashMap<>();

    private TaskApi() {
    }

    static synchronized void handle(Exchange ex) throws IOException {
        String tid = ex.path.startsWith("/api/task/") ? ex.path.substring("/api/task/".length()) : null;
        if (tid == null) {
            ex.send(404, "text/plain", new byte[0]);
        } else if (tid.isEmpty()) {
            ex.json(submit(ex));
        } else if (ex.exchange.getRequestMethod().equals("GET")) {
            ex.json(tasks.containsKey(tid) ? Map.of(tid, query(tid)) : Map.of());
        } else {
            Map<String, Object> task = tasks.get(tid);
            boolean failed = task != null && "error".equals(task.get("status"));
            if (failed) task.put("status", "new");
            ex.json(Map.of("status", failed ? "ok" : "not_failed"));
        }
    }

    private static Map<String, Object> submit(Exchange ex) {
        if (!AppApi.isAppKey(ex.header("X-API-KEY"))) return Map.of("status", "key_error");
        Map<String, Object> conf;
        try {
            conf = Exchange.GSON.fromJson(ex.field("conf"), Map.class);
        } catch (RuntimeException e) {
            conf = null;
        }
        if (conf == null || !(conf.get("x2") instanceof Number) || !(conf.get("input") instanceof String)) {
            return Map.of("status", "param_error");
        }
        int x2 = ((Number) conf.get("x2")).intValue();
        if (x2 < 1 || x2 > 4) return Map.of("status", "param_error");
        String tid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("status", "new");
        task.put("x2", x2);
        task.put("input", conf.get("input"));
        tasks.put(tid, task);
        return Map.of("tid", tid, "minute", 1);
    }

    private static Map<String, Object> query(String tid) {
        Map<String, Object> task = tasks.get(tid);
        if ("new".equals(task.get("status"))) {
            byte[] out = Images.enlarge(FileHost.get((String) task.get("input")), 1 << (Integer) task.get("x2"));
            task.put("result", out == null ? "" : FileHost.put("task/" + tid + "." + Images.extension(out), out));
            task.put("status", "process");
            return Map.of("status", "process", "url", "");
        }
        if ("process".equals(task.get("status"))) {
            task.put("status", "".equals(task.get("result")) ? "error" : "success");
        }
        return Map.of("status", task.get("status"), "url", "success".equals(task.get("status")) ? task.get("result") : "");
    }
}
