/*
 * Stand-in for the HTTP API server of the Bunny's ABC app (com.fennovo.bunnysabc), which is not
 * available here. It serves the /api/... calls, the /page/... web pages and /img/... cover images
 * the app uses, from the seed data in seed.json (loaded from the class path next to this class)
 * and in-memory state: users, login tokens, SMS codes (printed on the console, no SMS service),
 * orders (never paid by the server itself: no payment service exists) and feedback.
 *
 * Run (needs only the JDK and Gson 2.8.5):
 *   javac -source 8 -target 8 -d /tmp/api-out -cp gson-2.8.5.jar stubs/apiserver/ApiServer.java
 *   cp stubs/apiserver/seed.json /tmp/api-out/apiserver/
 *   java -cp /tmp/api-out:gson-2.8.5.jar apiserver.ApiServer [port]      (default port 8585)
 * From code or tests: ApiServer s = ApiServer.start(0); ... s.baseUrl() ...; s.stop();
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** An order of one lesson by one user; only tests mark it paid. */
    public static class Order {
        public String mobile;
        public int vid;
        public String payType;
        public boolean paid;
    }

    /** A lesson from the seed. */
    static class Lesson {
        int vid;
        int cid;
        int sort;
        String name;
        String price;
        String typeName;
        String typePrice;
        String intro;

        boolean isFree() {
            return Double.parseDouble(price) == 0;
        }
    }

    /** One HTTP answer. */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final int MORE_PAGE_SIZE = 10;
    private static final int INDEX_SIZE = 6;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Phone → last code sent. Tests may read and change it (lock the server for compound steps). */
    public final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    /** All orders, in the order made. Tests may read and change them (e.g. set paid). */
    public final List<Order> orders = Collections.synchronizedList(new ArrayList<Order>());

    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<Lesson> lessons = new ArrayList<>();
    private final JsonArray banners;
    private final JsonArray versions;
    private final JsonObject pay;
    private final Random random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    private ApiServer() throws IOException {
        JsonObject seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found next to ApiServer.class");
            }
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        int vid = 0;
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(c);
            int sort = 0;
            for (JsonElement l : c.getAsJsonArray("lessons")) {
                Lesson lesson = new Lesson();
                lesson.vid = ++vid;
                lesson.cid = c.get("id").getAsInt();
                lesson.sort = ++sort;
                lesson.name = l.getAsJsonObject().get("name").getAsString();
                lesson.intro = l.getAsJsonObject().get("intro").getAsString();
                lesson.price = c.get("price").getAsString();
                lesson.typeName = c.get("name").getAsString();
                lesson.typePrice = c.get("price").getAsString();
                lessons.add(lesson);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("mobile").getAsString(),
                    user(u.get("nick").getAsString(), u.get("mobile").getAsString(), u.get("birthday").getAsString()));
        }
        banners = seed.getAsJsonArray("banners");
        versions = seed.getAsJsonArray("versions");
        pay = seed.getAsJsonObject("pay");
    }

    /** Binds 127.0.0.1 on the port (0 = a free port) and starts serving. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.executor = Executors.newCachedThreadPool();
        api.server.setExecutor(api.executor);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8585);
        System.out.println(api.baseUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            String route = ex.getRequestMethod() + " " + path;
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            Map<String, String> p = params(ex);
            if (route.matches("GET /img/[A-Za-z0-9_-]+\\.png")) {
                reply = new Reply(200, "image/png", image(path.substring(5, path.length() - 4)));
            } else {
                synchronized (this) {
                    reply = path.startsWith("/page/") ? page(route, p, base) : api(route, p, base);
                }
            }
        } catch (NumberFormatException e) {
            reply = json(400, "参数格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, "服务器内部错误", null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply api(String route, Map<String, String> p, String base) {
        switch (route) {
            case "POST /api/sendMessage":
                return sendMessage(p, false);
            case "POST /api/testSendMessage":
                return sendMessage(p, true);
            case "POST /api/login":
                return login(p);
            case "POST /api/register":
                return register(p);
            case "POST /api/app/logout":
                tokens.remove(p.get("token"));
                return ok("已退出登录");
            case "GET /api/showUserinfo":
                return showUserinfo(p);
            case "POST /api/app/checkUpdate":
                return checkUpdate(p, base);
            case "GET /api/banner":
                return banner(p, base);
            case "GET /api/videoType":
                return videoType(base);
            case "GET /api/app/index":
                return index(p, base);
            case "GET /api/app/indexMoreList":
                return indexMoreList(p, base);
            case "GET /api/videoList":
                return videoList(p, base);
            case "POST /api/app/myOrderList":
                return myOrderList(p, base);
            case "GET /api/videoDetail":
                return videoDetail(p, base);
            case "POST /api/wxpay/sign":
                return wxSign(p);
            case "POST /api/app/sign":
                return alipaySign(p);
            default:
                return new Reply(404, JSON, json(404, "接口不存在", null).body);
        }
    }

    // ---- accounts ----

    private Reply sendMessage(Map<String, String> p, boolean answerCode) {
        String phone = p.get("phone");
        String type = p.get("type");
        if (isBlank(phone) || !phone.matches("1\\d{10}")) {
            return json(400, "手机号格式不正确", null);
        }
        if ("1".equals(type) && !users.containsKey(phone)) {
            return json(404, "该手机号尚未注册", null);
        } else if ("2".equals(type) && users.containsKey(phone)) {
            return json(400, "该手机号已注册", null);
        } else if (!"1".equals(type) && !"2".equals(type)) {
            return json(400, "验证码类型错误", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return ok(answerCode ? code : "验证码已发送");
    }

    private Reply login(Map<String, String> p) {
        String phone = p.get("phone");
        if (isBlank(phone) || isBlank(p.get("code"))) {
            return json(400, "请输入手机号和验证码", null);
        }
        if (!users.containsKey(phone)) {
            return json(404, "该手机号尚未注册", null);
        }
        if (!spendCode(phone, p.get("code"))) {
            return json(400, "验证码错误或已失效", null);
        }
        return ok(loginResult(phone));
    }

    private Reply register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (isBlank(p.get("nick")) || isBlank(mobile) || isBlank(p.get("birthday")) || isBlank(p.get("phoneCode"))) {
            return json(400, "请填写昵称、手机号、生日和验证码", null);
        }
        if (users.containsKey(mobile)) {
            return json(400, "该手机号已注册", null);
        }
        if (!spendCode(mobile, p.get("phoneCode"))) {
            return json(400, "验证码错误或已失效", null);
        }
        users.put(mobile, user(p.get("nick"), mobile, p.get("birthday")));
        return ok(loginResult(mobile));
    }

    private Reply showUserinfo(Map<String, String> p) {
        String mobile = tokens.get(p.get("token"));
        if (mobile == null) {
            return json(401, "登录已失效，请重新登录", null);
        }
        return ok(users.get(mobile));
    }

    private boolean spendCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private Map<String, Object> loginResult(String mobile) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("userInfo", users.get(mobile));
        return result;
    }

    private static Map<String, String> user(String nick, String mobile, String birthday) {
        Map<String, String> u = new LinkedHashMap<>();
        u.put("nick", nick);
        u.put("mobile", mobile);
        u.put("birthday", birthday);
        return u;
    }

    // ---- content ----

    private Reply checkUpdate(Map<String, String> p, String base) {
        JsonObject newest = null;
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("type").getAsString().equals(p.get("type"))
                    && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = v;
            }
        }
        if (newest == null) {
            return json(404, "暂无该平台的版本信息", null);
        }
        String url = newest.get("downloadUrl").getAsString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionCode", newest.get("versionCode").getAsInt());
        data.put("versionName", newest.get("versionName").getAsString());
        data.put("downloadUrl", url.startsWith("/") ? base + url : url);
        data.put("updateInfo", newest.get("updateInfo").getAsString());
        return ok(data);
    }

    private Reply banner(Map<String, String> p, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : banners) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("type").getAsString().equals(p.get("type"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("imgUrl", base + "/img/" + b.get("img").getAsString() + ".png");
                list.add(m);
            }
        }
        return ok(list);
    }

    private Reply videoType(String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id").getAsInt());
            m.put("name", c.get("name").getAsString());
            m.put("coverImg", base + "/img/category-" + c.get("id").getAsInt() + ".png");
            list.add(m);
        }
        return ok(list);
    }

    private Reply index(Map<String, String> p, String base) {
        Set<Integer> paid = paidVids(tokens.get(p.get("token")));
        int freeCid = 0;
        for (Lesson l : lessons) {
            if (l.isFree()) {
                freeCid = l.cid;
                break;
            }
        }
        List<Lesson> free = new ArrayList<>();
        List<Lesson> cost = new ArrayList<>();
        for (Lesson l : lessons) {
            if (l.cid == freeCid && free.size() < INDEX_SIZE) {
                free.add(l);
            } else if (!l.isFree() && cost.size() < INDEX_SIZE) {
                cost.add(l);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("freeCid", freeCid);
        data.put("free", lessonList(free, paid, base));
        data.put("cost", lessonList(cost, paid, base));
        return ok(data);
    }

    private Reply indexMoreList(Map<String, String> p, String base) {
        String type = p.get("type");
        String cid = p.get("cid");
        if (!isBlank(type) && !"free".equals(type) && !"cost".equals(type)) {
            return json(400, "课程类型错误", null);
        }
        List<Lesson> found = new ArrayList<>();
        for (Lesson l : lessons) {
            if ((isBlank(cid) || l.cid == Integer.parseInt(cid))
                    && (isBlank(type) || l.isFree() == "free".equals(type))) {
                found.add(l);
            }
        }
        int page = intParam(p, "page", 1);
        return ok(lessonList(page(found, page, MORE_PAGE_SIZE), paidVids(tokens.get(p.get("token"))), base));
    }

    private Reply videoList(Map<String, String> p, String base) {
        if (isBlank(p.get("typeId"))) {
            return json(400, "缺少分类参数", null);
        }
        int typeId = Integer.parseInt(p.get("typeId"));
        List<Lesson> found = new ArrayList<>();
        for (Lesson l : lessons) {
            if (l.cid == typeId) {
                found.add(l);
            }
        }
        List<Lesson> page = page(found, intParam(p, "page", 1), intParam(p, "limit", 10));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", lessonList(page, paidVids(tokens.get(p.get("token"))), base));
        return ok(data);
    }

    private Reply myOrderList(Map<String, String> p, String base) {
        String mobile = tokens.get(p.get("token"));
        if (mobile == null) {
            return json(401, "请先登录", null);
        }
        Set<Integer> ordered = new HashSet<>();
        List<Lesson> found = new ArrayList<>();
        synchronized (orders) {
            for (Order o : orders) {
                if (mobile.equals(o.mobile) && lesson(o.vid) != null && ordered.add(o.vid)) {
                    found.add(lesson(o.vid));
                }
            }
        }
        List<Lesson> page = page(found, intParam(p, "page", 1), intParam(p, "limit", 10));
        return ok(lessonList(page, paidVids(mobile), base));
    }

    private Reply videoDetail(Map<String, String> p, String base) {
        Lesson l = isBlank(p.get("vid")) ? null : lesson(Integer.parseInt(p.get("vid")));
        if (l == null) {
            return json(404, "课程不存在", null);
        }
        String mobile = tokens.get(p.get("token"));
        Set<Integer> paid = paidVids(mobile);
        if (!l.isFree() && !paid.contains(l.vid)) {
            return mobile == null ? json(401, "请先登录后购买该课程", null) : json(403, "该课程尚未购买，请先购买", null);
        }
        Map<String, Object> data = lessonJson(l, paid, base);
        data.put("videoUrl", base + "/video/" + l.vid + ".mp4");
        return ok(data);
    }

    private Lesson lesson(int vid) {
        for (Lesson l : lessons) {
            if (l.vid == vid) {
                return l;
            }
        }
        return null;
    }

    private Set<Integer> paidVids(String mobile) {
        Set<Integer> paid = new HashSet<>();
        synchronized (orders) {
            for (Order o : orders) {
                if (o.paid && mobile != null && mobile.equals(o.mobile)) {
                    paid.add(o.vid);
                }
            }
        }
        return paid;
    }

    private static List<Map<String, Object>> lessonList(List<Lesson> list, Set<Integer> paid, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Lesson l : list) {
            out.add(lessonJson(l, paid, base));
        }
        return out;
    }

    private static Map<String, Object> lessonJson(Lesson l, Set<Integer> paid, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vid", l.vid);
        m.put("cid", l.cid);
        m.put("status", paid.contains(l.vid) ? 1 : 0);
        m.put("videoName", l.name);
        m.put("videoCoverImg", base + "/img/lesson-" + l.vid + ".png");
        m.put("videoPrice", l.price);
        m.put("videoSort", l.sort);
        m.put("videoTypeName", l.typeName);
        m.put("videoTypePrice", l.typePrice);
        m.put("introduce", l.intro);
        return m;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * Math.max(size, 1);
        return from >= all.size() ? new ArrayList<T>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
    }

    // ---- payment ----

    /** Why this user may not order this lesson, or null if they may. */
    private Reply checkOrder(String mobile, Lesson l) {
        if (mobile == null) {
            return json(401, "请先登录", null);
        }
        if (l == null) {
            return json(404, "课程不存在", null);
        }
        if (l.isFree()) {
            return json(400, "免费课程无需购买", null);
        }
        if (paidVids(mobile).contains(l.vid)) {
            return json(400, "您已购买该课程", null);
        }
        return null;
    }

    private Order newOrder(String mobile, Lesson l, String payType) {
        Order o = new Order();
        o.mobile = mobile;
        o.vid = l.vid;
        o.payType = payType;
        orders.add(o);
        return o;
    }

    private Reply wxSign(Map<String, String> p) {
        String mobile = tokens.get(p.get("token"));
        Lesson l = isBlank(p.get("vid")) ? null : lesson(Integer.parseInt(p.get("vid")));
        Reply refused = checkOrder(mobile, l);
        if (refused != null) {
            return refused;
        }
        newOrder(mobile, l, "wx");
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", pay.get("wxAppId").getAsString());
        fields.put("partnerid", pay.get("wxPartnerId").getAsString());
        // The prepayid is random hex made by this server, not one WeChat issued, so no WeChat
        // payment could complete with it.
        fields.put("prepayid", "wx" + randomHex(28));
        fields.put("noncestr", randomHex(32));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appId", fields.get("appid"));
        data.put("partnerId", fields.get("partnerid"));
        data.put("prepayId", fields.get("prepayid"));
        data.put("nonceStr", fields.get("noncestr"));
        data.put("timeStamp", fields.get("timestamp"));
        data.put("packageValue", fields.get("package"));
        data.put("sign", sign(fields));
        return ok(data);
    }

    private Reply alipaySign(Map<String, String> p) {
        String mobile = tokens.get(p.get("token"));
        Lesson l = isBlank(p.get("vid")) ? null : lesson(Integer.parseInt(p.get("vid")));
        Reply refused = checkOrder(mobile, l);
        if (refused != null) {
            return refused;
        }
        newOrder(mobile, l, "alipay");
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orders.size()));
        biz.put("total_amount", l.price);
        biz.put("subject", l.name);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> fields = new TreeMap<>();
        fields.put("app_id", pay.get("alipayAppId").getAsString());
        fields.put("method", "alipay.trade.app.pay");
        fields.put("charset", "utf-8");
        fields.put("sign_type", "MD5");
        fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        fields.put("version", "1.0");
        fields.put("biz_content", GSON.toJson(biz));
        fields.put("sign", sign(fields));
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            order.append(order.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(encode(f.getValue()));
        }
        return ok(order.toString());
    }

    /** MD5 (upper hex) of "k1=v1&k2=v2...&key=<server key>" over the fields sorted by name. */
    private String sign(Map<String, String> sortedFields) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> f : sortedFields.entrySet()) {
            s.append(f.getKey()).append('=').append(f.getValue()).append('&');
        }
        s.append("key=").append(pay.get("key").getAsString());
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int length) {
        StringBuilder s = new StringBuilder();
        while (s.length() < length) {
            s.append(Integer.toHexString(random.nextInt(16)));
        }
        return s.toString();
    }

    // ---- pages ----

    private Reply page(String route, Map<String, String> p, String base) {
        switch (route) {
            case "GET /page/recharge":
                Lesson l = isBlank(p.get("vid")) ? null : lesson(Integer.parseInt(p.get("vid")));
                if (l == null) {
                    return html(404, "课程不存在", "<p>没有找到这门课程。</p>");
                }
                return html(200, "购买课程",
                        "<p>课程：" + esc(l.name) + "</p>"
                        + "<p>分类：" + esc(l.typeName) + "</p>"
                        + "<p>价格：￥" + esc(l.price) + "</p>"
                        + "<p><button onclick=\"bunnys.pay('1', '1')\">微信支付</button></p>"
                        + "<p><button onclick=\"bunnys.pay('1', '2')\">支付宝支付</button></p>");
            case "GET /page/report":
            case "POST /page/report":
                return report(p);
            case "GET /page/share":
                return html(200, "Bunny's ABC 少儿英语",
                        "<p>Bunny's ABC：给孩子的英语视频课。</p>"
                        + "<p>自然拼读、儿歌律动、绘本阅读，免费体验课随时可看。</p>"
                        + "<p>在应用商店搜索 “Bunny's ABC” 下载应用。</p>");
            case "GET /page/about":
                return html(200, "关于我们",
                        "<p>Bunny's ABC 是一款少儿英语视频课程应用，"
                        + "按初级、中级、高级分类，陪孩子轻松学英语。</p>");
            case "GET /page/agreement":
                return html(200, "用户协议",
                        "<p>1. 注册时请填写真实的手机号，验证码仅用于登录和注册。</p>"
                        + "<p>2. 付费课程购买后仅供本账号观看，请勿传播。</p>"
                        + "<p>3. 我们只为提供服务使用您的昵称、手机号和生日。</p>");
            default:
                return html(404, "页面不存在", "<p>没有找到这个页面。</p>");
        }
    }

    private Reply report(Map<String, String> p) {
        String nickname = p.get("nickname");
        String content = p.get("content");
        if (!isBlank(content)) {
            reports.add((isBlank(nickname) ? "" : nickname + ": ") + content);
            return html(200, "意见反馈", "<p>感谢您的反馈！</p>");
        }
        String nick = isBlank(nickname) ? "" : "<input type=\"hidden\" name=\"nickname\" value=\"" + esc(nickname) + "\">";
        return html(200, "意见反馈",
                (isBlank(nickname) ? "" : "<p>你好，" + esc(nickname) + "！</p>")
                + "<form method=\"post\" action=\"/page/report\">" + nick
                + "<p><textarea name=\"content\" rows=\"6\" cols=\"30\" placeholder=\"请写下您的意见或建议\"></textarea></p>"
                + "<p><button type=\"submit\">提交</button></p></form>");
    }

    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new Reply(status, HTML, page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- images ----

    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int mixed = name.hashCode() * 0x9E3779B1;
        g.setColor(Color.getHSBColor((mixed >>> 16) / 65536f, 0.45f, 0.95f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private static Reply ok(Object data) {
        return json(200, "成功", data);
    }

    private static Reply json(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return new Reply(200, JSON, GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (isBlank(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        return isBlank(p.get(name)) ? fallback : Integer.parseInt(p.get(name));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
