// Stub replacement of the app's backend, for tests and the start: the in-memory state, seeded from /stub-data.json.
//
// Seeded accounts (every password is "123456"; the app sends its lower-case MD5 hex):
//   13800000001  c001 张建国  isContract 1 (signed, 裕华回收站)       isStop "1"  balance 502.00
//   13800000003  c002 李卫东  isContract 3 (pending termination, 长安回收站) isStop "0"  balance 10.00
//   13800000000  c003 王海涛  isContract 0 (application pending, 东岗路回收站)
//   13800000002  c004 赵明    isContract 2 (application rejected, 北二环回收站)
//   13800000005  c005 刘强    isContract 5 (no application yet)
// isContract is the state of the collector's contract, or 5 when there is none (or it is terminated, "4").
// isStop "1" = taking orders, "0" = stopped (HomeActivity offers "开始接单" while it is "0" and then sends "1").
// Seeded orders by state: 0: 1001 1002 1003 | 1: 1101 (c001), 1102 (c002) | 5: 1501 | 2 (wait-pay): 1201 (36.50),
// 1202 (c002, 88.00 > its balance) | 3: 1301 1302 | 4: 1401. Entries: 0: 2001 2002 | 1: 2101, 2102 (c002) | 2: 2201 | 3: 2301.
// Everything not marked c002 belongs to c001. Ledger: c001 in 2025-01..03 (17 records in 2025-03), c002 in 2025-03.
package cn.com.dalbeno.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

final class StubData {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Collector { String collectorId = "", phone = "", password = "", name = "", isStop = "0", balance = "0", lon = "", lat = ""; }
    static class Contract { String collectorId = "", state = "", salId = "", IDNumber = "", name = ""; }
    static class Station { String id = "", name = "", address = ""; List<Station> child = new ArrayList<>(); }
    static class Category { String id = "", name = ""; List<Category> children = new ArrayList<>(); List<Goods> goods = new ArrayList<>(); }
    static class Goods { String id = "", name = "", price = "0", unit = "0"; transient Category sub; }
    /** A goods line of an order (fields of the app's EnteringOrderEntity) or of a warehouse entry (wasteId, weight, hsPrice). */
    static class Item { String orderId = "", wasteId = "", price = "", weight = "0", itemTotalPrice = "0", used = "0", instorage = "0", unit = "0", hsPrice = "0"; }
    static class Order {
        String orderId = "", state = "0", collectorId = "", createDate = "", showTime = "", takeTime = "", finishTime = "", address = "",
                longitude = "", latitude = "", city = "", phone = "", nickName = "", headPhoto = "", userId = "", serviceType = "1",
                totalPrice = "0", imgUrl = "";
        List<Item> items = new ArrayList<>();
    }
    static class Entry { String entryId = "", entryNumber = "", collectorId = "", salName = "", entryTime = "", state = "0"; List<Item> items = new ArrayList<>(); }
    /** type "1" income, "2" expense. */
    static class Ledger { String collectorId = "", createDate = "", type = "1", soure = "", amount = "0"; }
    /** type "1" leave, "2" rest. */
    static class Attendance { String collectorId = "", type = "1", remarks = "", beginDate = "", endDate = "", createDate = "", audit = "", auditRemarks = "", auditTypeName = "待审核"; }
    static class Clock { String collectorId = "", date = "", clockTime = "", clockAddress = "", clockState = "0"; }
    static class Apk { String apkName = "", apkContent = "", isMandatory = "", verdionCode = ""; }
    static class Wechat { String appid = "", partnerid = "", key = ""; }
    record Recharge(String prepayid, String collectorId, String amount, String createDate) { }

    Wechat wechat = new Wechat();
    Apk apk = new Apk();
    List<Collector> collectors = new ArrayList<>();
    List<Contract> contracts = new ArrayList<>();
    List<Station> stations = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Entry> entries = new ArrayList<>();
    List<Ledger> ledger = new ArrayList<>();
    List<Attendance> attendance = new ArrayList<>();
    List<Clock> clocks = new ArrayList<>();

    transient Map<String, String> codes = new HashMap<>();
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient Map<String, byte[]> crashFiles = new LinkedHashMap<>();
    transient List<Recharge> recharges = new ArrayList<>();
    transient int seq = 100;

    static StubData load() {
        try (Reader in = new InputStreamReader(StubData.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            StubData d = new Gson().fromJson(in, StubData.class);
            for (Category top : d.categories) {
                for (Category sub : top.children) {
                    for (Goods g : sub.goods) g.sub = sub;
                }
            }
            for (Entry e : d.entries) {
                for (Item it : e.items) d.fillEntryItem(it);
            }
            return d;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /stub-data.json", e);
        }
    }

    /** Entry lines are valued at the goods' station price: price, unit and itemTotalPrice = price x weight. */
    void fillEntryItem(Item it) {
        Goods g = goods(it.wasteId);
        if (it.price.isEmpty()) it.price = g.price;
        it.unit = g.unit;
        it.itemTotalPrice = money(dec(it.price).multiply(dec(it.weight)));
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    Collector collector(String id) { return find(collectors, c -> c.collectorId.equals(id)); }
    Collector byPhone(String phone) { return find(collectors, c -> c.phone.equals(phone)); }
    Contract contract(String collectorId) { return find(contracts, k -> k.collectorId.equals(collectorId)); }
    Order order(String id) { return find(orders, o -> o.orderId.equals(id)); }
    Entry entry(String id) { return find(entries, e -> e.entryId.equals(id)); }

    Goods goods(String id) {
        for (Category top : categories) {
            for (Category sub : top.children) {
                Goods g = find(sub.goods, x -> x.id.equals(id));
                if (g != null) return g;
            }
        }
        return null;
    }

    /** A station that can be signed with (a leaf of the region groups). */
    Station station(String id) {
        for (Station group : stations) {
            Station s = find(group.child, x -> x.id.equals(id));
            if (s != null) return s;
        }
        return null;
    }

    int isContract(Collector c) {
        Contract k = contract(c.collectorId);
        return k == null || "4".equals(k.state) ? 5 : Integer.parseInt(k.state);
    }

    String salName(Collector c) {
        Contract k = contract(c.collectorId);
        Station s = k == null ? null : station(k.salId);
        return s == null ? "" : s.name;
    }

    BigDecimal balance(String collectorId) {
        Collector c = collector(collectorId);
        BigDecimal b = dec(c.balance);
        for (Ledger l : ledger) {
            if (l.collectorId.equals(collectorId)) b = "1".equals(l.type) ? b.add(dec(l.amount)) : b.subtract(dec(l.amount));
        }
        return b;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new StubApi.Fail("数字格式错误：" + s);
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
