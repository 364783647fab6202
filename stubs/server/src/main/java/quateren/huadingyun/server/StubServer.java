// Stand-in of the app's backend (stubs/server): HTTP server and routing.
package quateren.huadingyun.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static quateren.huadingyun.server.Store.find;
import static quateren.huadingyun.server.Store.out;
import static quateren.huadingyun.server.Store.s;

/**
 * Stand-in of the app's backend: a small HTTP server (the JDK's HttpServer, loopback only) that
 * answers every method of the app's ApiService from the in-memory {@link Store}.
 * <p>
 * Run: {@code mvn -o -q -f stubs/server/pom.xml compile exec:java -Dport=8080} (optional
 * {@code -Dseed=<seed.json path>}, {@code -DtokenTtl=<seconds>}). Tests: {@link #start(int)}.
 */
public class StubServer {

    /** Paths answered without an access token (file/ images are served openly too). */
    private static final List<String> OPEN = Arrays.asList(
            "auth/token", "auth/sms-code", "auth/forget-password", "agreement", "version");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A token's owner and expiry; {@code pair} is the other token issued with it. */
    private record Session(String userId, long until, String pair) {
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Session> access = new HashMap<>();
    private final Map<String, Session> refresh = new HashMap<>();
    private final long accessTtl = Long.getLong("tokenTtl", 7200L) * 1000;
    private long refreshTtl = 30L * 24 * 3600 * 1000;
    private boolean verbose;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("port", 8080));
        server.verbose = true;
        System.out.println("[stub] backend stand-in listening on " + server.url());
    }

    /** Starts on the loopback address at port (0 = a free port) with a fresh copy of the seed. */
    public static StubServer start(int port) throws IOException {
        String seed = System.getProperty("seed");
        try (InputStream in = seed != null ? new FileInputStream(seed) : StubServer.class.getResourceAsStream("/seed.json")) {
            return start(port, Store.load(in));
        }
    }

    public static StubServer start(int port, Store store) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** "http://localhost:&lt;port&gt;/" */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- test-facing access ----

    /** The data; lock it ({@code synchronized (server.store())}) while changing it. */
    public Store store() {
        return store;
    }

    public String getLastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public String getNewestVersion() {
        synchronized (store) {
            return s(store.version, "versionCode");
        }
    }

    public void setNewestVersion(String versionCode) {
        synchronized (store) {
            store.version.addProperty("versionCode", versionCode);
        }
    }

    /** Lets every access token issued so far expire (refresh tokens stay valid). */
    public void expireAccessTokens() {
        synchronized (store) {
            access.replaceAll((k, v) -> new Session(v.userId(), 0, v.pair()));
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] reply;
        String type = "application/json;charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort()) + "/";
            synchronized (store) {
                byte[] file = path.startsWith("file/") ? store.files.get(path.substring(5)) : null;
                String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
                Session session = token == null ? null : access.get(token);
                if (session != null && session.until() < System.currentTimeMillis()) {
                    access.remove(token);
                    session = null;
                }
                if (path.startsWith("file/") && "GET".equals(ex.getRequestMethod())) {
                    status = file == null ? 404 : 200;
                    reply = file == null ? json(fail(404, "文件不存在")) : file;
                    if (file != null) type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
                } else if (session == null && !OPEN.contains(path)) {
                    status = 401;
                    reply = json(fail(401, "请求未授权"));
                } else {
                    JsonObject r = route(path, q, body, ex.getRequestHeaders().getFirst("Content-Type"),
                            session == null ? null : find(store.accounts, "userId", session.userId()), token, base);
                    if (r == null) {
                        status = 404;
                        r = fail(404, "接口不存在");
                    }
                    reply = json(r);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = json(fail(500, "服务器错误：" + e));
        }
        if (verbose) System.out.println("[http] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply);
        }
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("success", true);
        o.addProperty("msg", "操作成功");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page {total, size, current, records} of the list (current from 1, size default 10). */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int current = Math.max(1, intOr(q.get("current"), 1));
        int size = Math.max(1, intOr(q.get("size"), 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.add("records", records);
        return p;
    }

    private static int intOr(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String str(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v.trim();
    }

    // ---- the service ----

    private JsonObject route(String path, Map<String, String> q, byte[] raw, String contentType,
                             JsonObject user, String token, String base) {
        JsonObject body = new JsonObject();
        if (raw.length > 0 && contentType != null && contentType.contains("json")) {
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String me = s(user, "userId");
        switch (path) {
            case "auth/token": return token(q);
            case "auth/logout": {
                Session gone = access.remove(token);
                if (gone != null) refresh.remove(gone.pair());
                JsonObject o = ok(null);
                o.addProperty("success", "true");
                return o;
            }
            case "auth/sms-code": {
                String phone = str(q, "phone");
                if (find(store.accounts, "phone", phone) == null) return fail(400, "该手机号未注册");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                store.smsCodes.put(phone, code);
                System.out.println("[sms] " + phone + " -> " + code);
                return ok(null);
            }
            case "auth/forget-password": {
                String phone = str(q, "phone"), code = str(q, "code"), pwd = str(q, "password");
                JsonObject acc = find(store.accounts, "phone", phone);
                if (acc == null) return fail(400, "该手机号未注册");
                if (code.isEmpty() || !code.equals(store.smsCodes.get(phone))) return fail(400, "验证码错误");
                if (!pwd.matches("[0-9a-f]{32}")) return fail(400, "密码格式错误");
                store.smsCodes.remove(phone);
                acc.addProperty("password", pwd);
                return ok(null);
            }
            case "user/change-password": {
                JsonObject acc = find(store.accounts, "userId", str(q, "userId"));
                if (acc == null || acc != user) return fail(400, "用户不存在");
                if (!str(q, "oldPassword").equals(s(acc, "password"))) return fail(400, "原密码错误");
                if (!str(q, "newPassword").matches("[0-9a-f]{32}")) return fail(400, "密码格式错误");
                acc.addProperty("password", str(q, "newPassword"));
                return ok(null);
            }
            case "user/phone-exists": {
                String phone = q.containsKey("phone") ? str(q, "phone") : str(q, "orderId");
                return find(store.accounts, "phone", phone) != null ? ok(null) : fail(400, "手机号未注册");
            }
            case "agreement": {
                String sort = str(q, "sortCode");
                JsonObject d = new JsonObject();
                if (sort.equals("3")) {
                    d.addProperty("contentDetail", store.banner.stream().map(n -> base + "file/" + n).collect(Collectors.joining(",")));
                } else if (store.agreements.containsKey(sort)) {
                    d.addProperty("contentDetail", store.agreements.get(sort));
                } else {
                    return fail(400, "协议不存在");
                }
                return ok(d);
            }
            case "version": {
                String newest = s(store.version, "versionCode");
                JsonObject v = store.version.deepCopy();
                String url = s(v, "versionUrl");
                if (!url.isEmpty() && !url.startsWith("http")) v.addProperty("versionUrl", base + url);
                JsonObject d = new JsonObject();
                d.addProperty("msg", compareVersions(str(q, "versionCode"), newest) < 0 ? "发现新版本 " + newest : "已是最新版本");
                d.add("version", v);
                return ok(d);
            }
            case "home/key-data": {
                List<JsonObject> mine = waybills(me, q, null);
                List<JsonObject> cars = mine(store.cars, me);
                JsonObject d = new JsonObject();
                d.addProperty("unconfirmedCount", count(mine, w -> Arrays.asList(2, 6, 7, 8).contains(w.get("waybillStatus").getAsInt())));
                d.addProperty("inTransitCount", count(mine, w -> w.get("waybillStatus").getAsInt() == 5));
                d.addProperty("finishCount", count(mine, w -> w.get("waybillStatus").getAsInt() == 3));
                d.addProperty("carCount", String.valueOf(cars.size()));
                d.addProperty("allocatedCarCount", count(cars, c -> driverOf(c) != null));
                d.addProperty("schedulableCarCount", count(cars, c -> "1".equals(s(c, "status"))
                        && driverOf(c) != null && "1".equals(s(driverOf(c), "status"))));
                return ok(d);
            }
            case "driver/callable": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject d : newest(mine(store.drivers, me))) {
                    JsonObject car = find(store.cars, "id", s(d, "carId"));
                    if (!"1".equals(s(d, "status")) || car == null || !"1".equals(s(car, "status"))) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("driverName", s(d, "driverName"));
                    r.addProperty("phoneNumber", s(d, "phoneNumber"));
                    r.addProperty("carNumber", s(car, "carNumber"));
                    r.addProperty("carTypeName", s(car, "carTypeName"));
                    r.addProperty("headImg", s(d, "headImg"));
                    list.add(r);
                }
                return ok(page(list, q));
            }
            case "waybill/page": {
                String status = str(q, "waybillStatus");
                List<JsonObject> list = waybills(me, q, status.isEmpty() ? null : Arrays.stream(status.split(","))
                        .map(String::trim).collect(Collectors.toList()));
                list.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")) != 0
                        ? s(b, "createTime").compareTo(s(a, "createTime")) : s(b, "id").compareTo(s(a, "id")));
                list.replaceAll(w -> out(w, "waybillStatus", "driverId", "carId", "carriverId", "isOperation",
                        "isExternal", "carTypeId", "isTrajectory", "heavyThrow", "realOrderNumber"));
                return ok(page(list, q));
            }
            case "waybill/detail": {
                JsonObject w = find(mine(store.waybills, me), "id", str(q, "id"));
                return w == null ? fail(400, "运单不存在") : ok(out(w, "driverId", "carriverId"));
            }
            case "waybill/orders": {
                JsonObject w = find(mine(store.waybills, me), "sendCode", str(q, "sendCode"));
                if (w == null) return fail(400, "运单不存在");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : store.orders) {
                    if (s(o, "sendCode").equals(s(w, "sendCode"))) list.add(out(o, "orderStatus", "driverId"));
                }
                return ok(page(list, q));
            }
            case "order/detail": {
                JsonObject o = find(store.orders, "id", str(q, "id"));
                JsonObject w = o == null ? null : find(mine(store.waybills, me), "sendCode", s(o, "sendCode"));
                if (w == null) return fail(400, "订单不存在");
                JsonObject d = new JsonObject();
                d.add("order", out(o, "orderStatus", "driverId", "floorMounted"));
                d.add("list", o.getAsJsonArray("_goods").deepCopy());
                if (!s(w, "receiptImg").isEmpty()) d.addProperty("orderReceipt", s(w, "receiptImg"));
                return ok(d);
            }
            case "waybill/receipt": {
                JsonObject w = find(mine(store.waybills, me), "sendCode", s(body, "sendCode"));
                if (w == null) return fail(400, "运单不存在");
                if (s(body, "receiptImg").isEmpty()) return fail(400, "请上传回单图片");
                w.addProperty("receiptImg", s(body, "receiptImg"));
                w.addProperty("updateTime", LocalDateTime.now().format(Store.TIME));
                return ok(null);
            }
            case "driver/page": {
                String key = str(q, "keyword"), status = str(q, "status"), bind = str(q, "isBind");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject d : newest(mine(store.drivers, me))) {
                    JsonObject r = driverOut(d);
                    if ((key.isEmpty() || s(d, "driverName").contains(key) || s(d, "phoneNumber").contains(key))
                            && (status.isEmpty() || status.equals(s(d, "status")))
                            && (bind.isEmpty() || bind.equals(s(r, "isBind")))) list.add(r);
                }
                return ok(page(list, q));
            }
            case "driver/save":
            case "driver/update": {
                boolean add = path.equals("driver/save");
                JsonObject d = add ? new JsonObject() : find(mine(store.drivers, me), "id", s(body, "id"));
                if (d == null) return fail(400, "司机不存在");
                String name = body.has("driverName") ? s(body, "driverName").trim() : s(d, "driverName");
                String phone = body.has("phoneNumber") ? s(body, "phoneNumber").trim() : s(d, "phoneNumber");
                if (name.isEmpty()) return fail(400, "请输入司机姓名");
                if (!phone.matches("1\\d{10}")) return fail(400, "请输入正确手机号码");
                for (JsonObject o : mine(store.drivers, me)) {
                    if (o != d && phone.equals(s(o, "phoneNumber"))) return fail(400, "该手机号已存在");
                }
                String carId = body.has("carId") ? s(body, "carId") : s(d, "carId");
                if (!carId.isEmpty() && find(mine(store.cars, me), "id", carId) == null) return fail(400, "车辆不存在");
                if (add) {
                    d.addProperty("id", store.newId());
                    d.addProperty("carrierId", me);
                    d.addProperty("status", "1");
                    store.drivers.add(d);
                }
                d.addProperty("driverName", name);
                d.addProperty("phoneNumber", phone);
                if (body.has("headImg")) d.addProperty("headImg", s(body, "headImg"));
                if (!s(body, "status").isEmpty()) d.addProperty("status", s(body, "status"));
                for (JsonObject o : store.drivers) {
                    if (o != d && !carId.isEmpty() && carId.equals(s(o, "carId"))) o.addProperty("carId", "");
                }
                d.addProperty("carId", carId);
                return ok(null);
            }
            case "driver/status": {
                JsonObject d = find(mine(store.drivers, me), "id", s(body, "id"));
                if (d == null) return fail(400, "司机不存在");
                if (!s(body, "status").matches("[01]")) return fail(400, "状态错误");
                d.addProperty("status", s(body, "status"));
                return ok(null);
            }
            case "driver/remove": {
                List<JsonObject> gone = byIds(mine(store.drivers, me), str(q, "ids"));
                if (gone.isEmpty()) return fail(400, "司机不存在");
                store.drivers.removeAll(gone);
                return ok(null);
            }
            case "car/page": {
                String plate = str(q, "carNumber").toUpperCase(), status = str(q, "status"), bind = str(q, "isBind");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : newest(mine(store.cars, me))) {
                    JsonObject r = carOut(c);
                    if (s(c, "carNumber").toUpperCase().contains(plate) && (status.isEmpty() || status.equals(s(c, "status")))
                            && (bind.isEmpty() || bind.equals(s(r, "isBind")))) list.add(r);
                }
                return ok(page(list, q));
            }
            case "car/save":
            case "car/update": {
                boolean add = path.equals("car/save");
                JsonObject c = add ? new JsonObject() : find(mine(store.cars, me), "id", s(body, "id"));
                if (c == null) return fail(400, "车辆不存在");
                String plate = body.has("carNumber") ? s(body, "carNumber").trim() : s(c, "carNumber");
                if (plate.isEmpty()) return fail(400, "请输入车牌号");
                for (JsonObject o : mine(store.cars, me)) {
                    if (o != c && plate.equalsIgnoreCase(s(o, "carNumber"))) return fail(400, "该车牌号已存在");
                }
                String carType = body.has("carType") ? s(body, "carType") : s(c, "carType");
                if (!carType.matches("[123]")) return fail(400, "请选择车辆类型");
                JsonObject model = find(store.models, "id", body.has("typeId") ? s(body, "typeId") : s(c, "typeId"));
                if (model == null || !carType.equals(s(model, "carType"))) return fail(400, "请选择车辆型号");
                if (add) {
                    c.addProperty("id", store.newId());
                    c.addProperty("carrierId", me);
                    c.addProperty("status", "1");
                    c.addProperty("createTime", LocalDateTime.now().format(Store.TIME));
                    store.cars.add(c);
                }
                if (body.has("typeId")) store.applyModel(c, s(model, "id"));
                c.addProperty("carNumber", plate);
                c.addProperty("carType", carType);
                c.addProperty("updateTime", LocalDateTime.now().format(Store.TIME));
                String[][] names = {{"load", "carLoad"}, {"volume", "cargoVolume"}, {"isDeDoor", "hasSideDoor"},
                        {"nature", "nature"}, {"status", "status"}, {"carImg", "carImg"}, {"drivingCard", "drivingCard"},
                        {"operationCertificate", "operationCertificate"}, {"trailerCarNumber", "trailerCarNumber"},
                        {"isColdStorage", "isColdStorage"}, {"carrierNature", "carrierNature"}};
                for (String[] n : names) {
                    if (body.has(n[0]) && !body.get(n[0]).isJsonNull()) c.add(n[1], body.get(n[0]));
                }
                return ok(null);
            }
            case "car/status": {
                List<JsonObject> list = byIds(mine(store.cars, me), s(body, "ids"));
                if (list.isEmpty()) return fail(400, "车辆不存在");
                if (!s(body, "status").matches("[01]")) return fail(400, "状态错误");
                for (JsonObject c : list) c.addProperty("status", s(body, "status"));
                return ok(null);
            }
            case "car/remove": {
                List<JsonObject> gone = byIds(mine(store.cars, me), str(q, "ids"));
                if (gone.isEmpty()) return fail(400, "车辆不存在");
                for (JsonObject c : gone) {
                    JsonObject d = driverOf(c);
                    if (d != null) d.addProperty("carId", "");
                }
                store.cars.removeAll(gone);
                return ok(null);
            }
            case "car/models": {
                String type = str(q, "carType"), status = str(q, "carStatus");
                JsonArray list = new JsonArray();
                for (JsonObject m : store.models) {
                    if (type.equals(s(m, "carType")) && (status.isEmpty() || status.equals(s(m, "status")))) {
                        list.add(out(m, "isColdStorage"));
                    }
                }
                return ok(list);
            }
            case "file/upload": {
                List<String> urls = new ArrayList<>();
                for (Object[] part : multipart(raw, contentType)) {
                    String name = (String) part[0];
                    int dot = name.lastIndexOf('.');
                    String file = store.newId() + (dot >= 0 ? name.substring(dot).toLowerCase() : ".png");
                    store.files.put(file, (byte[]) part[1]);
                    urls.add(base + "file/" + file);
                }
                if (urls.isEmpty()) return fail(400, "请选择图片");
                JsonObject o = fail(200, "上传成功");
                o.addProperty("success", true);
                o.addProperty("imageUrl", String.join(",", urls));
                return o;
            }
            default:
                return null;
        }
    }

    /**
     * Password login or refresh grant; both reply the flat token JSON. A refresh token is used up by
     * the grant; the access token issued with it stays valid until it expires.
     */
    private JsonObject token(Map<String, String> q) {
        JsonObject acc;
        if ("password".equals(q.get("grant_type"))) {
            String name = str(q, "username");
            acc = find(store.accounts, "account", name);
            if (acc == null) acc = find(store.accounts, "phone", name);
            if (acc == null || !str(q, "password").equalsIgnoreCase(s(acc, "password"))) return fail(400, "账号或密码错误");
        } else if ("refresh_token".equals(q.get("grant_type"))) {
            Session old = refresh.remove(str(q, "refresh_token"));
            if (old == null || old.until() < System.currentTimeMillis()) return fail(400, "刷新令牌无效，请重新登录");
            acc = find(store.accounts, "userId", old.userId());
        } else {
            return fail(400, "不支持的授权类型");
        }
        long now = System.currentTimeMillis();
        String a = UUID.randomUUID().toString().replace("-", ""), r = UUID.randomUUID().toString().replace("-", "");
        access.put(a, new Session(s(acc, "userId"), now + accessTtl, r));
        refresh.put(r, new Session(s(acc, "userId"), now + refreshTtl, a));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", a);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", r);
        o.addProperty("expires_in", accessTtl / 1000);
        o.addProperty("scope", "all");
        o.addProperty("user_id", s(acc, "userId"));
        o.addProperty("nick_name", s(acc, "nickName"));
        o.addProperty("account", s(acc, "account"));
        o.addProperty("role_id", s(acc, "roleId"));
        o.addProperty("real_name", s(acc, "realName"));
        o.addProperty("user_name", s(acc, "userName"));
        return o;
    }

    /** -1, 0 or 1 comparing dotted versions part by part (non-numeric parts count as 0). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? intOr(x[i], 0) : 0, n = i < y.length ? intOr(y[i], 0) : 0;
            if (m != n) return m < n ? -1 : 1;
        }
        return 0;
    }

    private static List<JsonObject> mine(List<JsonObject> list, String carrierId) {
        return list.stream().filter(o -> carrierId.equals(s(o, "carrierId"))).collect(Collectors.toList());
    }

    /** Newest first by numeric id. */
    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(Long.parseLong(s(b, "id")), Long.parseLong(s(a, "id"))));
        return list;
    }

    private static String count(List<JsonObject> list, Predicate<JsonObject> p) {
        return String.valueOf(list.stream().filter(p).count());
    }

    private static List<JsonObject> byIds(List<JsonObject> list, String ids) {
        List<String> wanted = Arrays.stream(ids.split(",")).map(String::trim).collect(Collectors.toList());
        return list.stream().filter(o -> wanted.contains(s(o, "id"))).collect(Collectors.toList());
    }

    /** The carrier's waybills created since the start of the period timeString, with one of the statuses. */
    private List<JsonObject> waybills(String carrierId, Map<String, String> q, List<String> statuses) {
        LocalDate today = LocalDate.now();
        String since = switch (str(q, "timeString")) {
            case "today" -> today.atStartOfDay().format(Store.TIME);
            case "lastSevenDays" -> today.minusDays(6).atStartOfDay().format(Store.TIME);
            case "month" -> today.withDayOfMonth(1).atStartOfDay().format(Store.TIME);
            default -> "";
        };
        String code = str(q, "sendCode").toUpperCase();
        return mine(store.waybills, carrierId).stream()
                .filter(w -> s(w, "createTime").compareTo(since) >= 0)
                .filter(w -> statuses == null || statuses.contains(s(w, "waybillStatus")))
                .filter(w -> s(w, "sendCode").toUpperCase().contains(code))
                .collect(Collectors.toList());
    }

    private JsonObject driverOf(JsonObject car) {
        return find(store.drivers, "carId", s(car, "id"));
    }

    /** Driver record: carNumber/carTypeName of its vehicle; isBind "1" (在途) while a waybill of it is in transit. */
    private JsonObject driverOut(JsonObject d) {
        JsonObject car = find(store.cars, "id", s(d, "carId"));
        JsonObject r = out(d);
        r.addProperty("carId", car == null ? "" : s(car, "id"));
        r.addProperty("carNumber", s(car, "carNumber"));
        r.addProperty("carTypeName", s(car, "carTypeName"));
        r.addProperty("headImg", s(d, "headImg"));
        boolean moving = store.waybills.stream().anyMatch(w -> s(w, "driverId").equals(s(d, "id")) && s(w, "waybillStatus").equals("5"));
        r.addProperty("isBind", moving ? "1" : "0");
        return r;
    }

    /** Vehicle record: its driver's id/name/phone; isBind "1" (在途) while a waybill of it is in transit. */
    private JsonObject carOut(JsonObject c) {
        JsonObject d = driverOf(c);
        JsonObject r = out(c, "typeId", "nature", "carrierId", "carrierNature", "isColdStorage");
        JsonObject acc = find(store.accounts, "userId", s(c, "carrierId"));
        r.addProperty("carrierName", s(acc, "carrierName"));
        r.addProperty("driverId", s(d, "id"));
        r.addProperty("driverName", s(d, "driverName"));
        r.addProperty("driverPhone", s(d, "phoneNumber"));
        boolean moving = store.waybills.stream().anyMatch(w -> s(w, "carId").equals(s(c, "id")) && s(w, "waybillStatus").equals("5"));
        r.addProperty("isBind", moving ? "1" : "0");
        return r;
    }

    /** The parts named "file" of a multipart/form-data body: [file name, bytes]. */
    private static List<Object[]> multipart(byte[] body, String contentType) {
        List<Object[]> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?<![\\w])name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("file") && file.find()) {
                parts.add(new Object[]{file.group(1), Arrays.copyOfRange(body, head + 4, next - 2)});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
