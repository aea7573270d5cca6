// Stand-in for the wholesaler's shop server (ThinkPHP api.php): HTTP, PATH_INFO and form parsing, sessions, routing, envelopes, pictures.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ShopServer {
    final State st;
    final File imgDir;
    final Map<String, Session> sessions = new HashMap<>();
    private final Accounts accounts;
    private final Catalog catalog;
    private final Orders orders;
    private HttpServer http;

    static class Session { String id, code, user; long seen; }

    /** One request: Controller/action, PATH_INFO pairs (first one wins), form fields with their bracket keys kept flat. */
    static class Req {
        String ctl, act, host, style = "";
        final Map<String, String> path = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        Session session;
        State.Client client;

        String q(String key) {
            String v = form.containsKey(key) ? form.get(key) : path.get(key);
            return v == null ? "" : v.trim();
        }
    }

    public ShopServer(String dataFile) {
        File f = new File(dataFile).getAbsoluteFile();
        st = State.load(f);
        imgDir = new File(f.getParentFile(), "img");
        accounts = new Accounts(this);
        catalog = new Catalog(st);
        orders = new Orders(st);
    }

    /** Listens on 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    public int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public static void main(String[] args) {
        ShopServer s = new ShopServer(args.length > 1 ? args[1] : "stubs/server/data.json");
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("GLOrder stand-in server: http://127.0.0.1:" + port + "/api.php");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int at = path.indexOf("/api.php/");
        if (at < 0) {
            serveFile(ex, path);
            return;
        }
        Object out;
        try {
            Req r = new Req();
            String[] seg = path.substring(at + 9).split("/", -1);
            r.ctl = seg[0];
            r.act = seg.length > 1 ? seg[1] : "";
            for (int i = 2; i + 1 < seg.length; i += 2) if (!r.path.containsKey(seg[i])) r.path.put(seg[i], seg[i + 1]);
            parseForm(ex.getRequestURI().getRawQuery(), r.form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.form);
            r.host = ex.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                out = route(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = env(0, "Server error: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(Req r) {
        String k = r.ctl + "/" + r.act;
        switch (k) { // no session needed
            case "Public/checkLogin": return accounts.login(r);
            case "Public/logout": sessions.remove(r.q("session_id")); return ok();
            case "Public/getMobileVerify": return accounts.mobileVerify(r);
            case "Public/saveRegister": return accounts.register(r);
            case "Public/resetPasswd": return accounts.resetPassword(r);
            case "Public/getAppVersionInfo": return ok("version", version(r));
            case "RetrieveCommand/insert": return accounts.retrieveCommand(r);
            case "WaitAuditClient/insert": return accounts.applyCode(r);
            case "PropertiesValue/index": return accounts.applyStyles();
            case "District/index": return accounts.districts(r);
            case "App/getCityByCountry": return accounts.cities(r);
            case "AppSyncData/syncDataByModule": return accounts.syncLanguages(r);
            default:
        }
        r.session = session(r);
        if (r.session == null) return env(999, "Session expired, please log in again");
        if ("App/getStoreList".equals(k)) return accounts.stores(r);
        if ("App/enterStore".equals(k)) return accounts.enterStore(r);
        if ("App/cacelStore".equals(k)) return accounts.cancelStore(r);
        r.client = r.session.code == null ? null : st.clientByCode(r.session.code);
        if (r.client == null) return env(0, "Please choose a shop first");
        r.style = r.q("style_id");
        if (!r.style.isEmpty() && !r.client.styles.contains(r.style)) return env(0, "No permission for this brand");
        switch (k) {
            case "App/getStyleByClient": return accounts.brands(r);
            case "PropertiesValue/view": return accounts.brandPage(r);
            case "App/productClass": return catalog.classes(r);
            case "App/productList": return catalog.list(r, "");
            case "Buyer/recommend": return catalog.list(r, r.q("type"));
            case "Product/view": return catalog.view(r);
            case "Buyer/collect": return catalog.collect(r);
            case "App/homePageRecommend": return catalog.banners(r);
            case "App/pushMessageList": return catalog.news(r);
            case "Consignee/index": return orders.addresses(r);
            case "Consignee/edit": return orders.address(r);
            case "Consignee/insert": case "Consignee/update": return orders.saveAddress(r);
            case "Consignee/delete": return orders.deleteAddress(r);
            case "App/getShippingAddressConfig": return orders.addressConfig(r);
            case "AppSaleOrder/insert": return orders.submit(r);
            case "AppSaleOrder/index": return orders.list(r);
            case "AppSaleOrder/view": return orders.view(r);
            case "AppSaleOrder/delete": return orders.delete(r);
            case "App/orderMessagesList": return orders.messages(r);
            case "App/updateOrderReadStatus": return orders.markRead(r);
            case "App/getOrderUnreadCount": return orders.unread(r);
            default: return env(0, "Unknown call " + k);
        }
    }

    /** The path's session; null when unknown, idle too long, or issued for another shop code than the path's command (an account's session takes its shops' codes). */
    private Session session(Req r) {
        Session s = sessions.get(r.q("session_id"));
        long now = System.currentTimeMillis();
        if (s != null && now - s.seen > st.session_minutes * 60000L) sessions.remove(s.id);
        else if (s != null && (r.q("command").isEmpty() || r.q("command").equalsIgnoreCase(s.code) || s.user != null && st.account(s.user).shops.contains(r.q("command")))) {
            s.seen = now;
            return s;
        }
        return null;
    }

    Session newSession(String code, String user) {
        Session s = new Session();
        s.id = UUID.randomUUID().toString().replace("-", "");
        s.code = code;
        s.user = user;
        s.seen = System.currentTimeMillis();
        sessions.put(s.id, s);
        return s;
    }

    Map<String, Object> fixedConfig(Req r) {
        Map<String, Object> fc = m("config", st.config, "config_key", st.config_key, "version_key", st.version_key);
        if (version(r) != null) fc.put("version", version(r));
        return fc;
    }

    /** Offers an app version from now on (the seed offers none): its number and forced_update (0 download/later, 1 forced, 2 store, 3 store/later). */
    public synchronized void offerVersion(String number, int forcedUpdate) {
        st.version.addProperty("version_number", number);
        st.version.addProperty("forced_update", forcedUpdate);
    }

    /** The verification code last texted to a mobile number, as its phone receives it; null if none. */
    public synchronized String smsTo(String mobile) {
        String code = null;
        for (String[] v : st.verifies.values()) if (v[0].equals(mobile)) code = v[1];
        return code;
    }

    /** The seed's version; an empty version_number stands for the app's own app_version_number, so no update is offered. */
    private Map<String, Object> version(Req r) {
        String number = st.version.get("version_number").getAsString();
        if (number.isEmpty()) number = r.q("app_version_number");
        if (number.isEmpty()) return null;
        Map<String, Object> v = m("version_number", number, "download_link", "http://" + r.host + "/download/GLOrder-" + number + ".apk",
                "file_size", update(number).length);
        for (String key : new String[]{"forced_update", "version_update_title", "version_update_tips"}) v.put(key, st.version.get(key));
        return v;
    }

    /** What download_link serves: a small file of the stand-in's own, not an APK. */
    private static byte[] update(String number) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 64; i++) b.append("GLOrder stand-in update package, version ").append(number).append('\n');
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Pictures: any /Runtime/Uploads/.../[big_|small_]NAME.png is img/NAME.png. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/download/GLOrder-") && name.endsWith(".apk")) {
            send(ex, 200, "application/octet-stream", update(name.substring(8, name.length() - 4)));
            return;
        }
        File f = new File(imgDir, name.replaceFirst("^(big_|small_)", ""));
        if (path.startsWith("/Runtime/Uploads/") && f.getName().matches("[a-z0-9_-]+\\.png") && f.isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String body, Map<String, String> into) throws IOException {
        if (body == null || body.isEmpty()) return;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- replies ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** {"status":s,"info":...}: 1 ok, 0 failure (toasted), 2 validation list [{name,value}], 999 session, 10 and -2 order submit. */
    static Map<String, Object> env(int status, Object info) {
        return m("status", status, "info", info);
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = env(1, "");
        map.putAll(m(kv));
        return map;
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** One page by listRows and nextPage (1-based); puts pageInfo (all strings, as the app reads them) into the reply. */
    static <T> List<T> page(Req r, List<T> all, int defRows, Map<String, Object> reply) {
        int rows = Math.max(1, num(r.q("listRows"), defRows)), now = Math.max(1, num(r.q("nextPage"), 1));
        int from = Math.min(all.size(), (now - 1) * rows);
        reply.put("pageInfo", m("firstRow", "" + from, "listRows", "" + rows, "totalRows", "" + all.size(), "nowPage", "" + now,
                "totalPages", "" + Math.max(1, (all.size() + rows - 1) / rows)));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }
}
