/*
 * Part of the replacement server (not the real service): the app's own API at app.example. Accounts with passwords and
 * tokens (a token is "uid:md5('token'+uid)", as util.TokenUtil makes it), device accounts, agreement texts, feedback,
 * comments, VIP groups and prices, daily use counts, the enlarge key and the offline (manual) requirements.
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, Object> DATA = Exchange.load("data.json");
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, String> appKeys = new HashMap<>();
    private static final Map<String, Integer> uses = new HashMap<>();
    private static final List<Map<String, Object>> requirements = new ArrayList<>();
    /** Feedback and comments as received. */
    public static final List<Map<String, String>> feedback = new ArrayList<>();
    public static final List<Map<String, String>> comments = new ArrayList<>();
    private static int nextUid = 10001;

    private AppApi() {
    }

    static final class User {
        String uid, username, password, shebei, name = "", userpic = "", tel = "", gid = "1", endtime = "";
        int sex;
    }

    static synchronized void handle(Exchange ex) throws IOException {
        User me = identify(ex);
        switch (ex.path) {
            case "/api/app/user/":
                user(ex, me);
                break;
            case "/api/app/user/qiandao/list/":
                ex.json(signList(me));
                break;
            case "/api/app/user/qiandao/":
                if (me != null) count(me.uid, "sign");
                ex.json(ok("签到成功"));
                break;
            case "/api/app/user/group/":
                Map<String, Object> groups = new LinkedHashMap<>((Map<String, Object>) DATA.get("vip"));
                groups.put("status", 0);
                groups.put("results", DATA.get("groups"));
                ex.json(groups);
                break;
            case "/api/app/user/group/info.php":
                ex.json(groupInfo(ex.field("gid").isEmpty() && me != null ? me.gid : ex.field("gid")));
                break;
            case "/api/app/user/group/caozuo.php":
                ex.json(remaining(me, ex.field("bianhao")));
                break;
            case "/api/app/user/shop/":
                ex.json(results(DATA.get("prices")));
                break;
            case "/api/app/user/haoping/":
                comments.add(Map.of("bao", ex.field("bao"), "tuji", ex.field("tuji"), "context", ex.field("context"), "qudao", ex.field("qudao")));
                ex.json(ok("提交成功"));
                break;
            case "/api/app/user/haoping/img/":
                ex.json(uploadBase64(ex.field("context")));
                break;
            case "/api/app/xieyi/":
                ex.json(results(DATA.get("xieyi")));
                break;
            case "/api/app/beian/":
                ex.json(Map.of("status", 0, "beianhao", DATA.get("beianhao")));
                break;
            case "/api/app/tousu/":
                feedback.add(Map.of("tel", ex.field("tel"), "context", ex.field("context"), "appname", ex.field("appname"),
                        "appvison", ex.field("appvison"), "appqudao", ex.field("appqudao")));
                ex.json(ok("提交成功"));
                break;
            case "/api/file/img/":
                ex.json(ok(ex.field("pic")));
                break;
            case "/api/file/qianniu/":
                ex.json(Map.of("token", FileHost.uploadToken()));
                break;
            case "/api/app/api/fangda/":
                ex.json(Map.of("appkey", me == null ? "" : appKey(me)));
                break;
            case "/api/app/api/fangda/update/":
                String owner = appKeys.get(ex.field("appkey"));
                if (owner != null) count(owner, "A");
                ex.json(owner == null ? fail("appkey 无效") : ok("ok"));
                break;
            case "/api/app/fangda/":
                ex.json(require(ex, me));
                break;
            case "/api/app/fangda/list/":
                ex.json(me == null ? fail("请先登录") : results(requirementsOf(me)));
                break;
            case "/api/app/fangda/caozuo.php":
                boolean removed = me != null && requirements.removeIf(r -> r.get("tid").equals(ex.field("tid")) && r.get("uid").equals(me.uid));
                ex.json(removed ? ok("删除成功") : fail("记录不存在"));
                break;
            default:
                ex.send(404, "text/plain", new byte[0]);
        }
    }

    private static void user(Exchange ex, User me) throws IOException {
        String username = ex.field("username");
        switch (ex.field("action")) {
            case "login":
                User u = byName(username);
                ex.json(u != null && u.password.equals(ex.field("password")) ? login(u) : fail("账号或密码错误"));
                break;
            case "regist":
                ex.json(byName(username) != null ? fail("该账号已注册") : login(create(username, ex.field("password"), ex.field("shebei"))));
                break;
            case "nologin":
                User existing = byName(username);
                if (existing == null) existing = create(username, ex.field("password"), ex.field("shebei"));
                ex.json(existing.password.equals(ex.field("password")) ? login(existing) : fail("该账号已设置密码，请输入密码"));
                break;
            case "info":
                ex.json(me == null ? fail("请先登录") : info(me));
                break;
            case "update":
                if (me == null) {
                    ex.json(fail("请先登录"));
                    break;
                }
                me.sex = Integer.parseInt(ex.field("sex").isEmpty() ? "0" : ex.field("sex"));
                me.userpic = ex.field("userpic");
                me.name = ex.field("name");
                me.tel = ex.field("tel");
                ex.json(ok("修改成功"));
                break;
            case "updatepass":
                if (me == null || !me.password.equals(ex.field("oldpassword"))) {
                    ex.json(fail(me == null ? "请先登录" : "原密码错误"));
                    break;
                }
                me.password = ex.field("password");
                ex.json(ok("修改成功"));
                break;
            case "zhuxiao":
                if (me != null) users.remove(me.uid);
                ex.json(me == null ? fail("请先登录") : ok("注销成功"));
                break;
            default:
                ex.json(fail("未知操作"));
        }
    }

    /** The caller: the account named by the token header, else the device account of the form's shebei. */
    private static User identify(Exchange ex) {
        String token = ex.header("token");
        if (token != null && token.contains(":")) {
            String uid = token.substring(0, token.indexOf(':'));
            if (token.equals(uid + ":" + md5("token" + uid))) return users.get(uid);
        }
        String shebei = ex.field("shebei");
        if (shebei.isEmpty()) return null;
        for (User u : users.values()) {
            if (u.username.isEmpty() && u.shebei.equals(shebei)) return u;
        }
        return create("", "", shebei);
    }

    private static User create(String username, String password, String shebei) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.username = username;
        u.password = password;
        u.shebei = shebei;
        users.put(u.uid, u);
        return u;
    }

    private static User byName(String username) {
        if (username.isEmpty()) return null;
        for (User u : users.values()) {
            if (u.username.equals(username)) return u;
        }
        return null;
    }

    private static Map<String, Object> login(User u) {
        Map<String, Object> m = ok("登录成功");
        m.put("uid", u.uid);
        return m;
    }

    private static Map<String, Object> info(User u) {
        Map<String, Object> m = ok("");
        m.put("uid", u.uid);
        m.put("gid", u.gid);
        m.put("username", u.username);
        m.put("name", u.name);
        m.put("userpic", u.userpic);
        m.put("sex", u.sex);
        m.put("tel", u.tel);
        m.put("endtime", u.endtime);
        m.put("gg", "0");
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> group(String gid) {
        for (Map<String, Object> g : (List<Map<String, Object>>) DATA.get("groups")) {
            if (gid.equals(g.get("gid"))) return g;
        }
        return null;
    }

    private static Map<String, Object> groupInfo(String gid) {
        Map<String, Object> g = group(gid);
        if (g == null) return fail("会员组不存在");
        Map<String, Object> m = ok("");
        m.put("gid", gid);
        m.put("name", g.get("name"));
        m.put("dengji", g.get("dengji"));
        m.put("context", g.get("context"));
        return m;
    }

    /** Uses left today: the group's daily allowance for the right (bianhao), less what was used. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> remaining(User me, String bianhao) {
        if (me == null) return fail("请先登录");
        int limit = 0;
        for (Map<String, Object> right : (List<Map<String, Object>>) group(me.gid).get("context")) {
            if (bianhao.equals(right.get("bianhao"))) limit = Integer.parseInt(String.valueOf(right.get("sxcishu")));
        }
        Map<String, Object> m = ok("");
        m.put("cishu", Math.max(0, limit - uses.getOrDefault(useKey(me.uid, bianhao), 0)));
        return m;
    }

    private static String useKey(String uid, String right) {
        return uid + "|" + right + "|" + LocalDate.now();
    }

    private static void count(String uid, String right) {
        uses.merge(useKey(uid, right), 1, Integer::sum);
    }

    private static Map<String, Object> signList(User me) {
        if (me == null) return fail("请先登录");
        int qdnum = ((Number) DATA.get("qdnum")).intValue();
        int watched = uses.getOrDefault(useKey(me.uid, "sign"), 0);
        List<Integer> results = new ArrayList<>();
        for (int i = 1; i <= Math.min(watched, qdnum); i++) results.add(i);
        Map<String, Object> m = ok("");
        m.put("qdnum", qdnum);
        m.put("results", results);
        m.put("qiandao", watched < qdnum ? 1 : 0);
        m.put("qdtime", LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        return m;
    }

    private static String appKey(User me) {
        String key = UUID.randomUUID().toString().replace("-", "");
        appKeys.put(key, me.uid);
        return key;
    }

    static boolean isAppKey(String key) {
        synchronized (AppApi.class) {
            return key != null && appKeys.containsKey(key);
        }
    }

    private static Map<String, Object> uploadBase64(String base64) {
        byte[] data;
        try {
            data = java.util.Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return fail("图片数据无效");
        }
        Map<String, Object> m = ok("上传成功");
        m.put("dizhi", FileHost.put("comment/" + UUID.randomUUID() + ".jpg", data));
        return m;
    }

    private static Map<String, Object> require(Exchange ex, User me) {
        if (me == null) return fail("请先登录");
        List<Map<String, Object>> context = new ArrayList<>();
        List<Map<String, Object>> pictures = Exchange.GSON.fromJson(ex.field("tuji"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        for (Map<String, Object> picture : pictures) {
            context.add(new LinkedHashMap<>(Map.of("pic", picture.get("pic"), "tu", "")));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("tid", String.valueOf(requirements.size() + 1) + System.nanoTime() % 1000);
        r.put("uid", me.uid);
        r.put("time", LocalDateTime.now().format(TIME));
        r.put("checked", "0");
        r.put("chuli", "待处理");
        r.put("huifu", "");
        r.put("beishu", ex.field("beishu"));
        r.put("context", context);
        r.put("seen", false);
        requirements.add(r);
        count(me.uid, "G");
        return ok("提交成功");
    }

    /**
     * The caller's requirements, newest first. The staff work on a requirement once it has been listed: at the next
     * listing it is done, each picture enlarged by the factor asked (beishu) or, if it can't be read, left with a reply.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> requirementsOf(User me) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : requirements) {
            if (!r.get("uid").equals(me.uid)) continue;
            if ("0".equals(r.get("checked")) && Boolean.TRUE.equals(r.get("seen"))) {
                int factor = Integer.parseInt(String.valueOf(r.get("beishu")).replaceAll("\\D", ""));
                boolean allRead = true;
                for (Map<String, Object> picture : (List<Map<String, Object>>) r.get("context")) {
                    byte[] out = Images.enlarge(FileHost.get(String.valueOf(picture.get("pic"))), factor);
                    if (out == null) {
                        allRead = false;
                    } else {
                        picture.put("tu", "offline/" + r.get("tid") + "_" + UUID.randomUUID() + "." + Images.extension(out));
                        FileHost.put(String.valueOf(picture.get("tu")), out);
                    }
                }
                r.put("checked", "1");
                r.put("chuli", "已处理");
                r.put("huifu", allRead ? "" : "部分图片无法读取，未能处理");
            }
            r.put("seen", true);
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.remove("uid");
            copy.remove("seen");
            mine.add(0, copy);
        }
        return mine;
    }

    /** Applies a paid plan to an account (the billing stand-in calls it only when set to paid). */
    static synchronized void applyPlan(String uid, String gid) {
        User u = users.get(uid);
        Map<String, Object> g = group(gid);
        if (u == null || g == null) return;
        u.gid = gid;
        u.endtime = LocalDate.now().plusDays(Long.parseLong(String.valueOf(g.get("youxiaoqi")))).toString();
    }

    private static Map<String, Object> results(Object results) {
        Map<String, Object> m = ok("");
        m.put("results", results);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", msg);
        return m;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
