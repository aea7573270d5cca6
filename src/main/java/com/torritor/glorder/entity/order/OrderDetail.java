/*
 * Holds one sale order line as flat string fields covering product, colour and size keys, prices,
 * quantities, discounts, totals, pictures and several prefixed companion values. Each setter
 * stores its argument as given, and each getter hands it back, turning null into an empty string,
 * or into a fresh empty list for pics, so readers never get null. No method parses, validates or
 * derives one field from another, so totals and companion fields agree only if callers set them
 * together. Numeric values are text, so a caller doing arithmetic must parse them and treat "" as
 * unset.
 */
package com.torritor.glorder.entity.order;

import com.torritor.glorder.entity.Pics;

import java.util.ArrayList;
import java.util.List;

/**
 * Because nearly every getter maps null to "", a caller cannot tell a field that was never set
 * from one set to an empty string; both read back as "".
 */
public class OrderDetail {
    /**
     * getId returns "" rather than null when no id was set, so a null check on the id never fires;
     * test for an empty string instead.
     */
    private String id;//订单明细id
    private String app_sale_order_id;//订单id
    private String app_sale_order_detail_state;
    private String dd_app_sale_order_detail_state;
    /**
     * The product, size and colour keys each come as separate name, number and id fields, and
     * setting one of them leaves the others untouched.
     */
    private String product_no ;//产品编号
    private String product_name ;//产品款号
    private String product_id;//product id
    private String size_name ;//尺码
    private String size_no ;//尺码编号
    private String size_id;
    private String color_no;//颜色编号
    private String color_name ;//颜色名称
    private String color_id;
    /**
     * Prices stay as text exactly as set, so "12.50" and "12.5" remain different strings; since
     * getPrice returns "" when unset, new BigDecimal(getPrice()) throws NumberFormatException
     * until a price is stored.
     */
    private String price ;//单价
    /**
     * Quantity, sale quantity, capability, dozen and mantissa are independent strings: nothing
     * here derives one from another, so setting dozen to "3" leaves quantity exactly as it was.
     */
    private String quantity ;//预生产数量
    private String sale_quantity ;//出货数量
    private String capability ;//每打件数
    private String dozen ;//打数
    private String mantissa ;//散件数量
    /**
     * discount and agent_discount are separate fields with no precedence between them in this
     * class; a caller gets whichever one it reads.
     */
    private String discount ;//折扣
    private String agent_discount ;//针对客户的折扣
    private String wholesale_price ;//批发价
    private String retail_price ;//零售价
    private String same_row;//相同行数
    /**
     * warehouse_id and factory_id are plain keys held as text with no lookup or format check.
     */
    private String warehouse_id ;//仓库id
    /**
     * is_bag and dd_is_bag are stored separately, so updating one does not change the other; the
     * same holds for mantissa and dd_mantissa and for the detail state and its dd_ companion.
     */
    private String is_bag;//是否是套餐
    /**
     * The sum_ fields, money and discount_money are never computed here; they return whatever a
     * caller last set, or "" if none did, even after other fields change.
     */
    private String sum_qua ;
    private String sum_cap ;//套餐中单打件数
    private String sum_quantity;
    private String money;
    private String discount_money;
    private String sum_sale_quantity;
    private String factory_id ;
    private String sale_price ;
    /**
     * pics_path and pics are independent: setting a path string does not fill the picture list,
     * and setting the list does not update the path.
     */
    private String pics_path;//图片地址s
    private List<Pics> pics;//图片地址s
    private String dd_mantissa;
    private String dd_is_bag;
    /**
     * sort_order is a String, so comparing it directly orders "10" before "9"; parse it to an
     * integer when numeric order is wanted.
     */
    private String sort_order;//排序字段
    private  String class_1_name;
    //计算需要
    private String dml_price;
    private String edml_price;
    private String dml_quantity;
    private String edml_quantity;
    private String dml_sale_quantity;
    private String edml_sale_quantity;
    private String dml_capability;
    private String edml_capability;
    private String dml_dozen;
    private String edml_dozen;
    private String dml_discount;
    private String edml_discount;
    private String dml_agent_discount;
    private String edml_agent_discount;
    /**
     * introduce_price sits among the prefixed fields but has no dml_ or edml_ counterpart and no
     * unprefixed field of its own.
     */
    private String introduce_price;
    private String dml_sum_qua;
    private String edml_sum_qua;
    private String dml_sum_quantity;
    private String edml_sum_quantity;
    private String dml_money;
    private String edml_money;
    private String dml_discount_money;
    private String edml_discount_money;
    private String dml_sum_sale_quantity;
    private String edml_sum_sale_quantity;

    /**
     * Name and number getters return "" when unset, so concatenating them never yields the text
     * "null".
     */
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

    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getFactory_id() {
        return factory_id == null ? "" : factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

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

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_sale_order_id() {
        return app_sale_order_id == null ? "" : app_sale_order_id;
    }

    public void setApp_sale_order_id(String app_sale_order_id) {
        this.app_sale_order_id = app_sale_order_id;
    }

    public String getApp_sale_order_detail_state() {
        return app_sale_order_detail_state == null ? "" : app_sale_order_detail_state;
    }

    public void setApp_sale_order_detail_state(String app_sale_order_detail_state) {
        this.app_sale_order_detail_state = app_sale_order_detail_state;
    }

    public String getColor_id() {
        return color_id == null ? "" : color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public String getSize_id() {
        return size_id == null ? "" : size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * An unset quantity reads back as "", so Integer.parseInt(getQuantity()) throws
     * NumberFormatException; callers that parse must check for an empty string first.
     */
    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSale_quantity() {
        return sale_quantity == null ? "" : sale_quantity;
    }

    public void setSale_quantity(String sale_quantity) {
        this.sale_quantity = sale_quantity;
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

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAgent_discount() {
        return agent_discount == null ? "" : agent_discount;
    }

    public void setAgent_discount(String agent_discount) {
        this.agent_discount = agent_discount;
    }

    public String getWarehouse_id() {
        return warehouse_id == null ? "" : warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getSame_row() {
        return same_row == null ? "" : same_row;
    }

    public void setSame_row(String same_row) {
        this.same_row = same_row;
    }

    public String getIs_bag() {
        return is_bag == null ? "" : is_bag;
    }

    public void setIs_bag(String is_bag) {
        this.is_bag = is_bag;
    }

    public String getSum_qua() {
        return sum_qua == null ? "" : sum_qua;
    }

    public void setSum_qua(String sum_qua) {
        this.sum_qua = sum_qua;
    }

    public String getSum_cap() {
        return sum_cap == null ? "" : sum_cap;
    }

    public void setSum_cap(String sum_cap) {
        this.sum_cap = sum_cap;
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

    public String getDiscount_money() {
        return discount_money == null ? "" : discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getSum_sale_quantity() {
        return sum_sale_quantity == null ? "" : sum_sale_quantity;
    }

    public void setSum_sale_quantity(String sum_sale_quantity) {
        this.sum_sale_quantity = sum_sale_quantity;
    }

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public void setPics_path(String pics_path) {
        this.pics_path = pics_path;
    }

    /**
     * Lists follow their own default: a missing list becomes a new empty ArrayList instead of "".
     */
    public List<Pics> getPics() {
        if (pics == null) {
            // The new list is built on each call and never stored, so getPics().add(p) on a line
            // with no list is lost and a second getPics() still has size 0; call setPics to attach
            // pictures.
            return new ArrayList<>();
        }
        // When a list was set, the stored list itself is returned, so changes made through the
        // result change this line's pictures.
        return pics;
    }

    public void setPics(List<Pics> pics) {
        // Stores the caller's list reference as is, so later changes by the caller show through
        // getPics; passing null brings back the empty-list default.
        this.pics = pics;
    }


    /**
     * The dd_ state uses the same empty-string default as app_sale_order_detail_state but is a
     * separate value; nothing keeps the two in step.
     */
    public String getDd_app_sale_order_detail_state() {
        return dd_app_sale_order_detail_state == null ? "" : dd_app_sale_order_detail_state;
    }

    public void setDd_app_sale_order_detail_state(String dd_app_sale_order_detail_state) {
        this.dd_app_sale_order_detail_state = dd_app_sale_order_detail_state;
    }

    public String getDd_mantissa() {
        return dd_mantissa == null ? "" : dd_mantissa;
    }

    public void setDd_mantissa(String dd_mantissa) {
        this.dd_mantissa = dd_mantissa;
    }

    public String getDd_is_bag() {
        return dd_is_bag == null ? "" : dd_is_bag;
    }

    public void setDd_is_bag(String dd_is_bag) {
        this.dd_is_bag = dd_is_bag;
    }

    /**
     * Like every dml_ and edml_ getter, this returns "" when unset, so a freshly created line
     * reports empty strings for all these fields rather than "0".
     */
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

    public String getDml_sale_quantity() {
        return dml_sale_quantity == null ? "" : dml_sale_quantity;
    }

    public void setDml_sale_quantity(String dml_sale_quantity) {
        this.dml_sale_quantity = dml_sale_quantity;
    }

    public String getEdml_sale_quantity() {
        return edml_sale_quantity == null ? "" : edml_sale_quantity;
    }

    public void setEdml_sale_quantity(String edml_sale_quantity) {
        this.edml_sale_quantity = edml_sale_quantity;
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

    public String getDml_discount() {
        return dml_discount == null ? "" : dml_discount;
    }

    public void setDml_discount(String dml_discount) {
        this.dml_discount = dml_discount;
    }

    public String getEdml_discount() {
        return edml_discount == null ? "" : edml_discount;
    }

    public void setEdml_discount(String edml_discount) {
        this.edml_discount = edml_discount;
    }

    public String getDml_agent_discount() {
        return dml_agent_discount == null ? "" : dml_agent_discount;
    }

    public void setDml_agent_discount(String dml_agent_discount) {
        this.dml_agent_discount = dml_agent_discount;
    }

    public String getEdml_agent_discount() {
        return edml_agent_discount == null ? "" : edml_agent_discount;
    }

    public void setEdml_agent_discount(String edml_agent_discount) {
        this.edml_agent_discount = edml_agent_discount;
    }

    public String getDml_sum_qua() {
        return dml_sum_qua == null ? "" : dml_sum_qua;
    }

    public void setDml_sum_qua(String dml_sum_qua) {
        this.dml_sum_qua = dml_sum_qua;
    }

    public String getEdml_sum_qua() {
        return edml_sum_qua == null ? "" : edml_sum_qua;
    }

    public void setEdml_sum_qua(String edml_sum_qua) {
        this.edml_sum_qua = edml_sum_qua;
    }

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

    public String getDml_discount_money() {
        return dml_discount_money == null ? "" : dml_discount_money;
    }

    public void setDml_discount_money(String dml_discount_money) {
        this.dml_discount_money = dml_discount_money;
    }

    public String getEdml_discount_money() {
        return edml_discount_money == null ? "" : edml_discount_money;
    }

    public void setEdml_discount_money(String edml_discount_money) {
        this.edml_discount_money = edml_discount_money;
    }

    public String getDml_sum_sale_quantity() {
        return dml_sum_sale_quantity == null ? "" : dml_sum_sale_quantity;
    }

    public void setDml_sum_sale_quantity(String dml_sum_sale_quantity) {
        this.dml_sum_sale_quantity = dml_sum_sale_quantity;
    }

    public String getEdml_sum_sale_quantity() {
        return edml_sum_sale_quantity == null ? "" : edml_sum_sale_quantity;
    }

    public void setEdml_sum_sale_quantity(String edml_sum_sale_quantity) {
        this.edml_sum_sale_quantity = edml_sum_sale_quantity;
    }

    /**
     * class_1_name has no companion field and follows the usual rule of reading back as "" when
     * unset.
     */
    public String getClass_1_name() {
        return class_1_name == null ? "" : class_1_name;
    }

    public void setClass_1_name(String class_1_name) {
        this.class_1_name = class_1_name;
    }

    /**
     * Because an unset sort_order reads as "", a plain String comparison places lines without a
     * sort_order ahead of every line that has one.
     */
    public String getSort_order() {
        return sort_order == null ? "" : sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }
}
