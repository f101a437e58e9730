/*
 * Part of the replacement server (not the real service): the ad server at service.example (api/union answers per slot or
 * switch id from union.json beside this file; clicks recorded) and the pay pages, a billing stand-in that answers unpaid.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UnionApi {
    private static final Map<String, Object> NO_AD = Map.of("status", 1, "name", "");
    private static final Map<String, Object> answers = new ConcurrentHashMap<>(Exchange.load("union.json"));
    /** Ads reported as shown: oid and zt (1 GDT, 2 CSJ, 3 HMS). */
    public static final List<String> shown = new ArrayList<>();
    private static volatile boolean paid;

    private UnionApi() {
    }

    /** The answer given for a slot or switch id from now on. */
    public static void answer(String gid, Map<String, Object> answer) {
        answers.put(gid, answer);
    }

    /** Whether the pay pages report a payment; unpaid unless a test sets it. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    static void handle(Exchange ex) throws IOException {
        if (ex.path.equals("/api/union/")) {
            ex.json(answers.getOrDefault(ex.field("gid"), NO_AD));
        } else if (ex.path.equals("/api/union/onclick/")) {
            synchronized (shown) {
                shown.add(ex.field("oid") + ":" + ex.field("zt"));
            }
            ex.json(AppApi.ok("ok"));
        } else if (ex.path.startsWith("/api/app/user/group/pay/")) {
            if (paid) AppApi.applyPlan(ex.field("uid"), ex.field("gid"));
            String page = "<html><body><h3>" + (paid ? "支付成功" : "支付未完成") + "</h3></body></html>";
            ex.send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            ex.send(404, "text/plain", new byte[0]);
        }
    }
}
