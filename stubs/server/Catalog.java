// Stand-in shop server, catalogue area: classes and seasons, product lists (filter/sort/page), product view, favourites, home banners, pushed news.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ShopServer.env;
import static server.ShopServer.m;
import static server.ShopServer.ok;

class Catalog {
    private final State st;

    Catalog(State st) {
        this.st = st;
    }

    private boolean listed(ShopServer.Req r, State.Product p) {
        return st.visible(r.client, p, r.style) && !"0".equals(p.shelf);
    }

    /** App/productClass: the classes (all three levels) and seasons that the brand's listed products use. */
    Object classes(ShopServer.Req r) {
        Set<String> used = new HashSet<>(), seasons = new HashSet<>();
        for (State.Product p : st.products) {
            if (listed(r, p)) {
                used.addAll(st.classPath(p.cls));
                seasons.add(p.season);
            }
        }
        List<Object> list = new ArrayList<>(), season = new ArrayList<>();
        for (String[] c : st.classes) if (used.contains(c[0])) list.add(m("id", c[0], "class_name", c[1], "class_level", c[2], "parent_id", c[3]));
        for (Map<String, String> s : st.seasons) if ("0".equals(s.get("id")) || seasons.contains(s.get("id"))) season.add(s);
        return ok("list", list, "season", season);
    }

    /** App/productList and Buyer/recommend (type new|hot|promotion|ordered|collect): filtered, sorted by orderType/sort, paged. */
    Object list(ShopServer.Req r, String type) {
        if (!type.isEmpty() && !type.matches("new|hot|promotion|ordered|collect")) return env(0, "Unknown type " + type);
        String words = r.q("keywords").toLowerCase(), level = r.q("class_level"), season = r.q("season_value");
        List<String> ids = State.split(r.q("recommend_product_id")), classIds = State.split(r.q("class_id"));
        List<State.Product> found = new ArrayList<>();
        for (State.Product p : st.products) {
            List<String> path = st.classPath(p.cls);
            int lv = ShopServer.num(level, 0);
            boolean ok = listed(r, p)
                    && (words.isEmpty() || (p.no + " " + p.name + " " + p.barcode + " " + classNames(p)).toLowerCase().contains(words))
                    && (ids.isEmpty() || ids.contains(p.id))
                    && (classIds.isEmpty() || (lv > 0 && lv <= path.size() ? classIds.contains(path.get(lv - 1)) : !Collections.disjoint(path, classIds)))
                    && (season.isEmpty() || season.equals(p.season))
                    && (!"new".equals(type) || p.is_new == 1)
                    && (!"hot".equals(type) || p.sales >= st.hot_sales)
                    && (!"promotion".equals(type) || p.rule != null)
                    && (!"ordered".equals(type) || ordered(r.client, p))
                    && (!"collect".equals(type) || r.client.collect.contains(p.id));
            if (ok) found.add(p);
        }
        final String order = r.q("orderType").isEmpty() ? ("hot".equals(type) ? "sales" : "new".equals(type) ? "shelf" : "") : r.q("orderType");
        final int dir = "asc".equals(r.q("sort")) ? 1 : -1;
        if (!order.isEmpty()) {
            Collections.sort(found, new Comparator<State.Product>() {
                public int compare(State.Product a, State.Product b) {
                    if ("sales".equals(order)) return dir * Integer.compare(a.sales, b.sales);
                    if ("price".equals(order)) return dir * State.unitPrice(a).compareTo(State.unitPrice(b));
                    return dir * a.shelf_date.compareTo(b.shelf_date);
                }
            });
        }
        Map<String, Object> reply = ok();
        List<Object> items = new ArrayList<>();
        for (State.Product p : ShopServer.page(r, found, 20, reply)) items.add(item(p, r.client));
        reply.put("rs", m("list", items));
        return reply;
    }

    private String classNames(State.Product p) {
        StringBuilder b = new StringBuilder();
        for (String id : st.classPath(p.cls)) b.append(b.length() > 0 ? " / " : "").append(st.cls(id)[1]);
        return b.toString();
    }

    private boolean ordered(State.Client c, State.Product p) {
        for (State.Order o : st.orders) {
            if (!o.client.equals(c.id)) continue;
            for (String[] line : o.lines) if (line[0].equals(p.id)) return true;
        }
        return false;
    }

    /** A product as the list adapters read it; mu = guide price / sale price. */
    private Map<String, Object> item(State.Product p, State.Client c) {
        String straight = "2".equals(p.rule) ? p.promo : "", discount = "3".equals(p.rule) ? p.promo : "";
        List<String> path = st.classPath(p.cls);
        String mu = new BigDecimal(p.guide).divide(new BigDecimal(p.price), 2, RoundingMode.HALF_UP).toPlainString();
        return m("id", p.id, "product_no", p.no, "product_name", p.name, "class_1_name", st.cls(path.get(0))[1], "class_name", st.cls(p.cls)[1],
                "mu", mu, "guide_price", p.guide, "dml_guide_price", p.guide, "edml_sale_price", p.price, "dml_sale_price", p.price, "pics_path", State.PRODUCT_PATH, "pics", st.pics(p), "is_new", p.is_new, "is_promotion", p.rule == null ? 0 : 1,
                "is_ordered", ordered(c, p) ? 1 : 0, "is_collect", c.collect.contains(p.id) ? 1 : 0,
                "promotion_product_rule", p.rule == null ? "" : p.rule, "edml_straight_down", straight, "dml_straight_down", straight,
                "edml_promotion_discount", discount);
    }

    /** Product/view/id/{id} or /barcode/{code}: the product with one stock row per colour and size, and its prepack boxes. */
    Object view(ShopServer.Req r) {
        String barcode = r.q("barcode");
        State.Product p = null;
        for (State.Product each : st.products) if (barcode.isEmpty() ? each.id.equals(r.q("id")) : each.barcode.equals(barcode)) p = each;
        if (p == null || !r.client.styles.contains(p.style)) return env(0, barcode.isEmpty() ? "Product not found" : "No product with barcode " + barcode);
        Map<String, Object> rs = item(p, r.client);
        List<String> colorNames = new ArrayList<>(), sizeNames = new ArrayList<>();
        List<Object> rows = new ArrayList<>(), fits = new ArrayList<>();
        for (String sid : p.sizes) sizeNames.add(st.sizes.get(sid)[0]);
        for (Map.Entry<String, int[]> e : p.stock.entrySet()) {
            String[] col = st.colors.get(e.getKey());
            colorNames.add(col[1]);
            for (int k = 0; k < p.sizes.size(); k++) {
                String[] size = st.sizes.get(p.sizes.get(k));
                String q = String.valueOf(e.getValue()[k]);
                rows.add(m("id", Integer.parseInt(p.id) * 100 + rows.size(), "product_id", p.id, "color_id", e.getKey(), "color_no", col[0],
                        "color_name", col[1], "size_id", p.sizes.get(k), "size_no", size[0], "size_name", size[0], "sort_order", size[1],
                        "dml_capability", "1", "dml_quantity", q, "edml_quantity", q, "pic", Collections.singletonList(st.colorPic(p, e.getKey()))));
            }
        }
        for (State.Box b : p.boxes) {
            List<Object> sizes = new ArrayList<>();
            int total = 0;
            for (int k = 0; k < p.sizes.size(); k++) {
                if (b.qty[k] == 0) continue;
                String[] size = st.sizes.get(p.sizes.get(k));
                sizes.add(m("id", p.sizes.get(k), "name", size[0], "quantity", String.valueOf(b.qty[k]), "sort_order", size[1]));
                total += b.qty[k];
            }
            fits.add(m("id", b.id, "box_no", b.no, "box_name", b.name, "product_id", p.id, "color_id", b.color, "size_id", "",
                    "quantity", String.valueOf(total), "pic", Collections.singletonList(m("pic_list", Collections.singletonList(st.colorPic(p, b.color)))),
                    "fit", Collections.singletonList(m("id", b.color, "name", st.colors.get(b.color)[1], "size", sizes))));
        }
        String season = "";
        for (Map<String, String> s : st.seasons) if (s.get("id").equals(p.season)) season = s.get("pv_name");
        rs.putAll(m("class_level", "3", "product_class_id", p.cls, "product_id_name", classNames(p), "ingredient_name", p.ingredient,
                "shelf", p.shelf, "is_order_authority", p.authority, "product_barcode", p.barcode,
                "color", String.join(",", colorNames), "size", String.join(",", sizeNames), "properties_name", "Season", "properties_value", season,
                "sale_storage", rows, "fit_for_app", fits));
        return ok("rs", rs);
    }

    /** Buyer/collect: product_id[n] with type add or cacel (sic). */
    Object collect(ShopServer.Req r) {
        boolean add = "add".equals(r.q("type"));
        if (!add && !"cacel".equals(r.q("type"))) return env(0, "Unknown type " + r.q("type"));
        List<String> ids = new ArrayList<>();
        for (String key : r.form.keySet()) if (key.matches("product_id\\[\\d*]")) ids.add(r.form.get(key));
        if (ids.isEmpty()) return env(0, "No product given");
        for (String id : ids) {
            State.Product p = st.product(id);
            if (p == null || !r.client.styles.contains(p.style)) return env(0, "Product not found");
            r.client.collect.remove(id);
            if (add) r.client.collect.add(id);
        }
        return ok();
    }

    /** App/homePageRecommend: the brand's banners; each opens the products named in recommend_product_id. */
    Object banners(ShopServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Banner b : st.banners) {
            if (!(r.style.isEmpty() ? r.client.styles.contains(b.style) : r.style.equals(b.style))) continue;
            List<String> ids = new ArrayList<>();
            for (String id : State.split(b.products)) if (st.product(id) != null && listed(r, st.product(id))) ids.add(id);
            list.add(m("pics_path", "/Runtime/Uploads/AppHomePage/", "pic", Collections.singletonList(State.pic("b" + list.size(), b.pic, b.style, "")),
                    "recommend_product_id", String.join(",", ids)));
        }
        return ok("rs", m("list", list));
    }

    /** App/pushMessageList: the brand's news, pinned first then newest; type 2 = pictures, 3 = products. */
    Object news(ShopServer.Req r) {
        List<State.News> found = new ArrayList<>();
        for (State.News n : st.news) if (r.style.isEmpty() ? r.client.styles.contains(n.style) : r.style.equals(n.style)) found.add(n);
        Collections.sort(found, new Comparator<State.News>() {
            public int compare(State.News a, State.News b) {
                int top = b.top.compareTo(a.top);
                return top != 0 ? top : b.time.compareTo(a.time);
            }
        });
        Map<String, Object> reply = ok();
        List<Object> items = new ArrayList<>();
        for (State.News n : ShopServer.page(r, found, 20, reply)) {
            List<Object> pics = new ArrayList<>(), detail = new ArrayList<>();
            if (n.pics != null) for (String file : n.pics) pics.add(State.pic(n.id + "-" + pics.size(), file, n.id, ""));
            if (n.products != null) {
                for (String id : n.products) {
                    State.Product p = st.product(id);
                    if (p == null || !listed(r, p)) continue;
                    Map<String, Object> d = item(p, r.client);
                    d.remove("id");
                    d.putAll(m("id", n.id + "-" + p.id, "app_push_message_id", n.id, "product_id", p.id, "is_promotion", p.rule == null ? "0" : "1"));
                    detail.add(d);
                }
            }
            items.add(m("id", n.id, "title", n.title, "content", n.content, "push_type", n.type, "is_top", n.top, "push_time", n.time,
                    "pics_path", "/Runtime/Uploads/AppPushMessage/", "pic", pics, "detail", detail, "dd_product_tag", n.tag == null ? "" : n.tag));
        }
        reply.put("rs", m("list", items));
        return reply;
    }
}
