// Stub replacement of the app's backend, for tests and the start: the /api/core/<path> endpoints, computed from StubData.
package cn.com.dalbeno.stub;

import cn.com.dalbeno.stub.StubData.*;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

import static cn.com.dalbeno.stub.StubData.dec;
import static cn.com.dalbeno.stub.StubData.money;

final class StubApi {
    /** A refused request: answered with success false and this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A successful answer: msg and data (JsonElement, String or null). */
    record Ans(String msg, Object data) { }

    /** Request fields: the query parameters, else the top-level fields of a JSON body; "" when absent. */
    record Req(Map<String, String> query, JsonObject body) {
        String p(String name) {
            String v = query.get(name);
            if (v == null && body != null && body.has(name) && body.get(name).isJsonPrimitive()) v = body.get(name).getAsString();
            return v == null ? "" : v.trim();
        }

        JsonArray array(String name) {
            return body != null && body.has(name) && body.get(name).isJsonArray() ? body.getAsJsonArray(name) : new JsonArray();
        }
    }

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY_IN = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final LocalTime WORK_START = LocalTime.of(9, 0), WORK_END = LocalTime.of(18, 0);
    private final SecureRandom mRandom = new SecureRandom();
    private final StubData d;
    private final String mOrigin;

    StubApi(StubData data, String origin) {
        d = data;
        mOrigin = origin;
    }

    /** Answers one endpoint; null for an unknown path. */
    Ans call(String path, Req r) {
        switch (path) {
            case "collectorFront/login": return login(r);
            case "validateCodeFront/getValidateCode": return getCode(r);
            case "validateCodeFront/judgeValidateCode": return judgeCode(r);
            case "collectorFront/signIn": return signIn(r);
            case "collectorFront/modifyUserPwd": return modifyPwd(r);
            case "collectorFront/isStop": return isStop(r);
            case "collectorFront/saveLonAndLat": return savePosition(r);
            case "order/appList": return orderList(r);
            case "order/takeOrder": return takeOrder(r);
            case "order/entering1": return entering(r);
            case "order/pay": return pay(r);
            case "orderDetails/orderDetailsByOrderId": return orderDetails(r);
            case "appGoods/parents": return goodsParents(r);
            case "appGoods/goodList": return goodList(r);
            case "goodsSalvageFront/place": return place(r);
            case "goodsSalvageFront/goodsDetails": return entryDetails(r);
            case "godownEntryFront/list": return entryList(r);
            case "godownEntryFront/comfirmEntry": return confirmEntry(r);
            case "operatAccount/balance": return ok("账户余额", obj("account", money(d.balance(collector(r).collectorId))));
            case "operatAccount/list": return ledgerList(r);
            case "operatAccount/operatAccountRecharge": return recharge(r);
            case "signFront/contract": return contract(r);
            case "signFront/unbind": return unbind(r);
            case "signFront/signContract": return signContract(r);
            case "salFront/list": return stationList(r);
            case "attendanceFront/list": return attendanceList(r);
            case "attendanceFront/insert": return attendanceInsert(r);
            case "clockFront/clock": return clock(r);
            case "clockFront/getClock": return clockRecords(r);
            case "apkVersionFront/findApk": return findApk();
            case "crashLogsUpload": return crashUpload(r);
            default: return null;
        }
    }

    // ---- account ----

    private Ans login(Req r) {
        Collector c = d.byPhone(r.p("phone"));
        failIf(c == null || !c.password.equalsIgnoreCase(r.p("password")), "手机号或密码错误");
        return ok("登录成功", obj("collectorId", c.collectorId, "isStop", c.isStop, "phone", c.phone, "name", c.name,
                "account", money(d.balance(c.collectorId)), "salName", d.salName(c), "isContract", d.isContract(c)));
    }

    private Ans getCode(Req r) {
        String phone = phone(r), type = r.p("type");
        boolean known = d.byPhone(phone) != null;
        failIf("0".equals(type) && known, "该手机号已注册");
        failIf("1".equals(type) && !known, "该手机号未注册");
        failIf(!"0".equals(type) && !"1".equals(type), "验证码类型错误");
        String code = String.format("%06d", mRandom.nextInt(1_000_000));
        d.codes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", obj("validateCode", ""));
    }

    private Ans judgeCode(Req r) {
        String code = d.codes.get(phone(r));
        failIf(code == null || !code.equals(r.p("validateCode")), "验证码错误");
        return ok("验证成功", null);
    }

    /** type "0" registers a new collector, "1" sets a new password (forgot password). */
    private Ans signIn(Req r) {
        String phone = phone(r), pwd = need(r, "password", "密码不能为空").toLowerCase();
        Collector c = d.byPhone(phone);
        if ("0".equals(r.p("type"))) {
            failIf(c != null, "该手机号已注册");
            c = new Collector();
            c.collectorId = d.nextId("c");
            c.phone = phone;
            c.password = pwd;
            c.name = "回收员" + phone.substring(phone.length() - 4);
            c.balance = "0.00";
            d.collectors.add(c);
            return ok("注册成功", null);
        }
        failIf(!"1".equals(r.p("type")), "参数错误");
        failIf(c == null, "该手机号未注册");
        c.password = pwd;
        return ok("密码已重置", null);
    }

    private Ans modifyPwd(Req r) {
        Collector c = d.collector(r.p("userid"));
        failIf(c == null, "用户不存在");
        failIf(!c.password.equalsIgnoreCase(r.p("oldPwd")), "原密码错误");
        c.password = need(r, "newPwd", "新密码不能为空").toLowerCase();
        return ok("密码修改成功", null);
    }

    /** "1" = start taking orders, "0" = stop (the label HomeActivity shows flips to match). */
    private Ans isStop(Req r) {
        Collector c = collector(r);
        String flag = r.p("isStop");
        failIf(!"0".equals(flag) && !"1".equals(flag), "参数错误");
        c.isStop = flag;
        String msg = "1".equals(flag) ? "已开始接单" : "已停止接单";
        return ok(msg, msg);
    }

    private Ans savePosition(Req r) {
        Collector c = collector(r);
        c.lon = r.p("lon");
        c.lat = r.p("lat");
        return ok("位置已保存", null);
    }

    // ---- orders ----

    /** state "0": untaken orders (by distance); "1": mine in 1, 5, 2; "4": mine in 3, 4 within beginTime..endTime. */
    private Ans orderList(Req r) {
        String state = r.p("state");
        Predicate<Order> keep;
        if ("0".equals(state)) {
            String city = r.p("city");
            keep = o -> "0".equals(o.state) && (city.isEmpty() || city.equals(o.city));
        } else {
            String cid = collector(r).collectorId, from = day(r.p("beginTime")), to = day(r.p("endTime"));
            Set<String> states = "1".equals(state) ? Set.of("1", "5", "2") : "4".equals(state) ? Set.of("3", "4") : Set.of(state);
            keep = o -> cid.equals(o.collectorId) && states.contains(o.state) && inDays(o.createDate, from, to);
        }
        double lng = num(r.p("lng"), Double.NaN), lat = num(r.p("lat"), Double.NaN);
        List<Order> list = new ArrayList<>();
        for (Order o : d.orders) if (keep.test(o)) list.add(o);
        list.sort("0".equals(state) ? Comparator.comparingDouble((Order o) -> distance(lng, lat, o))
                : Comparator.comparing((Order o) -> o.createDate).reversed());
        JsonArray out = new JsonArray();
        for (Order o : list) {
            out.add(obj("orderId", o.orderId, "state", o.state, "createDate", o.createDate, "showTime", o.showTime,
                    "finishTime", o.finishTime, "address", o.address, "longitude", o.longitude, "latitude", o.latitude,
                    "distance", distance(lng, lat, o), "phone", o.phone, "nickName", o.nickName, "headPhoto", o.headPhoto,
                    "userId", o.userId, "serviceType", o.serviceType, "totalPrice", o.totalPrice));
        }
        return ok("订单列表", out);
    }

    /** state "1" takes an untaken order; "5" marks one of the collector's taken orders as an appointment. */
    private Ans takeOrder(Req r) {
        Order o = order(r.p("id"));
        Collector c = collector(r);
        if ("1".equals(r.p("state"))) {
            failIf(!"0".equals(o.state), "该订单已被抢");
            o.state = "1";
            o.collectorId = c.collectorId;
            o.takeTime = StubData.now();
            return ok("抢单成功", null);
        }
        failIf(!"5".equals(r.p("state")), "参数错误");
        failIf(!c.collectorId.equals(o.collectorId) || !"1".equals(o.state), "该订单当前不能预约");
        o.state = "5";
        return ok("预约成功", null);
    }

    /** JSON body {list:[EnteringOrderEntity], totalPrice, imgUrl}: stores the goods and moves the order to wait-pay. */
    private Ans entering(Req r) {
        JsonArray list = r.array("list");
        failIf(list.size() == 0, "请添加废品");
        Map<String, Item> items = new LinkedHashMap<>(); // a re-sent line (same wasteId) replaces the earlier one
        String orderId = null;
        for (JsonElement e : list) {
            Item it = GSON.fromJson(e, Item.class);
            if (orderId == null) orderId = it.orderId;
            failIf(!orderId.equals(it.orderId), "参数错误");
            failIf(d.goods(it.wasteId) == null, "废品不存在");
            items.put(it.wasteId, it);
        }
        Order o = order(orderId);
        failIf(!Set.of("1", "5", "2").contains(o.state), "该订单当前不能录入");
        BigDecimal total = dec(r.p("totalPrice").isEmpty() ? sum(new ArrayList<>(items.values()), false) : r.p("totalPrice"));
        failIf(total.signum() <= 0, "总金额必须大于0");
        o.items = new ArrayList<>(items.values());
        o.totalPrice = money(total);
        o.imgUrl = r.p("imgUrl");
        o.state = "2";
        return ok("录入成功", null);
    }

    /** Pays the order's stored total from the operating account and finishes the order. */
    private Ans pay(Req r) {
        Order o = order(r.p("orderId"));
        Collector c = collector(r);
        failIf(!c.collectorId.equals(o.collectorId) || !"2".equals(o.state), "该订单当前不能支付");
        BigDecimal amount = dec(o.totalPrice);
        failIf(d.balance(c.collectorId).compareTo(amount) < 0, "运营账户余额不足，请先充值");
        StubData.Ledger l = new StubData.Ledger();
        l.collectorId = c.collectorId;
        l.createDate = StubData.now();
        l.type = "2";
        l.soure = "订单支付 " + orderNumber(o);
        l.amount = money(amount);
        d.ledger.add(l);
        o.state = "3";
        o.finishTime = l.createDate;
        return ok("支付成功", null);
    }

    private Ans orderDetails(Req r) {
        Order o = order(r.p("orderId"));
        return ok("订单详情", obj("image", o.imgUrl, "orderNumber", orderNumber(o), "createTime", o.createDate, "orderTime", o.takeTime,
                "finshTime", o.finishTime, "totalPrice", o.totalPrice, "details", details(o.items)));
    }

    // ---- goods and warehouse entries ----

    private Ans goodsParents(Req r) {
        collector(r);
        JsonArray out = new JsonArray();
        for (Category top : d.categories) {
            JsonArray children = new JsonArray();
            for (Category sub : top.children) children.add(obj("id", sub.id, "name", sub.name));
            out.add(obj("parentId", top.id, "parentName", top.name, "children", children));
        }
        return ok("分类列表", out);
    }

    /** parentId: one group echoing that id; else groups (one per sub-category) of the goods whose name contains goodName. */
    private Ans goodList(Req r) {
        collector(r);
        String parentId = r.p("parentId"), name = r.p("goodName");
        JsonArray out = new JsonArray();
        for (Category top : d.categories) {
            for (Category sub : top.children) {
                JsonArray child = new JsonArray();
                for (Goods g : sub.goods) {
                    if (!parentId.isEmpty() || g.name.contains(name)) {
                        child.add(obj("id", g.id, "name", g.name, "price", g.price, "unit", g.unit, "number", "0", "hsPrice", "0",
                                "totalPrice", "0", "oneself", "0", "used", "0"));
                    }
                }
                if (parentId.equals(sub.id) || (parentId.isEmpty() && child.size() > 0)) {
                    out.add(obj("parentId", sub.id, "parentName", sub.name, "child", child));
                }
            }
        }
        failIf(!parentId.isEmpty() && out.size() == 0, "分类不存在");
        return ok("废品列表", out);
    }

    /** wasteId is a comma-joined list of goods ids; creates an entry waiting to go in ("0"). */
    private Ans place(Req r) {
        Collector c = collector(r);
        Entry e = new Entry();
        for (String id : r.p("wasteId").split(",")) {
            if (id.trim().isEmpty()) continue;
            failIf(d.goods(id.trim()) == null, "废品不存在");
            Item it = new Item();
            it.wasteId = id.trim();
            d.fillEntryItem(it);
            e.items.add(it);
        }
        failIf(e.items.isEmpty(), "请选择废品");
        e.entryId = d.nextId("E");
        e.entryNumber = "RK" + LocalDate.now().toString().replace("-", "") + e.entryId.substring(1);
        e.collectorId = c.collectorId;
        e.salName = d.salName(c);
        e.entryTime = StubData.now();
        d.entries.add(e);
        return ok("入场成功", obj("entryId", e.entryId));
    }

    private Ans entryDetails(Req r) {
        Entry e = entry(r.p("entryId"));
        return ok("入库单详情", obj("entryTime", e.entryTime, "entryNum", e.entryNumber, "totalPrice", sum(e.items, false),
                "costRecover", sum(e.items, true), "details", details(e.items)));
    }

    /** The history ("2") also lists cancelled entries ("3"): the app's history rows show both. */
    private Ans entryList(Req r) {
        String cid = collector(r).collectorId, state = r.p("state");
        List<Entry> list = new ArrayList<>();
        for (Entry e : d.entries) if (e.collectorId.equals(cid) && (e.state.equals(state) || "2".equals(state) && "3".equals(e.state))) list.add(e);
        list.sort(Comparator.comparing((Entry e) -> e.entryTime).reversed());
        JsonArray out = new JsonArray();
        for (Entry e : list) {
            out.add(obj("entryId", e.entryId, "entryNumber", e.entryNumber, "salName", e.salName, "entryTime", e.entryTime,
                    "state", e.state, "costRecover", sum(e.items, true)));
        }
        return ok("入库单列表", out);
    }

    /** state "3" cancels an entry waiting to go in ("0"); "2" confirms one waiting for confirmation ("1"). */
    private Ans confirmEntry(Req r) {
        Entry e = entry(r.p("entryId"));
        failIf(!e.collectorId.equals(collector(r).collectorId), "入库单不存在");
        String to = r.p("state"), from = "3".equals(to) ? "0" : "2".equals(to) ? "1" : null;
        failIf(from == null, "参数错误");
        failIf(!from.equals(e.state), "3".equals(to) ? "该入库单当前不能取消" : "该入库单当前不能确认");
        e.state = to;
        return ok("3".equals(to) ? "已取消" : "已确认", null);
    }

    // ---- operating account ----

    /** incomeExpense "0" all / "1" income / "2" expense, month yyyy-MM, pages from 1; income and expense are the month's totals. */
    private Ans ledgerList(Req r) {
        String cid = collector(r).collectorId, type = r.p("incomeExpense"), month = r.p("month");
        int pageNo = Math.max(1, (int) num(r.p("pageNo"), 1)), size = Math.max(1, (int) num(r.p("pageSize"), 15));
        BigDecimal income = BigDecimal.ZERO, expense = BigDecimal.ZERO;
        List<Ledger> list = new ArrayList<>();
        for (Ledger l : d.ledger) {
            if (!l.collectorId.equals(cid) || !l.createDate.startsWith(month)) continue;
            if ("1".equals(l.type)) income = income.add(dec(l.amount));
            else expense = expense.add(dec(l.amount));
            if (type.isEmpty() || "0".equals(type) || type.equals(l.type)) list.add(l);
        }
        list.sort(Comparator.comparing((Ledger l) -> l.createDate).reversed());
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(list.size(), pageNo * size); i++) {
            Ledger l = list.get(i);
            page.add(obj("createDate", l.createDate, "incomExpense", "1".equals(l.type) ? "收入" : "支出", "soure", l.soure, "amount", l.amount));
        }
        return ok("交易记录", obj("list", page, "income", money(income), "expense", money(expense)));
    }

    /** Creates a WeChat prepay order; the payment never completes here, so the balance does not change. */
    private Ans recharge(Req r) {
        Collector c = collector(r);
        BigDecimal amount = dec(need(r, "amount", "请输入充值金额"));
        failIf(amount.signum() <= 0, "充值金额必须大于0");
        failIf(!"2".equals(r.p("type")), "不支持的支付方式");
        String prepayid = "wx" + LocalDateTime.now().format(STAMP) + hex(8), noncestr = hex(16);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000), pkg = "Sign=WXPay";
        String sign = StubData.md5("appid=" + d.wechat.appid + "&noncestr=" + noncestr + "&package=" + pkg + "&partnerid=" + d.wechat.partnerid
                + "&prepayid=" + prepayid + "&timestamp=" + timeStamp + "&key=" + d.wechat.key).toUpperCase();
        d.recharges.add(new StubData.Recharge(prepayid, c.collectorId, money(amount), StubData.now()));
        return ok("下单成功", obj("appid", d.wechat.appid, "partnerid", d.wechat.partnerid, "prepayid", prepayid, "noncestr", noncestr,
                "timeStamp", timeStamp, "package", pkg, "sign", sign));
    }

    // ---- station contract ----

    private Ans contract(Req r) {
        Contract k = d.contract(collector(r).collectorId);
        failIf(k == null, "暂无签约信息");
        Station s = d.station(k.salId);
        return ok("签约信息", obj("state", k.state, "salName", s == null ? "" : s.name));
    }

    private Ans unbind(Req r) {
        Contract k = d.contract(collector(r).collectorId);
        failIf(k != null && "3".equals(k.state), "已申请解约，请等待审核");
        failIf(k == null || !"1".equals(k.state), "当前未签约，不能解约");
        k.state = "3";
        return ok("已申请解约", null);
    }

    /** ScrapStationPresenter puts the collector id in `id` and the station id in `salId`. */
    private Ans signContract(Req r) {
        Collector c = d.collector(r.p("id"));
        failIf(c == null, "用户不存在");
        failIf(d.station(r.p("salId")) == null, "请选择回收站");
        Contract k = d.contract(c.collectorId);
        failIf(k != null && Set.of("0", "1", "3").contains(k.state), "已有签约申请或合同");
        if (k == null) {
            k = new Contract();
            k.collectorId = c.collectorId;
            d.contracts.add(k);
        }
        k.state = "0";
        k.salId = r.p("salId");
        k.IDNumber = need(r, "IDNumber", "请输入身份证号");
        k.name = need(r, "name", "请输入姓名");
        c.name = k.name;
        return ok("申请已提交", null);
    }

    /** Region groups (isChild false) holding the stations (isChild true) whose name, or whose group's name, contains `name`. */
    private Ans stationList(Req r) {
        String name = r.p("name");
        JsonArray out = new JsonArray();
        for (Station group : d.stations) {
            JsonArray child = new JsonArray();
            for (Station s : group.child) {
                if (group.name.contains(name) || s.name.contains(name)) {
                    child.add(obj("id", s.id, "name", s.name, "isChild", true, "address", s.address, "child", new JsonArray()));
                }
            }
            if (child.size() > 0) out.add(obj("id", group.id, "name", group.name, "isChild", false, "address", "", "child", child));
        }
        return ok("回收站列表", out);
    }

    // ---- attendance and clock ----

    private Ans attendanceList(Req r) {
        Collector c = collector(r);
        List<Attendance> list = new ArrayList<>();
        for (Attendance a : d.attendance) if (a.collectorId.equals(c.collectorId)) list.add(a);
        list.sort(Comparator.comparing((Attendance a) -> a.createDate).reversed());
        JsonArray out = new JsonArray();
        for (Attendance a : list) {
            out.add(obj("name", c.name, "typeName", a.type, "remarks", a.remarks, "beginDate", a.beginDate, "endDate", a.endDate,
                    "createDate", a.createDate, "audit", a.audit, "auditRemarks", a.auditRemarks, "auditTypeName", a.auditTypeName));
        }
        return ok("考勤记录", out);
    }

    /** type "1" leave / "2" rest; dates yyyy-M-d; stored waiting for review ("待审核"). */
    private Ans attendanceInsert(Req r) {
        Attendance a = new Attendance();
        a.collectorId = collector(r).collectorId;
        a.type = r.p("type");
        failIf(!"1".equals(a.type) && !"2".equals(a.type), "请选择类型");
        a.remarks = need(r, "remarks", "请填写备注");
        a.beginDate = need(r, "beginDate", "请选择开始时间");
        a.endDate = need(r, "endDate", "请选择结束时间");
        failIf(day(a.endDate).compareTo(day(a.beginDate)) < 0, "结束时间不能早于开始时间");
        a.createDate = StubData.now();
        d.attendance.add(a);
        return ok("提交成功", null);
    }

    /** 1st record of a day: "0" until 09:00, else "1" (late); 2nd: "0" from 18:00, else "1"; no 3rd. "2" (absent): seed only. */
    private Ans clock(Req r) {
        Collector c = collector(r);
        LocalDateTime now = LocalDateTime.now();
        String today = now.toLocalDate().toString();
        int done = 0;
        for (Clock k : d.clocks) if (k.collectorId.equals(c.collectorId) && k.date.equals(today)) done++;
        failIf(done >= 2, "今日已完成打卡");
        Clock k = new Clock();
        k.collectorId = c.collectorId;
        k.date = today;
        k.clockTime = now.toLocalTime().withNano(0).toString().substring(0, 5);
        k.clockAddress = r.p("clockAddress");
        k.clockState = done == 0 ? (now.toLocalTime().isAfter(WORK_START) ? "1" : "0") : (now.toLocalTime().isBefore(WORK_END) ? "1" : "0");
        d.clocks.add(k);
        String msg = (done == 0 ? "上班" : "下班") + "打卡成功";
        return ok(msg, msg);
    }

    private Ans clockRecords(Req r) {
        Collector c = collector(r);
        String date = day(need(r, "createDate", "请选择日期"));
        JsonArray out = new JsonArray();
        for (Clock k : d.clocks) {
            if (k.collectorId.equals(c.collectorId) && k.date.equals(date)) {
                out.add(obj("collectorName", c.name, "clockTime", k.clockTime, "clockAddress", k.clockAddress, "clockState", k.clockState));
            }
        }
        return ok("打卡记录", out);
    }

    // ---- app update and crash logs ----

    private Ans findApk() {
        String path = URLEncoder.encode(d.apk.apkName, StandardCharsets.UTF_8).replace("+", "%20");
        return ok("最新版本", obj("apkName", d.apk.apkName, "apkUrl", mOrigin + "/apk/" + path, "apkContent", d.apk.apkContent,
                "isMandatory", d.apk.isMandatory, "verdionCode", d.apk.verdionCode));
    }

    /** JSON body {version, appid, userId, fileList:[{fileName, filePath, fileData (Base64)}]}. */
    private Ans crashUpload(Req r) {
        JsonArray files = r.array("fileList");
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            String name = f.has("fileName") ? f.get("fileName").getAsString().replaceAll(".*[/\\\\]", "") : "";
            failIf(name.isEmpty(), "参数错误");
            try {
                d.crashFiles.put(name, Base64.getMimeDecoder().decode(f.has("fileData") ? f.get("fileData").getAsString() : ""));
            } catch (IllegalArgumentException ex) {
                throw new Fail("文件数据错误：" + name);
            }
        }
        String msg = "上传成功，共" + files.size() + "个文件";
        return ok(msg, msg);
    }

    // ---- helpers ----

    private Collector collector(Req r) {
        Collector c = d.collector(r.p("collectorId"));
        failIf(c == null, "用户不存在");
        return c;
    }

    private Order order(String id) {
        Order o = d.order(id);
        failIf(o == null, "订单不存在");
        return o;
    }

    private Entry entry(String id) {
        Entry e = d.entry(id);
        failIf(e == null, "入库单不存在");
        return e;
    }

    private static String phone(Req r) {
        String phone = r.p("phone");
        failIf(!phone.matches("1\\d{10}"), "请输入正确的手机号");
        return phone;
    }

    private static String need(Req r, String name, String msg) {
        String v = r.p(name);
        failIf(v.isEmpty(), msg);
        return v;
    }

    /** Goods lines grouped by their sub-category: [{parentName, children:[{goodName, price, unit, weight, itemTotalPrice}]}]. */
    private JsonArray details(List<Item> items) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (Item it : items) {
            Goods g = d.goods(it.wasteId);
            groups.computeIfAbsent(g.sub.name, k -> new JsonArray()).add(obj("goodName", g.name, "price", it.price, "unit", it.unit,
                    "weight", it.weight, "itemTotalPrice", it.itemTotalPrice));
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, children) -> out.add(obj("parentName", name, "children", children)));
        return out;
    }

    /** Sum of itemTotalPrice, or (cost) of hsPrice x weight: what the collector paid for an entry's goods. */
    private static String sum(List<Item> items, boolean cost) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Item it : items) sum = sum.add(cost ? dec(it.hsPrice).multiply(dec(it.weight)) : dec(it.itemTotalPrice));
        return money(sum);
    }

    private static String orderNumber(Order o) {
        return "HS" + o.createDate.replaceAll("\\D", "").substring(0, 8) + o.orderId;
    }

    /** Haversine distance in metres (1 decimal) from (lng, lat) to the order; 0 when either position is unknown. */
    private static double distance(double lng, double lat, Order o) {
        double olng = num(o.longitude, Double.NaN), olat = num(o.latitude, Double.NaN);
        if (Double.isNaN(lng) || Double.isNaN(lat) || Double.isNaN(olng) || Double.isNaN(olat)) return 0;
        double dLat = Math.toRadians(olat - lat), dLng = Math.toRadians(olng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(olat)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000.0 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    private static double num(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A date given as yyyy-M-d (or yyyy-MM-dd) normalised to yyyy-MM-dd; "" stays "". */
    private static String day(String s) {
        if (s.isEmpty()) return "";
        try {
            return LocalDate.parse(s, DAY_IN).toString();
        } catch (Exception e) {
            throw new Fail("日期格式错误：" + s);
        }
    }

    private static boolean inDays(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static void failIf(boolean refused, String msg) {
        if (refused) throw new Fail(msg);
    }

    private static Ans ok(String msg, Object data) {
        return new Ans(msg, data);
    }

    /** A JSON object from name/value pairs; values are Strings, numbers, booleans or JsonElements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
