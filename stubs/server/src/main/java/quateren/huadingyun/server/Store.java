// Stand-in of the app's backend (stubs/server): the in-memory data store.
package quateren.huadingyun.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in of the app's backend: the in-memory data of the stub server, loaded from the seed file
 * (resources/seed.json). Records are Gson JsonObjects keyed like the app's beans; lists are public so
 * that tests in the same JVM can set up scenarios (lock the store while changing it).
 */
public class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final List<JsonObject> accounts = new ArrayList<>();
    public final List<JsonObject> waybills = new ArrayList<>();
    /** Orders of all waybills, linked by sendCode; goods lines under "_goods". */
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> drivers = new ArrayList<>();
    public final List<JsonObject> cars = new ArrayList<>();
    public final List<JsonObject> models = new ArrayList<>();
    /** sortCode ("1", "2") to HTML. */
    public final Map<String, String> agreements = new HashMap<>();
    /** File names (served under file/) of the home banner. */
    public final List<String> banner = new ArrayList<>();
    /** Newest app version: versionCode, forceUpdate, versionUrl (relative to the server), updateDescription. */
    public JsonObject version = new JsonObject();
    /** Last verification code per phone (removed once a reset used it). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded and shipped images by file name. */
    public final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 10000;

    /** Reads the seed; createTime of waybills is computed from their day offset relative to now. */
    public static Store load(InputStream in) throws IOException {
        Store st = new Store();
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) st.accounts.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("models")) st.models.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("drivers")) st.drivers.add(e.getAsJsonObject());
        String now = LocalDateTime.now().format(TIME);
        for (JsonElement e : seed.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            st.applyModel(car, s(car, "typeId"));
            car.addProperty("createTime", now);
            car.addProperty("updateTime", now);
            st.cars.add(car);
        }
        for (JsonElement e : seed.getAsJsonArray("waybills")) st.addWaybill(e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("agreements").entrySet()) {
            st.agreements.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("banner")) {
            String name = e.getAsString();
            st.banner.add(name);
            try (InputStream img = Store.class.getResourceAsStream("/" + name)) {
                if (img != null) st.files.put(name, img.readAllBytes());
            }
        }
        st.version = seed.getAsJsonObject("version");
        return st;
    }

    /** A new id, above every seeded one. */
    String newId() {
        return String.valueOf(++nextId);
    }

    /** Copies a vehicle model's figures (name, load, volume, side door, cold storage) onto a vehicle. */
    boolean applyModel(JsonObject car, String typeId) {
        JsonObject m = find(models, "id", typeId);
        if (m == null) return false;
        car.addProperty("typeId", typeId);
        car.addProperty("carTypeName", s(m, "carTypeName"));
        car.addProperty("carLoad", s(m, "carLoad"));
        car.addProperty("cargoVolume", s(m, "cargoVolume"));
        car.addProperty("hasSideDoor", s(m, "hasSideDoor"));
        car.addProperty("isColdStorage", m.get("isColdStorage").getAsInt());
        return true;
    }

    /** Adds a seed waybill: fills in times, driver, vehicle and the sums of its orders and goods. */
    private void addWaybill(JsonObject w) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime created = LocalDate.now().minusDays(w.remove("day").getAsInt())
                .atTime(LocalTime.parse(w.remove("time").getAsString()));
        if (created.isAfter(now)) created = now;
        String time = created.format(TIME);
        w.addProperty("createTime", time);
        w.addProperty("updateTime", time);
        w.addProperty("planArriveTime", created.plusDays(1).format(TIME));
        JsonObject driver = find(drivers, "id", s(w, "driverId"));
        JsonObject car = find(cars, "id", s(w, "carId"));
        JsonObject account = find(accounts, "userId", s(w, "carrierId"));
        w.addProperty("driverName", s(driver, "driverName"));
        w.addProperty("driverPhone", s(driver, "phoneNumber"));
        w.addProperty("carNo", s(car, "carNumber"));
        w.addProperty("carTypeId", s(car, "typeId"));
        w.addProperty("carTypeName", s(car, "carTypeName"));
        w.addProperty("carriverId", s(w, "carrierId"));
        w.addProperty("carriverName", s(account, "carrierName"));
        w.addProperty("createDept", s(w, "deptName"));
        w.addProperty("sendType", "配送");
        w.addProperty("transportType", "公路运输");
        w.addProperty("isOperation", 0);
        w.addProperty("isExternal", 0);
        w.addProperty("isTrajectory", 1);
        w.addProperty("cost", "0");
        String sendCode = s(w, "sendCode");
        JsonArray list = w.remove("orders").getAsJsonArray();
        int commodity = 0;
        double weight = 0, volume = 0;
        Map<String, Integer> kinds = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            JsonObject src = list.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s(w, "id") + (i + 1));
            o.addProperty("orderNo", "DD" + sendCode.substring(2) + "-" + (i + 1));
            o.addProperty("sendCode", sendCode);
            o.addProperty("orderStatus", w.get("waybillStatus").getAsInt());
            o.addProperty("openDate", time);
            o.addProperty("updateTime", time);
            o.addProperty("customerName", s(src, "customer"));
            o.addProperty("cargoOwnerCode", "HZ" + s(w, "carrierId"));
            o.addProperty("cargoOwnerName", s(src, "customer"));
            o.addProperty("orderTypeCode", "1");
            o.addProperty("orderTypeName", "配送订单");
            for (String k : new String[]{"consignee", "consigneePhone", "consigneeAddress", "weight", "volume", "orderRemark"}) {
                o.addProperty(k, s(src, k));
            }
            o.addProperty("messageRemark", "");
            o.addProperty("deptName", s(w, "deptName"));
            o.addProperty("createDept", s(w, "deptName"));
            o.addProperty("warehouseTel", "010-69450000");
            o.addProperty("driverId", s(w, "driverId"));
            o.addProperty("driverName", s(w, "driverName"));
            o.addProperty("driverPhone", s(w, "driverPhone"));
            o.addProperty("carNumber", s(w, "carNo"));
            o.addProperty("sendType", "配送");
            JsonArray goods = new JsonArray();
            int count = 0;
            Map<String, Integer> orderKinds = new HashMap<>();
            for (JsonElement g : src.getAsJsonArray("goods")) {
                JsonArray line = g.getAsJsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("pname", line.get(0).getAsString());
                item.addProperty("num", line.get(1).getAsInt());
                item.addProperty("sunit", line.get(2).getAsString());
                goods.add(item);
                count += line.get(1).getAsInt();
                orderKinds.merge(line.get(3).getAsString(), line.get(1).getAsInt(), Integer::sum);
            }
            o.add("_goods", goods);
            o.addProperty("commodityNum", String.valueOf(count));
            o.addProperty("realCount", String.valueOf(count));
            putKinds(o, orderKinds);
            orderKinds.forEach((k, v) -> kinds.merge(k, v, Integer::sum));
            commodity += count;
            weight += Double.parseDouble(s(src, "weight"));
            volume += Double.parseDouble(s(src, "volume"));
            orders.add(o);
        }
        w.addProperty("orderNumber", String.valueOf(list.size()));
        w.addProperty("realOrderNumber", list.size());
        w.addProperty("orderNo", "DD" + sendCode.substring(2) + "-1");
        w.addProperty("commodityNum", String.valueOf(commodity));
        w.addProperty("weightSum", num(weight));
        w.addProperty("volumeSum", num(volume));
        w.addProperty("weight", num(weight));
        w.addProperty("volume", num(volume));
        putKinds(w, kinds);
        waybills.add(w);
    }

    private static void putKinds(JsonObject o, Map<String, Integer> kinds) {
        o.addProperty("homoeothermy", String.valueOf(kinds.getOrDefault("常温", 0)));
        o.addProperty("frozenProducts", String.valueOf(kinds.getOrDefault("冷冻", 0)));
        o.addProperty("freshKeeping", String.valueOf(kinds.getOrDefault("保鲜", 0)));
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    // ---- small JSON helpers ----

    /** The text of a field, "" when the record or the field is missing or null. */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        return o.get(key).getAsString();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list) if (value.equals(s(o, key))) return o;
        return null;
    }

    /**
     * A reply copy of a record: fields whose key starts with "_" and nested values are left out, the
     * given keys become numbers (the beans' int/long fields), every other field a string.
     */
    static JsonObject out(JsonObject rec, String... numeric) {
        Set<String> nums = new HashSet<>(Arrays.asList(numeric));
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getKey().startsWith("_") || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            if (nums.contains(e.getKey())) {
                long n;
                try {
                    n = v.isEmpty() ? 0 : Long.parseLong(v);
                } catch (NumberFormatException ex) {
                    n = 0;
                }
                o.add(e.getKey(), new JsonPrimitive(n));
            } else {
                o.addProperty(e.getKey(), v);
            }
        }
        return o;
    }
}
