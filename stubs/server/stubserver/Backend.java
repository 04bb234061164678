/*
 * Local stand-in for the app's API server: in-memory state and endpoints behind StubServer. Catalogue
 * data comes from seed.json; users, codes, uploads, orders and T-coin records live in memory. Translation
 * is no engine: a tiny seed word table ("words"), else "[to] " + text. Payment data is computed locally
 * (random/derived, no keys); orders stay unpaid. "{base}" in any string becomes the server's base URL.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Backend {
    @SuppressWarnings("serial")
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        final int id;
        final String phone, mask;
        String nickname, photo = "{base}/img/avatar.png", createdAt = now();
        Integer areaCode; // the area code of the last login; none for a guest
        BigDecimal balance = BigDecimal.ZERO;
        boolean newUser = true;
        final Set<String> paidTools = new HashSet<>();
        final Map<String, String> readAt = new HashMap<>();
        final Map<String, List<Object>> records = Map.of("1", new ArrayList<>(), "2", new ArrayList<>());

        User(int id, String phone, String mask, String nickname) {
            this.id = id;
            this.phone = phone;
            this.mask = mask;
            this.nickname = nickname;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, User> byToken = new HashMap<>(), byPhone = new HashMap<>(), guests = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), sentCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextUserId = 1000, nextRecordId = 1;

    Backend(JsonObject seed) {
        this.seed = seed;
    }

    /** path is relative to /client_v1/; returns data, or throws ApiError. */
    synchronized Object call(String path, Map<String, String> p) {
        switch (path) {
            case "verify/send-sms": return sendSms(p);
            case "user/login": return login(p);
            case "user/logout": byToken.remove(v(p, "token")); return "";
            case "user/cancellation": return cancel(p);
            case "user/change-profile-photo": user(p).photo = need(p, "url", "头像地址不能为空"); return Map.of();
            case "user/change-nickname": user(p).nickname = need(p, "nickname", "昵称不能为空").trim(); return Map.of();
            case "user/info": return Map.of("token", user(p).phone.isEmpty() ? "" : v(p, "token"), "user", userX(user(p)));
            case "config/score": return seed.get("score");
            case "version": return seed.get("version");
            case "activity/tk-helper-config": return seed.get("home");
            case "upload": return upload(p);
            case "pay/buy": return buy(p);
            case "notice": markRead(p); return notices(user(p), intOr(v(p, "limit"), Integer.MAX_VALUE));
            case "notice/un-read-count": markRead(p); return Map.of("count", unread(user(p)));
            case "order/tk-helper-list": return records(p);
            case "product": return page(fromSeed("products", v(p, "type").isEmpty() ? "5" : v(p, "type"), "type",
                    "badge", "id", "price", "subtitle", "title"), "", "");
            case "feedback/add": return addFeedback(p);
            case "article/list": return articles(p);
            case "tool/tk-list": return tools(user(p));
            case "tool/tk-pay": return pay(p);
            case "video/tk-download": need(p, "url", "请输入视频链接"); return "{base}/video/sample.mp4";
            case "translate/image-language": return seed.get("image_languages");
            case "translate/text-language": return seed.get("text_languages");
            case "translate/tk-helper-text": return List.of(translate(v(p, "text"), v(p, "to")));
            case "translate/tk-helper-image": return translateImage(p);
            default: throw new ApiError(404, "接口不存在: /client_v1/" + path);
        }
    }

    // ---- users ----

    /** The token's user; else (no or unknown token) the guest user of the request's mask. */
    private User user(Map<String, String> p) {
        User u = byToken.get(v(p, "token"));
        return u != null ? u : guest(v(p, "mask"));
    }

    private User guest(String mask) {
        return guests.computeIfAbsent(mask, m -> new User(nextUserId++, "", m, "游客" + tail(m)));
    }

    private Object sendSms(Map<String, String> p) {
        String phone = need(p, "phone", "请输入手机号");
        need(p, "ticket", "请先完成安全验证");
        need(p, "randstr", "请先完成安全验证");
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[stubserver] sms code for " + phone + ": " + code);
        return Map.of();
    }

    synchronized String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    private void checkCode(String phone, String code) {
        if (!smsCodes.containsKey(phone)) throw new ApiError(400, "请先获取验证码");
        if (!smsCodes.get(phone).equals(code)) throw new ApiError(400, "验证码错误");
        smsCodes.remove(phone); // one use per code
    }

    private Object login(Map<String, String> p) {
        String phone;
        if (v(p, "type").equals("1")) {
            phone = need(p, "phone", "请输入手机号");
            checkCode(phone, need(p, "verify_code", "请输入验证码"));
        } else if (v(p, "type").equals("2")) {
            BigInteger h = new BigInteger(1, md5(need(p, "ali_token", "一键登录失败")));
            phone = String.format("13%09d", h.mod(BigInteger.valueOf(1_000_000_000)));
        } else {
            throw new ApiError(400, "不支持的登录方式");
        }
        User u = byPhone.get(phone);
        if (u != null) u.newUser = false;
        else u = phoneUser(phone, v(p, "mask"));
        u.areaCode = v(p, "type").equals("2") ? 86 : intOr(v(p, "code"), 86);
        String token = hex(16);
        byToken.put(token, u);
        return Map.of("token", token, "user", userX(u));
    }

    private User phoneUser(String phone, String mask) {
        return byPhone.computeIfAbsent(phone, ph -> new User(nextUserId++, ph, mask, "用户" + tail(ph)));
    }

    private Object cancel(Map<String, String> p) {
        User u = user(p);
        if (u.phone.isEmpty()) throw new ApiError(401, "请先登录");
        if (!u.phone.equals(need(p, "phone", "请输入手机号"))) throw new ApiError(400, "手机号与当前账号不一致");
        checkCode(u.phone, need(p, "verify_code", "请输入验证码"));
        byPhone.remove(u.phone);
        byToken.values().removeIf(x -> x == u);
        return Map.of();
    }

    private Map<String, Object> userX(User u) {
        return obj("apple_user_id", "", "balance", u.balance.toPlainString(), "code", u.areaCode, "create_at", u.createdAt,
                "device_limit", 3, "email", "", "expired_at", "", "guest_id", u.mask, "is_expired", false,
                "is_new_user", u.newUser, "nickname", u.nickname, "phone", u.phone, "profile_photo", u.photo,
                "show_traffic_dialog", false, "status", 1);
    }

    /** Test hook: the user with this phone, else the guest with this mask; a new all-digit key makes a phone user. */
    synchronized void setBalance(String phoneOrMask, String amount) {
        User u = byPhone.containsKey(phoneOrMask) || !guests.containsKey(phoneOrMask) && phoneOrMask.matches("\\d{5,}")
                ? phoneUser(phoneOrMask, "") : guest(phoneOrMask);
        u.balance = new BigDecimal(amount);
    }

    synchronized String balanceOf(String phoneOrMask) {
        User u = byPhone.getOrDefault(phoneOrMask, guests.get(phoneOrMask));
        return u == null ? null : u.balance.toPlainString();
    }

    // ---- tools, orders ----

    private List<Map<String, Object>> tools(User u) {
        List<Map<String, Object>> list = fromSeed("tools", null, null, "id", "price", "sign", "subtitle", "title", "type");
        list.forEach(t -> t.put("is_pay", u.paidTools.contains(id(t))));
        return list;
    }

    private Object pay(Map<String, String> p) {
        User u = user(p);
        JsonObject tool = byId("tools", need(p, "id", "请选择工具"));
        if (u.paidTools.contains(str(tool, "id"))) return Map.of();
        BigDecimal price = new BigDecimal(str(tool, "price"));
        if (u.balance.compareTo(price) < 0) throw new ApiError(402, "T币余额不足");
        u.balance = u.balance.subtract(price);
        u.paidTools.add(str(tool, "id"));
        record(u, "2", "0", 1, "解锁" + str(tool, "title"), price.toPlainString());
        return Map.of();
    }

    private void record(User u, String type, String balance, int status, String subject, String amount) {
        u.records.get(type).add(obj("balance", balance, "created_at", now(), "id", nextRecordId++,
                "status", status, "subject", subject, "total_amount", amount));
    }

    private Object records(Map<String, String> p) {
        List<Object> list = user(p).records.get(v(p, "order_type"));
        if (list == null) throw new ApiError(400, "order_type 只能是 1 或 2");
        return page(list, v(p, "page"), v(p, "size"));
    }

    private Object buy(Map<String, String> p) {
        User u = user(p);
        JsonObject product = byId("products", need(p, "product_id", "请选择商品"));
        String channel = v(p, "pay_channel"), price = str(product, "price"), title = str(product, "title");
        if (!channel.equals("2") && !channel.equals("3")) throw new ApiError(400, "不支持的支付方式");
        String orderNo = now().replaceAll("\\D", "") + hex(4);
        record(u, "1", str(product, "coins"), 0, title, price);
        System.out.println("[stubserver] order " + orderNo + " (unpaid): user " + u.id + ", " + title);
        if (channel.equals("2")) {
            String biz = StubServer.GSON.toJson(obj("out_trade_no", orderNo, "total_amount", price, "subject", title));
            String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&method=alipay.trade.app.pay&timestamp=" + enc(now());
            return Map.of("template", s + "&sign=" + enc(Base64.getEncoder().encodeToString(md5(s))));
        }
        Map<String, Object> wx = obj("appid", "wx" + hexOf(md5("stubserver")).substring(0, 16), "partnerid",
                "19" + orderNo.substring(6, 14), "prepayid", "wx" + orderNo, "noncestr", hex(16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay");
        StringJoiner s = new StringJoiner("&");
        new TreeMap<>(wx).forEach((k, x) -> s.add(k + "=" + x));
        wx.put("sign", hexOf(md5(s.toString())).toUpperCase());
        return wx;
    }

    // ---- notices, feedback, upload ----

    private void markRead(Map<String, String> p) {
        if (!v(p, "id").isEmpty()) user(p).readAt.putIfAbsent(v(p, "id"), now());
    }

    private Object notices(User u, int limit) {
        List<Map<String, Object>> list = fromSeed("notices", null, null, "content", "created_at", "id", "img", "title", "type", "url");
        for (Map<String, Object> n : list) {
            String read = u.readAt.get(id(n));
            n.putAll(obj("platform", 16, "read", read != null, "read_at", read == null ? "" : read, "read_count",
                    read == null ? 0 : 1, "status", 1, "updated_at", n.get("created_at"), "user_type", 0));
        }
        return page(list.subList(0, Math.max(0, Math.min(limit, list.size()))), "", "");
    }

    private int unread(User u) {
        return (int) seed.getAsJsonArray("notices").asList().stream()
                .filter(n -> !u.readAt.containsKey(str(n.getAsJsonObject(), "id"))).count();
    }

    private Object addFeedback(Map<String, String> p) {
        feedback.add(Map.of("user", "" + user(p).id, "issue", need(p, "issue", "请填写问题描述"),
                "contact", v(p, "contact"), "imgs", v(p, "imgs"), "created_at", now()));
        System.out.println("[stubserver] feedback " + feedback.get(feedback.size() - 1));
        return Map.of("id", feedback.size());
    }

    /** Base64 with or without a "data:...;base64," prefix; line breaks are ignored. */
    private static byte[] decode(String b64) {
        int i = b64.indexOf("base64,");
        try {
            byte[] b = Base64.getMimeDecoder().decode(i < 0 ? b64 : b64.substring(i + 7));
            if (b.length == 0) throw new IllegalArgumentException();
            return b;
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "文件内容无效");
        }
    }

    private Object upload(Map<String, String> p) {
        byte[] bytes = decode(need(p, "file_base64", "请选择文件"));
        String md5 = hexOf(md5(bytes)), key = md5 + ((bytes[0] & 0xff) == 0xff ? ".jpg" : ".png");
        files.put(key, bytes);
        return obj("key", key, "md5", md5, "size", bytes.length, "url", "{base}/files/" + key);
    }

    synchronized byte[] file(String key) {
        return files.get(key);
    }

    // ---- articles, translation ----

    private Object articles(Map<String, String> p) {
        List<Map<String, Object>> list = fromSeed("articles", v(p, "category_id"), "category_id",
                "author", "browse", "category_id", "created_at", "id", "keywords", "subtitle", "title");
        list.forEach(a -> a.putAll(obj("language", "zh", "pid", 0, "thumb_imgs", "{base}/img/article" + id(a) + ".png",
                "url", "{base}/article/" + id(a), "url_local", "")));
        return page(list, v(p, "page"), v(p, "size"));
    }

    synchronized String articleHtml(String id) {
        JsonObject a;
        try {
            a = byId("articles", id);
        } catch (ApiError e) {
            return null;
        }
        return "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(str(a, "title")) + "</title></head><body><h2>" + esc(str(a, "title")) + "</h2><p>"
                + esc(str(a, "created_at")) + "</p><p>" + esc(str(a, "content")) + "</p></body></html>";
    }

    private String translate(String text, String to) {
        JsonElement entry = seed.getAsJsonObject("words").get(text.trim().toLowerCase());
        if (entry != null && entry.getAsJsonObject().has(to)) return str(entry.getAsJsonObject(), to);
        return text.isBlank() ? "" : "[" + to + "] " + text;
    }

    /** "Recognizes" the image's byte size and md5 prefix as its text. */
    private Object translateImage(Map<String, String> p) {
        byte[] bytes = decode(need(p, "file_base64", "请选择图片"));
        String text = "图片 " + bytes.length + " 字节 #" + hexOf(md5(bytes)).substring(0, 6);
        return List.of(obj("boundingBox", "0,0,0,0", "color", "#000000", "colors", List.of("#000000"),
                "context", text, "dir", "h", "lang", v(p, "from"), "lineheight", 16, "linesCount", 1,
                "text_align", "left", "tranContent", translate(text, v(p, "to"))));
    }

    // ---- helpers ----

    /** Seed array entries (only those whose field `key` equals `match`, if key is set), reduced to `fields`. */
    private List<Map<String, Object>> fromSeed(String array, String match, String key, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            if (key != null && !str(o, key).equals(match)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : fields) m.put(f, o.has(f) ? o.get(f) : "");
            out.add(m);
        }
        return out;
    }

    private static String id(Map<String, Object> m) {
        return ((JsonElement) m.get("id")).getAsString();
    }

    private JsonObject byId(String array, String id) {
        for (JsonElement e : seed.getAsJsonArray(array)) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError(400, "id 不存在: " + id);
    }

    /** ListData; page counts from 1; neither page nor size = everything on one page. */
    private static Map<String, Object> page(List<?> all, String page, String size) {
        boolean whole = page.isEmpty() && size.isEmpty();
        int n = whole ? Math.max(all.size(), 1) : Math.max(1, intOr(size, 20)), pg = whole ? 1 : Math.max(1, intOr(page, 1));
        int from = Math.min(all.size(), (pg - 1) * n), to = Math.min(all.size(), from + n);
        return obj("list", new ArrayList<>(all.subList(from, to)), "page_size", n, "page", pg,
                "page_total", (all.size() + n - 1) / n, "total_count", all.size());
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String v(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static String need(Map<String, String> p, String key, String msg) {
        if (v(p, key).isBlank()) throw new ApiError(400, msg);
        return p.get(key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String tail(String s) {
        return s.substring(Math.max(0, s.length() - 4));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hexOf(b);
    }

    private static String hexOf(byte[] b) {
        return HexFormat.of().formatHex(b);
    }

    private static byte[] md5(Object data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data instanceof byte[] b ? b : data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
