// Stand-in shop server state: the seed file (data.json) as plain objects, the runtime records and the lookups all areas share.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class State {
    static final String PRODUCT_PATH = "/Runtime/Uploads/Product/";

    JsonObject config;
    String config_key, version_key;
    JsonObject version;
    int session_minutes = 120, hot_sales = 100;
    List<Style> styles;
    List<Client> clients;
    List<String[]> classes, districts, languages;
    List<Map<String, String>> seasons;
    Map<String, String[]> colors, sizes;
    List<Product> products;
    List<Banner> banners;
    List<News> news;
    List<Account> accounts;
    List<Order> orders;
    // runtime records, not in the seed
    transient List<Msg> messages = new ArrayList<>();
    transient List<Map<String, String>> applications = new ArrayList<>();
    transient List<Map<String, Object>> retrievals = new ArrayList<>();
    transient Map<String, String[]> verifies = new LinkedHashMap<>();
    transient int nextId = 10000;

    static class Row { String id; }
    static class Style extends Row { String pv_name, pv_name_fr, pic, home, show_type, content; List<String> images; }
    static class Client extends Row {
        String code, comp_name, real_name, tax_no, email, logo, country, province, area, city;
        boolean blocked;
        List<String> styles, collect;
        Map<String, String> shipping;
        List<Address> addresses;
    }
    static class Address extends Row { String contact, mobile, country, province, area, city, addr, post, position, genre; String pc = "0";
        @SerializedName("default") String isDefault = "0"; }
    static class Product extends Row {
        String style, no, name, cls, season, price, guide, ingredient, shelf_date, rule, promo, barcode;
        String shelf = "1", authority = "1";
        int is_new, sales;
        List<String> sizes;
        Map<String, int[]> stock;
        List<Box> boxes = new ArrayList<>();
    }
    static class Box { long id; String no, name, color; int[] qty; }
    static class Banner { String style, pic, products; }
    static class News extends Row { String style, title, content, type, top, time, tag; List<String> pics, products; }
    static class Account extends Row { String user_name, password, real_name, mobile_type; List<String> shops = new ArrayList<>(); }
    static class Order extends Row {
        String no, client, style, state, date, addr, comments, read, fee = "0.00", lessThan = "", selfPickUp = "0";
        List<String[]> lines; // product, color, size, quantity, is_bag
        Map<String, Object> address;
    }
    static class Msg extends Row { String order, state, time, read; }

    static State load(File f) {
        try {
            State s = new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), State.class);
            for (Order o : s.orders) {
                s.nextId = Math.max(s.nextId, Integer.parseInt(o.id) + 1);
                Client c = s.client(o.client);
                o.address = Orders.address(s, s.address(c, o.addr));
                o.lessThan = c.shipping != null ? c.shipping.get("c_shipping_order_money_less_than")
                        : s.config.get("c_shipping_order_money_less_than").getAsString();
                s.message(o, o.date, o.read);
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    String newId() { return String.valueOf(nextId++); }

    void message(Order o, String time, String read) {
        Msg m = new Msg();
        m.id = newId();
        m.order = o.id;
        m.state = o.state;
        m.time = time;
        m.read = read;
        messages.add(0, m);
    }

    Client clientByCode(String code) {
        for (Client c : clients) if (c.code.equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    static <T extends Row> T find(List<T> rows, String id) {
        for (T r : rows) if (r.id.equals(id)) return r;
        return null;
    }

    static String[] row(List<String[]> rows, int col, String value) {
        for (String[] r : rows) if (r[col].equals(value)) return r;
        return null;
    }

    Client client(String id) { return find(clients, id); }

    Style style(String id) { return find(styles, id); }

    Product product(String id) { return find(products, id); }

    Address address(Client c, String id) { return find(c.addresses, id); }

    String[] district(String id) { return row(districts, 0, id); }

    boolean hasChildren(String id) { return row(districts, 2, id) != null; }

    String districtName(String id) { return district(id) == null ? "" : district(id)[1]; }

    String[] cls(String id) { return row(classes, 0, id); }

    Account account(String name) {
        for (Account a : accounts) if (a.user_name.equals(name)) return a;
        return null;
    }

    List<String> classPath(String id) {
        List<String> path = new ArrayList<>();
        for (String[] c = cls(id); c != null; c = cls(c[3])) path.add(0, c[0]);
        return path;
    }

    /** The client may see the product: its brand is one of the client's and, when a brand is chosen, that brand. */
    boolean visible(Client c, Product p, String style) {
        return c.styles.contains(p.style) && (style.isEmpty() || style.equals(p.style));
    }

    /** Unit price after the promotion: rule 2 = straight price, rule 3 = discount on a 0-10 scale. */
    static BigDecimal unitPrice(Product p) {
        BigDecimal price = new BigDecimal(p.price);
        if ("2".equals(p.rule)) return new BigDecimal(p.promo).setScale(2, RoundingMode.HALF_UP);
        if ("3".equals(p.rule)) return price.multiply(new BigDecimal(p.promo)).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    int stock(Product p, String color, String size) {
        int[] row = p.stock.get(color);
        int i = p.sizes.indexOf(size);
        return row == null || i < 0 ? -1 : row[i];
    }

    void addStock(Product p, String color, String size, int n) { p.stock.get(color)[p.sizes.indexOf(size)] += n; }

    List<Map<String, Object>> pics(Product p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String color : p.stock.keySet()) out.add(colorPic(p, color));
        return out;
    }

    Map<String, Object> colorPic(Product p, String color) { return pic(p.id + color, colors.get(color)[2], p.id, color); }

    static Map<String, Object> pic(String id, String file, String relation, String target) {
        return ShopServer.m("id", id, "file_url", file, "relation_id", relation, "target_id", target);
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(csv.split(","))) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}
