/*
 * Carries one line of product detail data as plain string fields: size and color, quantities,
 * prices, discounts, promotion flags, warehouse data and pictures. Each scalar getter maps a null
 * field to an empty string, and getPics maps a null list to a new empty list, so readers never
 * receive null even after a setter was handed null. Numbers and flags stay text here, and any
 * arithmetic belongs to callers, which must parse the strings and handle the empty-string case. No
 * field is linked to another, so setting dml_price, for example, leaves edml_price and money
 * unchanged.
 */
package com.torritor.glorder.entity.info;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoListDetail {
    /**
     * Size and color each come as an id, a name and a number stored independently, so nothing in
     * this class keeps the three consistent with one another.
     */
    private String size_id;
    private String size_name;
    private String size_no;
    private String color_id;
    private String color_name;
    private String color_no;
    /**
     * These values are held as text, so a value such as "12.50" keeps its written digits and
     * trailing zero until a caller parses it.
     */
    private String capability;
    private String dozen;
    private String mantissa;
    private String price;
    private String sum_quantity;
    private String money;
    private String factory_id;
    /**
     * The four price fields are separate values; none is derived from another inside this class.
     */
    private String sale_price;
    private String wholesale_price;
    private String retail_price;
    private String introduce_price;
    private String w_name;
    private String w_no;
    private String branch_type;
    private String id;
    private String adjust_id;
    private String warehouse_id;
    private String quantity;
    private String product_id;
    private String product_name;
    private String product_no;
    /**
     * From here most fields come in dml_ and edml_ pairs that mirror each other by name; each
     * member has its own getter and setter, so updating one never updates its partner.
     */
    private String dml_capability;
    private String edml_capability;
    private String dml_dozen;//箱数
    private String edml_dozen;
    private String dml_price;
    private String edml_price;
    private String dml_sum_quantity;//总数量
    private String edml_sum_quantity;
    private String dml_money;//总金额
    private String edml_money;
    private String dml_quantity;
    private String edml_quantity;

    //多维小数位数
    private String dd_mantissa;
    //德国成本
    private String germany_price;

    /**
     * Stored as text like the other ids; an unset value reads back as "" rather than null.
     */
    private String app_push_message_id;

    //默认折扣
    private String default_discount;
    /**
     * With default_discount these form a trio, one plain value and a dml_/edml_ pair, each set and
     * read on its own with no fallback between them.
     */
    private String dml_default_discount;
    private String edml_default_discount;
    //打后单价
    private String dml_sale_price;
    private String edml_sale_price;
    /**
     * This flag is stored as text, so callers test it by string comparison; an unset flag reads as
     * "", which a caller must treat as a case of its own.
     */
    private String is_promotion;
    /**
     * The rule text is passed through unchanged; this class neither parses nor checks it.
     */
    private String promotion_product_rule;
    //是否强制直降
    private String dml_straight_down;
    private String edml_straight_down;

    /**
     * The promotion discount also comes as a dml_/edml_ pair, and each side reads as "" until it
     * is set.
     */
    private String dml_promotion_discount;
    private String edml_promotion_discount;

    //商品图片路径
    private String pics_path;
    /**
     * May stay null after construction or after setPics(null); getPics hides that from readers.
     */
    private List<HomeInfoPic> pics;

    /**
     * Every scalar getter follows one rule: a null field is returned as "", so setSize_id(null)
     * followed by getSize_id() yields "", while the field itself still holds null.
     */
    public String getSize_id() {
        return size_id == null ? "" : size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getSize_name() {
        return size_name == null ? "" : size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getSize_no() {
        return size_no == null ? "" : size_no;
    }

    public void setSize_no(String size_no) {
        this.size_no = size_no;
    }

    public String getColor_id() {
        return color_id == null ? "" : color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public String getColor_name() {
        return color_name == null ? "" : color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getColor_no() {
        return color_no == null ? "" : color_no;
    }

    public void setColor_no(String color_no) {
        this.color_no = color_no;
    }

    /**
     * Product identity fields follow the same rule, so two details with unset product_id both
     * return "" and look equal when compared by id.
     */
    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name == null ? "" : product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_no() {
        return product_no == null ? "" : product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getFactory_id() {
        return factory_id == null ? "" : factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    /**
     * Each price getter returns its own field only; an empty sale_price does not fall back to
     * wholesale_price, retail_price or introduce_price.
     */
    public String getSale_price() {
        return sale_price == null ? "" : sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getWholesale_price() {
        return wholesale_price == null ? "" : wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getRetail_price() {
        return retail_price == null ? "" : retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getIntroduce_price() {
        return introduce_price == null ? "" : introduce_price;
    }

    public void setIntroduce_price(String introduce_price) {
        this.introduce_price = introduce_price;
    }

    public String getW_name() {
        return w_name == null ? "" : w_name;
    }

    public void setW_name(String w_name) {
        this.w_name = w_name;
    }

    public String getW_no() {
        return w_no == null ? "" : w_no;
    }

    public void setW_no(String w_no) {
        this.w_no = w_no;
    }

    public String getBranch_type() {
        return branch_type == null ? "" : branch_type;
    }

    public void setBranch_type(String branch_type) {
        this.branch_type = branch_type;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdjust_id() {
        return adjust_id == null ? "" : adjust_id;
    }

    public void setAdjust_id(String adjust_id) {
        this.adjust_id = adjust_id;
    }

    public String getWarehouse_id() {
        return warehouse_id == null ? "" : warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    /**
     * quantity is stored apart from sum_quantity and the dml_/edml_ quantities; setting one leaves
     * the others unchanged.
     */
    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCapability() {
        return capability == null ? "" : capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getDozen() {
        return dozen == null ? "" : dozen;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    public String getMantissa() {
        return mantissa == null ? "" : mantissa;
    }

    public void setMantissa(String mantissa) {
        this.mantissa = mantissa;
    }

    /**
     * The raw text is returned, so Double.parseDouble on the "" of an unset price throws
     * NumberFormatException; callers parsing it should check isEmpty first.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSum_quantity() {
        return sum_quantity == null ? "" : sum_quantity;
    }

    public void setSum_quantity(String sum_quantity) {
        this.sum_quantity = sum_quantity;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Accessors for the dml_/edml_ pairs begin here; each side maps null to "" on its own, so one
     * side can read "" while its partner holds a value.
     */
    public String getDml_quantity() {
        return dml_quantity == null ? "" : dml_quantity;
    }

    public void setDml_quantity(String dml_quantity) {
        this.dml_quantity = dml_quantity;
    }

    public String getEdml_quantity() {
        return edml_quantity == null ? "" : edml_quantity;
    }

    public void setEdml_quantity(String edml_quantity) {
        this.edml_quantity = edml_quantity;
    }

    public String getDml_capability() {
        return dml_capability == null ? "" : dml_capability;
    }

    public void setDml_capability(String dml_capability) {
        this.dml_capability = dml_capability;
    }

    public String getEdml_capability() {
        return edml_capability == null ? "" : edml_capability;
    }

    public void setEdml_capability(String edml_capability) {
        this.edml_capability = edml_capability;
    }

    public String getDml_dozen() {
        return dml_dozen == null ? "" : dml_dozen;
    }

    public void setDml_dozen(String dml_dozen) {
        this.dml_dozen = dml_dozen;
    }

    public String getEdml_dozen() {
        return edml_dozen == null ? "" : edml_dozen;
    }

    public void setEdml_dozen(String edml_dozen) {
        this.edml_dozen = edml_dozen;
    }

    public String getDml_price() {
        return dml_price == null ? "" : dml_price;
    }

    public void setDml_price(String dml_price) {
        this.dml_price = dml_price;
    }

    public String getEdml_price() {
        return edml_price == null ? "" : edml_price;
    }

    public void setEdml_price(String edml_price) {
        this.edml_price = edml_price;
    }

    /**
     * A total here is not computed from the matching dml_ quantity and price; it only holds what a
     * setter last stored.
     */
    public String getDml_sum_quantity() {
        return dml_sum_quantity == null ? "" : dml_sum_quantity;
    }

    public void setDml_sum_quantity(String dml_sum_quantity) {
        this.dml_sum_quantity = dml_sum_quantity;
    }

    public String getEdml_sum_quantity() {
        return edml_sum_quantity == null ? "" : edml_sum_quantity;
    }

    public void setEdml_sum_quantity(String edml_sum_quantity) {
        this.edml_sum_quantity = edml_sum_quantity;
    }

    public String getDml_money() {
        return dml_money == null ? "" : dml_money;
    }

    public void setDml_money(String dml_money) {
        this.dml_money = dml_money;
    }

    public String getEdml_money() {
        return edml_money == null ? "" : edml_money;
    }

    public void setEdml_money(String edml_money) {
        this.edml_money = edml_money;
    }

    /**
     * dd_mantissa is kept apart from mantissa, so an unset dd_mantissa reads as "" even when
     * mantissa is set.
     */
    public String getDd_mantissa() {
        return dd_mantissa == null ? "" : dd_mantissa;
    }

    public void setDd_mantissa(String dd_mantissa) {
        this.dd_mantissa = dd_mantissa;
    }

    public String getGermany_price() {
        return germany_price == null ? "" : germany_price;
    }

    public void setGermany_price(String germany_price) {
        this.germany_price = germany_price;
    }

    public String getApp_push_message_id() {
        return app_push_message_id == null ? "" : app_push_message_id;
    }

    public void setApp_push_message_id(String app_push_message_id) {
        this.app_push_message_id = app_push_message_id;
    }

    /**
     * getDefault_discount does not fall back to dml_default_discount or edml_default_discount when
     * its own field is unset.
     */
    public String getDefault_discount() {
        return default_discount == null ? "" : default_discount;
    }

    public void setDefault_discount(String default_discount) {
        this.default_discount = default_discount;
    }

    public String getDml_default_discount() {
        return dml_default_discount == null ? "" : dml_default_discount;
    }

    public void setDml_default_discount(String dml_default_discount) {
        this.dml_default_discount = dml_default_discount;
    }

    public String getEdml_default_discount() {
        return edml_default_discount == null ? "" : edml_default_discount;
    }

    public void setEdml_default_discount(String edml_default_discount) {
        this.edml_default_discount = edml_default_discount;
    }

    public String getDml_sale_price() {
        return dml_sale_price == null ? "" : dml_sale_price;
    }

    public void setDml_sale_price(String dml_sale_price) {
        this.dml_sale_price = dml_sale_price;
    }

    public String getEdml_sale_price() {
        return edml_sale_price == null ? "" : edml_sale_price;
    }

    public void setEdml_sale_price(String edml_sale_price) {
        this.edml_sale_price = edml_sale_price;
    }

    public String getIs_promotion() {
        return is_promotion == null ? "" : is_promotion;
    }

    public void setIs_promotion(String is_promotion) {
        this.is_promotion = is_promotion;
    }

    public String getPromotion_product_rule() {
        return promotion_product_rule == null ? "" : promotion_product_rule;
    }

    public void setPromotion_product_rule(String promotion_product_rule) {
        this.promotion_product_rule = promotion_product_rule;
    }

    /**
     * The straight-down flags are text like is_promotion, and an unset flag reads as "", so
     * callers must decide how to treat that case.
     */
    public String getDml_straight_down() {
        return dml_straight_down == null ? "" : dml_straight_down;
    }

    public void setDml_straight_down(String dml_straight_down) {
        this.dml_straight_down = dml_straight_down;
    }

    public String getEdml_straight_down() {
        return edml_straight_down == null ? "" : edml_straight_down;
    }

    public void setEdml_straight_down(String edml_straight_down) {
        this.edml_straight_down = edml_straight_down;
    }

    public String getDml_promotion_discount() {
        return dml_promotion_discount == null ? "" : dml_promotion_discount;
    }

    public void setDml_promotion_discount(String dml_promotion_discount) {
        this.dml_promotion_discount = dml_promotion_discount;
    }

    public String getEdml_promotion_discount() {
        return edml_promotion_discount == null ? "" : edml_promotion_discount;
    }

    public void setEdml_promotion_discount(String edml_promotion_discount) {
        this.edml_promotion_discount = edml_promotion_discount;
    }

    /**
     * The path string and the pics list are independent; setting one does not fill or clear the
     * other.
     */
    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public void setPics_path(String pics_path) {
        this.pics_path = pics_path;
    }

    /**
     * When pics is set, the stored list itself is returned, so changes to it show through this
     * object. When pics is null, each call builds a new empty ArrayList that is not stored, so
     * adding to it attaches nothing here; use setPics instead.
     */
    public List<HomeInfoPic> getPics() {
        if (pics == null) {
            return new ArrayList<>();
        }
        return pics;
    }

    /**
     * Stores the given reference as is, including null; later changes the caller makes to that
     * list show through getPics.
     */
    public void setPics(List<HomeInfoPic> pics) {
        this.pics = pics;
    }
}
