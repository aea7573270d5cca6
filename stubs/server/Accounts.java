// Stand-in shop server, accounts area: code login, legacy user accounts and shops, forgot-code, apply-code, districts, languages, brands.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.ShopServer.env;
import static server.ShopServer.m;
import static server.ShopServer.ok;

class Accounts {
    private static final String BRAND_PATH = "/Runtime/Uploads/PropertiesValue/";
    private static final String[] APPLY_REQUIRED = {"styles", "comp_name", "address", "zip_code", "tax_no", "person_of_contact", "phone", "email",
            "website", "branch_name", "branch_address", "branch_zip_code", "branch_phone", "branch_buyer", "branch_buyer_email", "branch_genre",
            "branch_store_position"};
    private final ShopServer srv;
    private final State st;
    private final Random random = new Random();

    Accounts(ShopServer srv) {
        this.srv = srv;
        this.st = srv.st;
    }

    /** Public/checkLogin: is_buyer=1 logs in with the shop code in password (2 = unknown or blocked); else a legacy user_name/password. */
    Object login(ShopServer.Req r) {
        if (!"1".equals(r.q("is_buyer"))) {
            State.Account a = st.account(r.q("user_name"));
            if (a == null || !a.password.equals(r.q("password"))) return env(0, "Wrong user name or password");
            ShopServer.Session s = srv.newSession(null, a.user_name);
            return ok("data", m("login_user", user(s, a.id, a.user_name, a.real_name, "")), "fixed_config", srv.fixedConfig(r));
        }
        if (r.q("password").isEmpty()) return env(0, "Please enter the shop code");
        State.Client c = st.clientByCode(r.q("password"));
        if (c == null) return env(2, "Invalid shop code");
        if (c.blocked) return env(2, "This shop code has been blocked");
        return clientLogin(r, srv.newSession(c.code, null), c);
    }

    private Object clientLogin(ShopServer.Req r, ShopServer.Session s, State.Client c) {
        return ok("data", m("login_user", user(s, c.id, "buyer", c.real_name, c.comp_name),
                "store_info", m("path", "/Runtime/Uploads/Basic/", "logo", c.logo, "relation_id", c.id)), "fixed_config", srv.fixedConfig(r));
    }

    private static Map<String, Object> user(ShopServer.Session s, String id, String name, String real, String company) {
        return m("user_id", id, "user_name", name, "real_name", real, "client_comp_name", company, "session_id", s.id, "is_admin", 0, "super_admin", 0);
    }

    /** Public/getMobileVerify/mobile/{m}/mobile_type/{t}[/type/resetPassword]: a token, and a code sent by SMS (printed here; ShopServer.smsTo); the reply carries the code too, as the app's API has it. */
    Object mobileVerify(ShopServer.Req r) {
        String mobile = r.q("mobile");
        boolean reset = "resetPassword".equals(r.q("type"));
        if (mobile.isEmpty()) return env(0, "Please enter the mobile number");
        if (reset == (st.account(mobile) == null)) return env(0, reset ? "This number is not registered" : "This number is already registered");
        String code = String.valueOf(100000 + random.nextInt(900000)), token = Long.toHexString(random.nextLong());
        st.verifies.put(token, new String[]{mobile, code, String.valueOf(System.currentTimeMillis() + 600000)});
        System.out.println("SMS to " + mobile + ": your verification code is " + code);
        Map<String, Object> reply = env(1, "The verification code has been sent");
        reply.put("data", m("register_tocken", token, "code", code));
        return reply;
    }

    /** Null when token, number and code match an unexpired verification and the password is long enough; else why not. */
    private String checkCode(ShopServer.Req r) {
        String[] v = st.verifies.get(r.q("register_tocken"));
        if (v == null || Long.parseLong(v[2]) < System.currentTimeMillis()) return "The verification code has expired";
        if (!v[0].equals(r.q("user_name")) || !v[1].equals(r.q("verify"))) return "Wrong verification code";
        return r.q("user_password").length() < 6 ? "The password needs at least 6 characters" : null;
    }

    Object register(ShopServer.Req r) {
        String error = checkCode(r);
        if (error == null && !r.q("user_password").equals(r.q("user_password_confirm"))) error = "The passwords do not match";
        if (error == null && st.account(r.q("user_name")) != null) error = "This number is already registered";
        if (error != null) return env(0, error);
        State.Account a = new State.Account();
        a.id = "u" + st.newId();
        a.user_name = r.q("user_name");
        a.password = r.q("user_password");
        a.real_name = "";
        a.mobile_type = r.q("mobile_type");
        st.accounts.add(a);
        st.verifies.remove(r.q("register_tocken"));
        return env(1, "Registration successful");
    }

    Object resetPassword(ShopServer.Req r) {
        String error = checkCode(r);
        State.Account a = st.account(r.q("user_name"));
        if (error != null || a == null) return env(0, error != null ? error : "This number is not registered");
        a.password = r.q("user_password");
        st.verifies.remove(r.q("register_tocken"));
        return env(1, "The password has been changed");
    }

    private State.Account account(ShopServer.Req r) {
        return r.session.user == null ? null : st.account(r.session.user);
    }

    /** The account's shop with client id sys_id, or else the one whose code the path's command names. */
    private State.Client shop(ShopServer.Req r) {
        State.Account a = account(r);
        for (String code : a == null ? new ArrayList<String>() : a.shops) {
            State.Client c = st.clientByCode(code);
            if (c != null && (r.q("sys_id").isEmpty() ? c.code.equalsIgnoreCase(r.q("command")) : c.id.equals(r.q("sys_id")))) return c;
        }
        return null;
    }

    /** App/getStoreList: the account's shops, each with the command that enters it. */
    Object stores(ShopServer.Req r) {
        State.Account a = account(r);
        if (a == null) return env(0, "Please log in with your account");
        List<Object> list = new ArrayList<>();
        for (String code : a.shops) {
            State.Client c = st.clientByCode(code);
            if (c != null) list.add(m("sys_id", c.id, "sys_name", c.comp_name, "sys_logo", c.logo, "logo_path", "http://" + r.host + "/Runtime/Uploads/Basic/", "command", c.code));
        }
        return ok("list", m("list", list));
    }

    /** App/enterStore: puts the account's session into a shop and answers like a code login. */
    Object enterStore(ShopServer.Req r) {
        State.Client c = shop(r);
        if (c == null) return env(0, "No shop found for this account");
        if (c.blocked) return env(2, "This shop code has been blocked");
        r.session.code = c.code;
        return clientLogin(r, r.session, c);
    }

    /** App/cacelStore (sic): takes shop sys_id off the account's list. */
    Object cancelStore(ShopServer.Req r) {
        State.Client c = r.q("sys_id").isEmpty() ? null : shop(r);
        if (c == null) return env(0, "Shop not found");
        st.account(r.session.user).shops.remove(c.code);
        return env(1, "The shop has been removed");
    }

    /** RetrieveCommand/insert: company name, VAT number and e-mail must all match one client; the request is kept. */
    Object retrieveCommand(ShopServer.Req r) {
        for (State.Client c : st.clients) {
            if (same(c.comp_name, r.q("comp_name")) && same(c.tax_no, r.q("tax_no")) && same(c.email, r.q("email"))) {
                st.retrievals.add(m("client", c.id, "time", State.now()));
                return env(1, "The shop code has been sent to " + c.email);
            }
        }
        return env(0, "User information does not exist");
    }

    private static boolean same(String a, String b) {
        return a != null && !b.isEmpty() && a.replace(" ", "").equalsIgnoreCase(b.replace(" ", ""));
    }

    /** PropertiesValue/index: the brands a new customer may apply for. */
    Object applyStyles() {
        List<Object> list = new ArrayList<>();
        for (State.Style s : st.styles) list.add(m("id", s.id, "pv_name", s.pv_name, "pv_name_fr", s.pv_name_fr));
        return ok("list", m("list", list));
    }

    /** WaitAuditClient/insert: the app's checks again, plus known brands and districts and no known company; kept for audit. */
    Object applyCode(ShopServer.Req r) {
        List<Map<String, Object>> errors = new ArrayList<>();
        for (String key : APPLY_REQUIRED) if (r.q(key).isEmpty()) errors.add(m("name", key, "value", "is empty"));
        for (String prefix : new String[]{"", "branch_"}) {
            boolean italy = "497".equals(r.q(prefix + "country_id"));
            for (String level : new String[]{"country_id", "province_id", "area_id", "city_id"}) {
                if ((italy || "country_id".equals(level)) && st.district(r.q(prefix + level)) == null) errors.add(m("name", prefix + level, "value", "is empty"));
            }
        }
        for (String key : new String[]{"email", "branch_buyer_email"}) {
            if (!r.q(key).isEmpty() && !r.q(key).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(m("name", key, "value", "is incorrect"));
        }
        for (String id : State.split(r.q("styles"))) if (st.style(id) == null) errors.add(m("name", "styles", "value", "unknown brand " + id));
        if (!r.q("branch_genre").matches("([123](,|$))*")) errors.add(m("name", "branch_genre", "value", "is incorrect"));
        if (!r.q("branch_store_position").matches("[1-4]?")) errors.add(m("name", "branch_store_position", "value", "is incorrect"));
        boolean known = false;
        for (State.Client c : st.clients) known |= same(c.comp_name, r.q("comp_name")) || same(c.tax_no, r.q("tax_no"));
        for (Map<String, String> a : st.applications) known |= same(a.get("comp_name"), r.q("comp_name")) || same(a.get("tax_no"), r.q("tax_no"));
        if (known) errors.add(m("name", "comp_name", "value", "This company has already applied or is already a customer"));
        if (!errors.isEmpty()) return env(2, errors);
        Map<String, String> stored = new LinkedHashMap<>(r.form);
        stored.put("id", st.newId());
        stored.put("time", State.now());
        st.applications.add(stored);
        return ok("info", "Your application has been received; we will contact you by e-mail", "id", stored.get("id"));
    }

    /** District/index: countries, or the children of the deepest of query[a.id] (country), query[b.id] (province), query[c.id] (area). */
    Object districts(ShopServer.Req r) {
        String parent = "0";
        for (String k : new String[]{"a", "b", "c"}) if (!r.q("query[" + k + ".id]").isEmpty()) parent = r.q("query[" + k + ".id]");
        List<Object> rows = new ArrayList<>();
        for (String[] d : st.districts) if (d[2].equals(parent)) rows.add(district(d));
        Map<String, Object> reply = ok();
        reply.put("list", m("list", ShopServer.page(r, rows, 500, reply)));
        return reply;
    }

    /** App/getCityByCountry: the cities (level 4) in country id, or all cities. */
    Object cities(ShopServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (String[] d : st.districts) {
            String[] country = d;
            while (!"0".equals(country[2])) country = st.district(country[2]);
            if ("4".equals(d[3]) && (r.q("id").isEmpty() || country[0].equals(r.q("id")))) rows.add(district(d));
        }
        return ok("list", m("list", rows));
    }

    private static Map<String, Object> district(String[] d) {
        return m("id", d[0], "district_name", d[1], "parent_id", d[2], "level", d[3]);
    }

    /** AppSyncData/syncDataByModule module=lang_app: rows changed after date[mtt_update_time], paged by the config's var_page. */
    Object syncLanguages(ShopServer.Req r) {
        if (!"lang_app".equals(r.q("module"))) return env(0, "Unknown module " + r.q("module"));
        String since = r.q("date[mtt_update_time]");
        List<Object> rows = new ArrayList<>();
        for (String[] l : st.languages) {
            if (l[5].compareTo(since) > 0) rows.add(m("id", Long.parseLong(l[0]), "lang_key", l[1], "lang_value_cn", l[2], "lang_value_fr", l[3], "lang_value_it", l[4]));
        }
        int size = Math.max(1, ShopServer.num(r.q("listRows"), 500)), now = Math.max(1, ShopServer.num(r.q(st.config.get("var_page").getAsString()), 1));
        int from = Math.min(rows.size(), (now - 1) * size);
        return ok("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), "totalPages", Math.max(1, (rows.size() + size - 1) / size),
                "totalRows", String.valueOf(rows.size()), "server_time", State.now());
    }

    /** App/getStyleByClient: the client's brands by pv_name_fr. */
    Object brands(ShopServer.Req r) {
        List<State.Style> list = new ArrayList<>();
        for (String id : r.client.styles) if (st.style(id) != null) list.add(st.style(id));
        Collections.sort(list, new Comparator<State.Style>() {
            public int compare(State.Style a, State.Style b) {
                return a.pv_name_fr.compareToIgnoreCase(b.pv_name_fr);
            }
        });
        List<Object> rs = new ArrayList<>();
        for (State.Style s : list) {
            rs.add(m("id", s.id, "pv_name", s.pv_name, "pv_name_fr", s.pv_name_fr, "pics", BRAND_PATH + s.pic, "home_page", BRAND_PATH + s.home));
        }
        return ok("rs", rs);
    }

    /** PropertiesValue/view: the chosen brand's page (show type 1 web address, 2 pictures, 3 text). */
    Object brandPage(ShopServer.Req r) {
        State.Style s = st.style(r.style);
        if (s == null) return env(0, "Please choose a brand first");
        List<Object> images = new ArrayList<>();
        for (String file : s.images) images.add(State.pic(s.id + images.size(), file, s.id, ""));
        return ok("rs", m("id", s.id, "app_home_show_type", s.show_type, "app_home_content", s.content, "pics_path", BRAND_PATH,
                "pics", m("detail_images", images)));
    }
}
