/*
 * Read-only view of one order. String fields read as empty when missing, while detail_total,
 * addition and detail are returned as held and may be null. Money and quantity values stay
 * strings, so any arithmetic needs parsing by the caller, and an empty string must be handled
 * there.
 */
package com.torritor.glorder.entity.order;

import com.torritor.glorder.entity.address.AddressInfo;

import java.util.Map;

/**
 * An order: number, state, dates, totals, shipping, the delivery address (addition) and the lines
 * (detail, keyed by line id).
 */
public class OrderRS {
    private String app_sale_order_no;
    private String app_sale_order_state;
    private String fmd_order_date;
    private String edit_comments;
    private DetailTotal detail_total;
    /**
     * Fees and thresholds come in edml_ and dml_ pairs. Both members of each pair are kept as
     * separate strings, and nothing here relates one to the other or checks that they agree.
     */
    private String edml_delivery_fee;
    private String dml_delivery_fee;
    private String edml_shipping_order_money_less_than;
    private String dml_shipping_order_money_less_than;
    private String self_pick_up;
    private AddressInfo addition;
    /**
     * Lines are keyed by line id rather than held in a list, so their order is whatever the parsed
     * Map gives. A caller that needs a fixed order must sort the values itself.
     */
    private Map<String, OrderDetail> detail;

    public String getApp_sale_order_no() {
        return app_sale_order_no == null ? "" : app_sale_order_no;
    }

    public String getApp_sale_order_state() {
        return app_sale_order_state == null ? "" : app_sale_order_state;
    }

    public String getFmd_order_date() {
        return fmd_order_date == null ? "" : fmd_order_date;
    }

    public String getEdit_comments() {
        return edit_comments == null ? "" : edit_comments;
    }

    public DetailTotal getDetail_total() {
        return detail_total;
    }

    public String getEdml_delivery_fee() {
        return edml_delivery_fee == null ? "" : edml_delivery_fee;
    }

    public String getDml_delivery_fee() {
        return dml_delivery_fee == null ? "" : dml_delivery_fee;
    }

    public String getEdml_shipping_order_money_less_than() {
        return edml_shipping_order_money_less_than == null ? "" : edml_shipping_order_money_less_than;
    }

    public String getDml_shipping_order_money_less_than() {
        return dml_shipping_order_money_less_than == null ? "" : dml_shipping_order_money_less_than;
    }

    public String getSelf_pick_up() {
        return self_pick_up == null ? "" : self_pick_up;
    }

    public AddressInfo getAddition() {
        return addition;
    }

    public Map<String, OrderDetail> getDetail() {
        return detail;
    }

    /**
     * Totals for the order lines, all strings that read as empty when missing. Nothing here sums
     * the detail map, so these values come from the reply as given.
     */
    public static class DetailTotal {
        private String dml_money;
        private String dml_sum_quantity;
        private String dml_sum_qua;
        private String edml_money;

        public String getDml_money() {
            return dml_money == null ? "" : dml_money;
        }

        public String getDml_sum_quantity() {
            return dml_sum_quantity == null ? "" : dml_sum_quantity;
        }

        public String getDml_sum_qua() {
            return dml_sum_qua == null ? "" : dml_sum_qua;
        }

        public String getEdml_money() {
            return edml_money == null ? "" : edml_money;
        }
    }
}
