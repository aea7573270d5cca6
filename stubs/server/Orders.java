// Stand-in shop server, orders area: shipping addresses, order submit (stock and shipping checks), order list/view/delete, order messages.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.ShopServer.env;
import static server.ShopServer.m;
import static server.ShopServer.ok;

class Orders {
    private static final Pattern DETAIL = Pattern.compile("detail\\[(\\d+)]\\[(\\w+)]");
    private static final Map<String, String> STATES = new LinkedHashMap<>();
    static {
        STATES.put("4", "Sent");
        STATES.put("2", "Approved");
        STATES.put("6", "Completed");
        STATES.put("5", "Canceled");
    }
    private final State st;

    Orders(State st) {
        this.st = st;
    }

    static Map<String, Object> address(State st, State.Address a) {
        Map<String, Object> out = m("id", a.id, "contact", a.contact, "mobile", a.mobile);
        out.putAll(districts(st, a.country, a.province, a.area, a.city));
        out.putAll(m("post_code", a.post, "receive_addr", a.addr, "is_default", a.isDefault, "is_pc_add", a.pc, "store_position", a.position, "genre", a.genre));
        return out;
    }

    private static Map<String, Object> districts(State st, String country, String province, String area, String city) {
        return m("country_id", country, "country_name", st.districtName(country), "province_id", province, "province_name", st.districtName(province),
                "area_id", area, "area_name", st.districtName(area), "city_id", city, "city_name", st.districtName(city));
    }

    /** Consignee/index (query[is_default]=1: the default only); no "list" at all when there is none, as the app expects. */
    Object addresses(ShopServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Address a : r.client.addresses) if (!"1".equals(r.q("query[is_default]")) || "1".equals(a.isDefault)) rows.add(address(st, a));
        Map<String, Object> reply = ok();
        List<Object> page = ShopServer.page(r, rows, 100, reply);
        if (!page.isEmpty()) reply.put("list", m("list", page));
        return reply;
    }

    Object address(ShopServer.Req r) {
        State.Address a = st.address(r.client, r.q("id"));
        return a == null ? env(0, "Address not found") : ok("rs", address(st, a));
    }

    /** App/getShippingAddressConfig: the client's own district, to prefill a new address. */
    Object addressConfig(ShopServer.Req r) {
        State.Client c = r.client;
        return ok("rs", m("client_info", districts(st, c.country, c.province, c.area, c.city)));
    }

    /** Consignee/insert and Consignee/update/id/{id}: the fields the app requires; each district must lie in the one above it. */
    Object saveAddress(ShopServer.Req r) {
        boolean insert = "insert".equals(r.act);
        State.Address a = insert ? new State.Address() : st.address(r.client, r.q("id"));
        if (a == null) return env(0, "Address not found");
        List<Map<String, Object>> errors = new ArrayList<>();
        for (String key : new String[]{"contact", "receive_addr", "post_code"}) if (r.q(key).isEmpty()) errors.add(m("name", key, "value", "is empty"));
        String parent = "0";
        for (String key : new String[]{"country_id", "province_id", "area_id", "city_id"}) {
            String[] d = st.district(r.q(key));
            if (d == null && (parent.equals("0") || key.startsWith("province") && st.hasChildren(parent))) errors.add(m("name", key, "value", "is empty"));
            if (d == null) break;
            if (!d[2].equals(parent)) errors.add(m("name", key, "value", "is incorrect"));
            parent = d[0];
        }
        if (!errors.isEmpty()) return env(2, errors);
        if (insert) {
            a.id = st.newId();
            a.mobile = "";
            r.client.addresses.add(a);
        }
        a.contact = r.q("contact");
        a.country = r.q("country_id");
        a.province = r.q("province_id");
        a.area = r.q("area_id");
        a.city = r.q("city_id");
        a.addr = r.q("receive_addr");
        a.post = r.q("post_code");
        a.position = r.q("store_position");
        a.genre = r.q("genre");
        if ("1".equals(r.q("is_default")) || r.client.addresses.size() == 1) {
            for (State.Address other : r.client.addresses) other.isDefault = "0";
            a.isDefault = "1";
        } else if ("0".equals(r.q("is_default"))) {
            a.isDefault = "0";
        }
        return ok("id", a.id);
    }

    /** Consignee/delete/id/{id}; when the default goes, the first one left becomes the default. */
    Object deleteAddress(ShopServer.Req r) {
        State.Address a = st.address(r.client, r.q("id"));
        if (a == null) return env(0, "Address not found");
        r.client.addresses.remove(a);
        if ("1".equals(a.isDefault) && !r.client.addresses.isEmpty()) r.client.addresses.get(0).isDefault = "1";
        return ok();
    }

    /**
     * AppSaleOrder/insert from the detail[n][...] lines. Checked in turn: lines, address and products (status 0); the delivery fee the
     * app worked out against the client's shipping rule (status -2 with the rule); stock (status 10 asks, confirm_submit=1 takes what is left).
     */
    Object submit(ShopServer.Req r) {
        Map<String, Map<String, String>> detail = new TreeMap<>();
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            Matcher mt = DETAIL.matcher(e.getKey());
            if (!mt.matches()) continue;
            if (!detail.containsKey(mt.group(1))) detail.put(mt.group(1), new LinkedHashMap<String, String>());
            detail.get(mt.group(1)).put(mt.group(2), e.getValue().trim());
        }
        State.Address address = st.address(r.client, r.q("consignee_id"));
        String style = r.q("style_id");
        if (detail.isEmpty()) return env(0, "Please add products first");
        if (address == null) return env(0, "Please choose a shipping address");
        if (!r.client.styles.contains(style)) return env(0, "No permission for this brand");
        List<String[]> lines = new ArrayList<>();
        Map<String, Integer> wanted = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> d : detail.values()) {
            State.Product p = st.product(String.valueOf(d.get("product_id")));
            if (p == null || !st.visible(r.client, p, style)) return env(0, "Product " + d.get("product_id") + " not found");
            if ("0".equals(p.shelf)) return env(0, p.no + " has been removed");
            if (!"1".equals(p.authority)) return env(0, p.no + " cannot be ordered");
            String[] line = {p.id, String.valueOf(d.get("color_id")), String.valueOf(d.get("size_id")), String.valueOf(d.get("quantity")),
                    "1".equals(d.get("is_bag")) ? "1" : "0"};
            int q = ShopServer.num(line[3].replaceAll("\\.0*$", ""), 0);
            if (st.stock(p, line[1], line[2]) < 0) return env(0, p.no + ": unknown colour or size");
            if (q <= 0) return env(0, p.no + ": the quantity is incorrect");
            line[3] = String.valueOf(q);
            lines.add(line);
            String key = p.id + "/" + line[1] + "/" + line[2];
            wanted.put(key, (wanted.containsKey(key) ? wanted.get(key) : 0) + q);
            total = total.add(State.unitPrice(p).multiply(BigDecimal.valueOf(q)));
        }
        Map<String, String> rule = r.client.shipping;
        String shipping = rule != null ? rule.get("c_shipping_money") : st.config.get("c_shipping_money").getAsString();
        String lessThan = rule != null ? rule.get("c_shipping_order_money_less_than") : st.config.get("c_shipping_order_money_less_than").getAsString();
        boolean charged = !"1".equals(r.q("self_pick_up")) && "497".equals(address.country) && !shipping.isEmpty()
                && (lessThan.isEmpty() || total.compareTo(new BigDecimal(lessThan)) < 0);
        BigDecimal sent = new BigDecimal(r.q("delivery_fee").isEmpty() ? "0" : r.q("delivery_fee"));
        if (sent.subtract(charged ? new BigDecimal(shipping) : BigDecimal.ZERO).abs().compareTo(new BigDecimal("0.005")) > 0) {
            return env(-2, m("c_shipping_order_money_less_than", lessThan, "c_shipping_money", shipping,
                    "msg", "Shipping conditions have changed: orders under " + lessThan + " pay " + shipping + " for shipping."));
        }
        StringBuilder shortage = new StringBuilder();
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            String[] k = e.getKey().split("/");
            State.Product p = st.product(k[0]);
            int left = st.stock(p, k[1], k[2]);
            if (e.getValue() > left) {
                shortage.append(shortage.length() > 0 ? "; " : "").append(p.no).append(' ').append(st.colors.get(k[1])[1]).append('/')
                        .append(st.sizes.get(k[2])[0]).append(": ").append(left).append(" left, ").append(e.getValue()).append(" ordered");
            }
        }
        if (shortage.length() > 0 && !"1".equals(r.q("confirm_submit"))) {
            return env(10, "Not enough stock (" + shortage + "). Submit the order with the quantities available?");
        }
        for (Iterator<String[]> it = lines.iterator(); it.hasNext(); ) { // each line takes what stock is left
            String[] line = it.next();
            State.Product p = st.product(line[0]);
            int take = Math.min(Integer.parseInt(line[3]), st.stock(p, line[1], line[2]));
            st.addStock(p, line[1], line[2], -take);
            line[3] = String.valueOf(take);
            if (take == 0) it.remove();
        }
        if (lines.isEmpty()) return env(0, "The products ordered are out of stock");
        State.Order o = new State.Order();
        o.id = st.newId();
        o.no = "SO" + State.now().substring(0, 10).replace("-", "") + o.id;
        o.client = r.client.id;
        o.style = style;
        o.state = "4";
        o.date = State.now();
        o.address = address(st, address);
        o.comments = r.q("comments");
        o.fee = State.money(sent);
        o.lessThan = lessThan;
        o.selfPickUp = "1".equals(r.q("self_pick_up")) ? "1" : "0";
        o.lines = lines;
        st.orders.add(o);
        st.message(o, o.date, "0");
        return ok("info", "Order " + o.no + " has been sent", "id", o.id);
    }

    private State.Order order(ShopServer.Req r) {
        for (State.Order o : st.orders) if (o.id.equals(r.q("id")) && o.client.equals(r.client.id)) return o;
        return null;
    }

    private BigDecimal[] totals(State.Order o) {
        BigDecimal money = BigDecimal.ZERO, pieces = BigDecimal.ZERO;
        for (String[] line : o.lines) {
            money = money.add(State.unitPrice(st.product(line[0])).multiply(new BigDecimal(line[3])));
            pieces = pieces.add(new BigDecimal(line[3]));
        }
        return new BigDecimal[]{money, pieces, BigDecimal.valueOf(o.lines.size())};
    }

    /** AppSaleOrder/index: newest first, by app_sale_order[query][app_sale_order_state] (-2 = all). */
    Object list(ShopServer.Req r) {
        String state = r.q("app_sale_order[query][app_sale_order_state]");
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : st.orders) if (o.client.equals(r.client.id) && (state.matches("-2|") || state.equals(o.state))) found.add(0, o);
        Map<String, Object> reply = ok();
        List<Object> rows = new ArrayList<>();
        for (State.Order o : ShopServer.page(r, found, 20, reply)) {
            BigDecimal[] t = totals(o);
            Set<String> products = new HashSet<>();
            for (String[] line : o.lines) products.add(line[0]);
            rows.add(m("id", o.id, "app_sale_order_no", o.no, "app_sale_order_state", o.state, "fmd_order_date", o.date, "product_qn", "" + products.size(), "dml_sum_qua", t[2].toString(), "dml_sum_quantity", t[1].toString(),
                    "dml_money", State.money(t[0]), "pv_name", st.style(o.style).pv_name_fr));
        }
        reply.put("list", m("list", rows));
        return reply;
    }

    /** AppSaleOrder/view/id/{id}[/msg_id/{m}]: the order, its lines keyed by line id; the message named is marked read. */
    Object view(ShopServer.Req r) {
        State.Order o = order(r);
        if (o == null) return env(0, "The order does not exist");
        for (State.Msg msg : st.messages) if (msg.id.equals(r.q("msg_id")) && msg.order.equals(o.id)) msg.read = "1";
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String[] line : o.lines) {
            State.Product p = st.product(line[0]);
            String[] col = st.colors.get(line[1]), size = st.sizes.get(line[2]);
            String id = o.id + "-" + detail.size();
            detail.put(id, m("id", id, "product_id", p.id, "product_no", p.no, "product_name", p.name, "class_1_name", st.cls(st.classPath(p.cls).get(0))[1],
                    "color_id", line[1], "color_no", col[0], "color_name", col[1], "size_id", line[2], "size_no", size[0], "size_name", size[0],
                    "sort_order", size[1], "quantity", line[3], "is_bag", line[4], "dml_capability", "1", "mantissa", "0",
                    "dml_price", State.money(State.unitPrice(p)), "pics_path", State.PRODUCT_PATH, "pics", st.pics(p)));
        }
        BigDecimal[] t = totals(o);
        String money = State.money(t[0]);
        return ok("rs", m("id", o.id, "app_sale_order_no", o.no, "app_sale_order_state", o.state, "fmd_order_date", o.date, "edit_comments", o.comments,
                "self_pick_up", o.selfPickUp, "detail_total", m("dml_money", money, "edml_money", money, "dml_sum_quantity", t[1].toString(),
                        "dml_sum_qua", t[2].toString()), "edml_delivery_fee", o.fee, "dml_delivery_fee", o.fee,
                "edml_shipping_order_money_less_than", o.lessThan, "dml_shipping_order_money_less_than", o.lessThan, "addition", o.address, "detail", detail));
    }

    /** AppSaleOrder/delete/id/{id}: any order but a cancelled or completed one (those the app offers no Delete for); its stock comes back and its messages go. */
    Object delete(ShopServer.Req r) {
        State.Order o = order(r);
        if (o == null) return env(0, "The order does not exist");
        if ("5".equals(o.state) || "6".equals(o.state)) return env(0, "Cancelled and completed orders can't be deleted");
        for (String[] line : o.lines) st.addStock(st.product(line[0]), line[1], line[2], Integer.parseInt(line[3]));
        st.orders.remove(o);
        for (Iterator<State.Msg> it = st.messages.iterator(); it.hasNext(); ) if (it.next().order.equals(o.id)) it.remove();
        return env(1, "Order " + o.no + " has been deleted");
    }

    private Map<State.Msg, State.Order> messagesOf(State.Client c) {
        Map<State.Msg, State.Order> out = new LinkedHashMap<>();
        for (State.Msg msg : st.messages) for (State.Order o : st.orders) if (o.id.equals(msg.order) && o.client.equals(c.id)) out.put(msg, o);
        return out;
    }

    /** App/orderMessagesList: one message per order change; "id" is the order's id, "msg_id" the message's. */
    Object messages(ShopServer.Req r) {
        Map<State.Msg, State.Order> all = messagesOf(r.client);
        Map<String, Object> reply = ok();
        List<Object> rows = new ArrayList<>();
        for (State.Msg msg : ShopServer.page(r, new ArrayList<>(all.keySet()), 20, reply)) {
            State.Order o = all.get(msg);
            rows.add(m("id", o.id, "msg_id", msg.id, "app_sale_order_no", o.no, "app_sale_order_state", msg.state,
                    "dd_app_sale_order_state", STATES.get(msg.state), "push_time", msg.time, "is_read", msg.read));
        }
        reply.put("rs", m("list", rows));
        return reply;
    }

    /** App/updateOrderReadStatus: id = a message id, or "all". */
    Object markRead(ShopServer.Req r) {
        boolean all = "all".equals(r.q("id")), found = all;
        for (State.Msg msg : messagesOf(r.client).keySet()) {
            if (all || msg.id.equals(r.q("id"))) {
                msg.read = "1";
                found = true;
            }
        }
        return found ? ok() : env(0, "Message not found");
    }

    /** App/getOrderUnreadCount: {"status":1,"info":"","data":n}, as HomeActivity reads it. */
    Object unread(ShopServer.Req r) {
        int n = 0;
        for (State.Msg msg : messagesOf(r.client).keySet()) if ("0".equals(msg.read)) n++;
        return ok("data", n);
    }
}
