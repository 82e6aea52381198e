// Stub replacement of the app's backend, for tests and the start: an HTTP server on 127.0.0.1 (JDK httpserver + Gson).
// Serves /api/core/<path> (envelope {success, msg, code, data}), the photo upload appFront/repicUpload.do,
// GET /files/<name> (uploaded photos) and GET /apk/<apkName> (the latest APK). Seeded accounts: see StubData.
package cn.com.dalbeno.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Runs a loopback HTTP server whose single root context hands every request to one handler, which
 * reads the body and then routes it by path while holding the instance lock. The test accessors
 * take the same lock, so they see the shared StubData state between requests. API calls go through
 * StubApi with the decoded query map and, only for a non-empty body whose Content-Type mentions
 * json, a parsed JSON object. A StubApi.Fail or malformed JSON still answers HTTP 200 with success
 * false and code 999999, and an endpoint StubApi does not answer gets 404. Any other runtime error
 * becomes a 500 carrying the exception text, and the exchange is closed whatever the outcome.
 */
public final class StubServer {
    private static final String API = "/api/core/";
    private static final byte[] NOT_FOUND = "not found".getBytes(StandardCharsets.UTF_8);
    private final HttpServer mServer;
    private final StubData mData = StubData.load();
    private final StubApi mApi;

    private StubServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mApi = new StubApi(mData, origin());
        mServer.createContext("/", this::handle);
    }

    /** Starts on a free loopback port with freshly seeded state. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.mServer.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    /** java cn.com.dalbeno.stub.StubServer [port] (default 8080). */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening at " + s.origin());
    }

    /** e.g. http://127.0.0.1:PORT, the value for the app's server setting. */
    public String origin() { return "http://127.0.0.1:" + mServer.getAddress().getPort(); }

    public void stop() { mServer.stop(0); }

    // ---- read accessors for tests ----

    /** The last verification code sent to the phone, or null. */
    public synchronized String lastCode(String phone) { return mData.codes.get(phone); }

    public synchronized String collectorId(String phone) {
        StubData.Collector c = mData.byPhone(phone);
        return c == null ? null : c.collectorId;
    }

    public synchronized String isStop(String collectorId) { return mData.collector(collectorId).isStop; }

    /** The last saved position {lon, lat}. */
    public synchronized String[] position(String collectorId) {
        StubData.Collector c = mData.collector(collectorId);
        return new String[] {c.lon, c.lat};
    }

    /** The operating-account balance with 2 decimals. */
    public synchronized String balance(String collectorId) { return StubData.money(mData.balance(collectorId)); }

    public synchronized String orderState(String orderId) { return mData.order(orderId).state; }

    public synchronized String orderCollector(String orderId) { return mData.order(orderId).collectorId; }

    public synchronized String entryState(String entryId) { return mData.entry(entryId).state; }

    /** Ids of the collector's warehouse entries in that state, in creation order. */
    public synchronized List<String> entryIds(String collectorId, String state) {
        List<String> ids = new ArrayList<>();
        for (StubData.Entry e : mData.entries) if (e.collectorId.equals(collectorId) && e.state.equals(state)) ids.add(e.entryId);
        return ids;
    }

    /** The collector's WeChat recharge orders: prepayid to amount, in creation order. */
    public synchronized Map<String, String> recharges(String collectorId) {
        Map<String, String> out = new LinkedHashMap<>();
        for (StubData.Recharge r : mData.recharges) if (r.collectorId().equals(collectorId)) out.put(r.prepayid(), r.amount());
        return out;
    }

    /** The collector's contract state, or null without a contract. */
    public synchronized String contractState(String collectorId) {
        StubData.Contract k = mData.contract(collectorId);
        return k == null ? null : k.state;
    }

    public synchronized Set<String> crashFileNames() { return new LinkedHashSet<>(mData.crashFiles.keySet()); }

    /** The crash file's bytes as uploaded, or null. */
    public synchronized byte[] crashFile(String name) { return mData.crashFiles.get(name); }

    /** Publishes a new latest APK (what an operator does on the real backend). */
    public synchronized void publishApk(String apkName, String verdionCode, String isMandatory) {
        mData.apk.apkName = apkName;
        mData.apk.verdionCode = verdionCode;
        mData.apk.isMandatory = isMandatory;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.equals(API + "appFront/repicUpload.do")) {
                    upload(ex, body);
                } else if (path.startsWith(API)) {
                    api(ex, path.substring(API.length()), body);
                } else if (path.startsWith("/files/") && mData.uploads.containsKey(path.substring(7))) {
                    send(ex, 200, "image/jpeg", mData.uploads.get(path.substring(7)));
                } else if (path.equals("/apk/" + mData.apk.apkName)) {
                    send(ex, 200, "application/vnd.android.package-archive", apkBytes());
                } else {
                    send(ex, 404, "text/plain", NOT_FOUND);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String endpoint, byte[] body) throws IOException {
        StubApi.Ans ans;
        try {
            boolean json = body.length > 0 && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json");
            ans = mApi.call(endpoint, new StubApi.Req(query(ex.getRequestURI().getRawQuery()),
                    json ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : null));
        } catch (StubApi.Fail | JsonParseException f) {
            envelope(ex, false, f instanceof StubApi.Fail ? f.getMessage() : "参数错误", null);
            return;
        }
        if (ans == null) send(ex, 404, "text/plain", NOT_FOUND);
        else envelope(ex, true, ans.msg(), ans.data());
    }

    /** multipart/form-data with a part named "file": keeps the bytes and answers {url}. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        byte[] file = null;
        String ext = ".jpg";
        if ("POST".equals(ex.getRequestMethod()) && b.find()) {
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(body, delim, 0); at >= 0 && file == null; ) {
                int next = indexOf(body, delim, at + delim.length), headEnd = indexOf(body, "\r\n\r\n".getBytes(), at);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
                if (head.matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) {
                    file = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // the part ends with \r\n before the delimiter
                    Matcher n = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})\"").matcher(head);
                    if (n.find()) ext = n.group(1).toLowerCase();
                }
                at = next;
            }
        }
        if (file == null || file.length == 0) {
            envelope(ex, false, "上传失败：没有文件", null);
            return;
        }
        String name = mData.nextId("img") + ext;
        mData.uploads.put(name, file);
        envelope(ex, true, "上传成功", StubApi.obj("url", origin() + "/files/" + name));
    }

    /** The latest APK: a small generated zip naming its version. */
    private byte[] apkBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stub-apk.txt"));
            zip.write(("stub APK " + mData.apk.apkName + " verdionCode " + mData.apk.verdionCode + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void envelope(HttpExchange ex, boolean success, String msg, Object data) throws IOException {
        JsonObject env = StubApi.obj("success", success, "msg", msg, "code", success ? "000000" : "999999");
        if (data != null) env.add("data", StubApi.obj("d", data).get("d"));
        send(ex, 200, "application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
