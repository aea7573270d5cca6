/*
 * Models one product record parsed from JSON and kept in local storage through LitePal, covering
 * identity, factory and category fields, prices, sizes, promotion settings, pictures, storage and
 * fit data. Gson fills the fields by name, except that the JSON key "id" lands in product_id, and
 * extending LitePalSupport lets the same object be saved and loaded through LitePal. The getters
 * smooth over missing data: String getters turn null into "", and List getters hand back a new
 * empty ArrayList, while the object and map getters pass null through unchanged. Several JSON
 * string fields sit beside parsed lists of the same data, and nothing in the class keeps each pair
 * in step.
 */
package com.torritor.glorder.entity.product;

import com.torritor.glorder.entity.Color;
import com.torritor.glorder.entity.Pics;
import com.torritor.glorder.entity.Price;
import com.torritor.glorder.entity.PromotionRegion;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.Size;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.litepal.crud.LitePalSupport;

/**
 * No constructor is declared, so Java's implicit no-argument constructor is the only one, and both
 * Gson and LitePal create instances through it before setting fields. Every field is mutable
 * through a plain setter, and no getter validates or converts anything.
 */
public class ProductRS extends LitePalSupport {
    private String system_id;
    private String factory_id;
    private String product_no;
    private String product_name;
    /**
     * Quantities, prices, weights and dimensions are all kept as Strings, so any arithmetic needs
     * parsing at the call site. Because the getters return "" for a missing value, passing a
     * getter result straight to Double.parseDouble throws NumberFormatException when the field was
     * absent, so check isEmpty() first.
     */
    private String warning_quantity;
    private String capability;
    private String quantity;
    private String dozen;
    private String instock_price;
    private String sale_price;
    private String office_price;
    private String retail_price;
    private String wholesale_price; //批发单价
    private String freight_price; //运费单价
    private String weight;
    private String cube_high;
    private String cube_wide;
    private String cube_long;
    /**
     * cube is held apart from cube_high, cube_wide and cube_long, and no code in the class
     * computes it from them. Setting a dimension leaves cube unchanged.
     */
    private String cube;
    private String comments;
    private String user_id;
    private String to_hide;
    private String lock_version;
    private String create_time;
    private String update_time;
    /**
     * With this annotation Gson reads the JSON key "id" into product_id and writes it back out as
     * "id". A JSON key spelled "product_id" is not mapped to this field.
     */
    @SerializedName("id")
    private String product_id;
    private String add_user;
    private String edit_user;
    private String factory_name;
    private String factory_no;
    private String factory_iva;
    private String comp_email;
    private String add_real_name;
    private String auto_create;
    private String product_id_name;
    /**
     * These four flags are ints, not Strings, so a missing JSON key leaves them at Java's default
     * of 0 rather than "". Their getters therefore never return null.
     */
    private int is_new;
    private int is_collect;
    private int is_promotion;
    private int is_ordered;
    private String class_name;
    private String class_no;
    private String parent_id;
    private String class_level;
    private String product_barcode;
    private String shelf;
    private String straight_down;
    private String dml_straight_down;
    private String edml_straight_down;

    /**
     * Each of these fields pairs with a base field of the same name (capability, dozen,
     * instock_price and so on), and a second set with the edml_ prefix follows. All three sets are
     * independent strings that share the null-to-"" getter pattern, and nothing here copies values
     * between them.
     */
    private String dml_capability;
    private String dml_dozen;
    private String dml_instock_price;
    private String dml_sale_price;
    private String dml_wholesale_price;
    private String dml_retail_price;
    private String dml_weight;
    private String dml_cube_high;
    private String dml_cube_wide;
    private String dml_cube_long;
    private String dml_cube;
    private String edit_comments;
    private String edml_capability;
    private String edml_dozen;
    private String edml_instock_price;
    private String edml_sale_price;
    private String edml_wholesale_price;
    private String edml_retail_price;
    private String edml_weight;
    private String edml_cube_high;
    private String edml_cube_wide;
    private String edml_cube_long;
    private String edml_cube;
    private String fmd_create_time;
    private String properties_name;
    private String properties_value;
    /**
     * The raw list is kept as Gson or a setter left it, and may be null. getSale_storage is the
     * null-safe way to read it.
     */
    private List<SaleStorage> sale_storage;
    private String mu;
    private String promotion_product_rule;
    private String dd_promotion_product_rule; // 默认优惠设置
    private String promotion_discount; //优惠折扣
    private String edml_default_discount;
    private String dml_default_discount;
    private String edml_promotion_discount;
    private String dml_promotion_discount;
    /**
     * Unlike the object lists around it, this holds plain strings. Its getter still returns a new
     * empty list when the field is null.
     */
    private List<String> promotion_country;
    private List<PromotionRegion> promotion_region;
    private List<Color> color_list;
    private String color;

    private List<Size> size_list;
    private String size;
    private String pics_path;
    /**
     * picsJson and pics hold the same kind of data in two forms, but setting one never updates the
     * other. Code that changes the picture list must also refresh picsJson if anything reads it.
     */
    private String picsJson;
    private List<Pics> pics;
    /**
     * fit is a map of maps, and getFit returns it as is, so it can be null. fit_for_app below is a
     * separate list, and getFit_for_app falls back to an empty list instead.
     */
    private Map<String, Map<String, String>> fit;
    private List<ProductFit> fit_for_app;

    /**
     * Both price objects are returned by their getters without a null check, so a response that
     * omits them leaves callers holding null.
     */
    private Price client_price;
    private Price fac_price;
    private String username;
    //自定义字段
    private String realPrice;
    private String image_path;
    private String color_image_path;
    /**
     * isSelect and selectNum are plain in-memory state, with no logic attached. The explicit 0 on
     * selectNum matches Java's default anyway.
     */
    private boolean isSelect;

    private int selectNum = 0;
    /**
     * Each JSON string here is separate from the matching parsed list (csList, boxList,
     * otherCsList). Assigning csJson does not fill csList, and the reverse holds too, so code that
     * depends on both has to set both.
     */
    private String csJson;//仓位信息
    private String boxJson;//包装线信息
    private String stockJson;//库存信息
    /**
     * csList holds ProductInfoPopColor items while otherCsList holds SaleStorage, so the two
     * storage lists can't be swapped or merged without conversion. boxList and otherBoxList both
     * hold ProductFit.
     */
    private List<ProductInfoPopColor> csList;//仓位信息
    private List<ProductFit> boxList;//包装线信息
    private List<SaleStorage> otherCsList;//其他商品库存
    private List<ProductFit> otherBoxList;//其他商品包装信息
    private String guide_price;//指导价
    private String class_1_name;//公司
    private String ingredient_name;//供应商
    /**
     * Going by its comment this carries "0" or "1" as text. A missing value reads back as "", so a
     * check such as "1".equals(getIs_order_authority()) treats an absent flag as having no
     * permission.
     */
    private String is_order_authority;//下单权限 0，1

    /**
     * getPicsJson and getMu, just below, return their fields unchanged and can yield null. Nearly
     * every other String getter in the class swaps null for "", so callers can't assume the same
     * here.
     */
    public String getPicsJson() {
        return picsJson;
    }

    public void setPicsJson(String picsJson) {
        this.picsJson = picsJson;
    }


    public String getMu() {
        return mu;
    }

    public void setMu(String mu) {
        this.mu = mu;
    }

    public String getAdd_real_name() {
        // This is the pattern most String getters follow: null comes back as "", so callers can
        // call equals, length or isEmpty safely. The catch is that a field that was missing and
        // one that was set to "" look the same from outside.
        return add_real_name == null ? "" : add_real_name;
    }

    public void setAdd_real_name(String add_real_name) {
        this.add_real_name = add_real_name;
    }

    public String getClass_name() {
        return class_name == null ? "" : class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_no() {
        return class_no == null ? "" : class_no;
    }

    public void setClass_no(String class_no) {
        this.class_no = class_no;
    }

    public String getParent_id() {
        return parent_id == null ? "" : parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getClass_level() {
        return class_level == null ? "" : class_level;
    }

    public void setClass_level(String class_level) {
        this.class_level = class_level;
    }

    public String getFactory_name() {
        return factory_name == null ? "" : factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getFactory_no() {
        return factory_no == null ? "" : factory_no;
    }

    public void setFactory_no(String factory_no) {
        this.factory_no = factory_no;
    }


    public String getFactory_iva() {
        return factory_iva == null ? "" : factory_iva;
    }

    public void setFactory_iva(String factory_iva) {
        this.factory_iva = factory_iva;
    }

    public String getComp_email() {
        return comp_email == null ? "" : comp_email;
    }

    public void setComp_email(String comp_email) {
        this.comp_email = comp_email;
    }


    /**
     * When the JSON had no "id" key, this returns "". An empty id therefore means the record lacks
     * one, not that it was looked up and found blank.
     */
    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_no() {
        return product_no == null ? "" : product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getProduct_name() {
        return product_name == null ? "" : product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getFactory_id() {
        return factory_id == null ? "" : factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    /**
     * product_class_id is declared further down, after these accessors. Java lets members use a
     * field declared later in the class, so the order has no effect at run time.
     */
    public String getProduct_class_id() {
        return product_class_id == null ? "" : product_class_id;
    }

    public void setProduct_class_id(String product_class_id) {
        this.product_class_id = product_class_id;
    }

    private String product_class_id;


    public String getWarning_quantity() {
        return warning_quantity == null ? "" : warning_quantity;
    }

    public void setWarning_quantity(String warning_quantity) {
        this.warning_quantity = warning_quantity;
    }

    public String getCapability() {
        return capability == null ? "" : capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDozen() {
        return dozen == null ? "" : dozen;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    /**
     * The price getters below return the raw strings, including whatever format the source used.
     * For example, a stored "12.50" comes back as "12.50" and must be parsed by the caller, and a
     * missing price gives "", which parses to an exception, not to 0.
     */
    public String getInstock_price() {
        return instock_price == null ? "" : instock_price;
    }

    public void setInstock_price(String instock_price) {
        this.instock_price = instock_price;
    }

    public String getSale_price() {
        return sale_price == null ? "" : sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getOffice_price() {
        return office_price == null ? "" : office_price;
    }

    public void setOffice_price(String office_price) {
        this.office_price = office_price;
    }

    public String getFreight_price() {
        return freight_price == null ? "" : freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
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

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCube_high() {
        return cube_high == null ? "" : cube_high;
    }

    public void setCube_high(String cube_high) {
        this.cube_high = cube_high;
    }

    public String getCube_wide() {
        return cube_wide == null ? "" : cube_wide;
    }

    public void setCube_wide(String cube_wide) {
        this.cube_wide = cube_wide;
    }

    public String getCube_long() {
        return cube_long == null ? "" : cube_long;
    }

    public void setCube_long(String cube_long) {
        this.cube_long = cube_long;
    }

    public String getComments() {
        return comments == null ? "" : comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAdd_user() {
        return add_user == null ? "" : add_user;
    }

    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    public String getEdit_user() {
        return edit_user == null ? "" : edit_user;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public String getTo_hide() {
        return to_hide == null ? "" : to_hide;
    }

    public void setTo_hide(String to_hide) {
        this.to_hide = to_hide;
    }

    public String getLock_version() {
        return lock_version == null ? "" : lock_version;
    }

    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * The stored value is returned as is. If cube_high is "2", cube_wide is "3" and cube_long is
     * "4", getCube still returns whatever cube held, not "24".
     */
    public String getCube() {
        return cube == null ? "" : cube;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    /**
     * Each dml_ and edml_ getter follows the same null-to-"" rule as its base field. A maintainer
     * adding a new field in one of these sets should add the matching members in the other two,
     * keeping the same convention.
     */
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

    public String getDml_instock_price() {
        return dml_instock_price == null ? "" : dml_instock_price;
    }

    public void setDml_instock_price(String dml_instock_price) {
        this.dml_instock_price = dml_instock_price;
    }

    public String getEdml_instock_price() {
        return edml_instock_price == null ? "" : edml_instock_price;
    }

    public void setEdml_instock_price(String edml_instock_price) {
        this.edml_instock_price = edml_instock_price;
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

    public String getDml_wholesale_price() {
        return dml_wholesale_price == null ? "" : dml_wholesale_price;
    }

    public void setDml_wholesale_price(String dml_wholesale_price) {
        this.dml_wholesale_price = dml_wholesale_price;
    }

    public String getEdml_wholesale_price() {
        return edml_wholesale_price == null ? "" : edml_wholesale_price;
    }

    public void setEdml_wholesale_price(String edml_wholesale_price) {
        this.edml_wholesale_price = edml_wholesale_price;
    }

    public String getDml_retail_price() {
        return dml_retail_price == null ? "" : dml_retail_price;
    }

    public void setDml_retail_price(String dml_retail_price) {
        this.dml_retail_price = dml_retail_price;
    }

    public String getEdml_retail_price() {
        return edml_retail_price == null ? "" : edml_retail_price;
    }

    public void setEdml_retail_price(String edml_retail_price) {
        this.edml_retail_price = edml_retail_price;
    }

    public String getDml_weight() {
        return dml_weight == null ? "" : dml_weight;
    }

    public void setDml_weight(String dml_weight) {
        this.dml_weight = dml_weight;
    }

    public String getEdml_weight() {
        return edml_weight == null ? "" : edml_weight;
    }

    public void setEdml_weight(String edml_weight) {
        this.edml_weight = edml_weight;
    }

    public String getDml_cube_high() {
        return dml_cube_high == null ? "" : dml_cube_high;
    }

    public void setDml_cube_high(String dml_cube_high) {
        this.dml_cube_high = dml_cube_high;
    }

    public String getEdml_cube_high() {
        return edml_cube_high == null ? "" : edml_cube_high;
    }

    public void setEdml_cube_high(String edml_cube_high) {
        this.edml_cube_high = edml_cube_high;
    }

    public String getDml_cube_wide() {
        return dml_cube_wide == null ? "" : dml_cube_wide;
    }

    public void setDml_cube_wide(String dml_cube_wide) {
        this.dml_cube_wide = dml_cube_wide;
    }

    public String getEdml_cube_wide() {
        return edml_cube_wide == null ? "" : edml_cube_wide;
    }

    public void setEdml_cube_wide(String edml_cube_wide) {
        this.edml_cube_wide = edml_cube_wide;
    }

    public String getDml_cube_long() {
        return dml_cube_long == null ? "" : dml_cube_long;
    }

    public void setDml_cube_long(String dml_cube_long) {
        this.dml_cube_long = dml_cube_long;
    }

    public String getEdml_cube_long() {
        return edml_cube_long == null ? "" : edml_cube_long;
    }

    public void setEdml_cube_long(String edml_cube_long) {
        this.edml_cube_long = edml_cube_long;
    }

    public String getDml_cube() {
        return dml_cube == null ? "" : dml_cube;
    }

    public void setDml_cube(String dml_cube) {
        this.dml_cube = dml_cube;
    }

    public String getEdml_cube() {
        return edml_cube == null ? "" : edml_cube;
    }

    public void setEdml_cube(String edml_cube) {
        this.edml_cube = edml_cube;
    }

    public String getEdit_comments() {
        return edit_comments == null ? "" : edit_comments;
    }

    public void setEdit_comments(String edit_comments) {
        this.edit_comments = edit_comments;
    }

    public String getAuto_create() {
        return auto_create == null ? "" : auto_create;
    }

    public void setAuto_create(String auto_create) {
        this.auto_create = auto_create;
    }

    public String getProduct_barcode() {
        return product_barcode == null ? "" : product_barcode;
    }

    public void setProduct_barcode(String product_barcode) {
        this.product_barcode = product_barcode;
    }

    public String getFmd_create_time() {
        return fmd_create_time == null ? "" : fmd_create_time;
    }

    public void setFmd_create_time(String fmd_create_time) {
        this.fmd_create_time = fmd_create_time;
    }

    public String getProperties_name() {
        return properties_name == null ? "" : properties_name;
    }

    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public String getProperties_value() {
        return properties_value == null ? "" : properties_value;
    }

    public void setProperties_value(String properties_value) {
        this.properties_value = properties_value;
    }

    /**
     * No fallback here: a missing client_price comes back as null, so calls such as
     * getClient_price().something need a null check first.
     */
    public Price getClient_price() {
        return client_price;
    }

    public void setClient_price(Price client_price) {
        this.client_price = client_price;
    }

    public Price getFac_price() {
        return fac_price;
    }

    public void setFac_price(Price fac_price) {
        this.fac_price = fac_price;
    }

    public String getProduct_id_name() {
        return product_id_name == null ? "" : product_id_name;
    }

    public void setProduct_id_name(String product_id_name) {
        this.product_id_name = product_id_name;
    }

    /**
     * The int getters return 0 both when the source sent 0 and when the key was absent, so the two
     * cases can't be told apart.
     */
    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public void setIs_promotion(int is_promotion) {
        this.is_promotion = is_promotion;
    }

    public int getIs_ordered() {
        return is_ordered;
    }

    public void setIs_ordered(int is_ordered) {
        this.is_ordered = is_ordered;
    }


    public String getShelf() {
        return shelf == null ? "" : shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    /**
     * When the field is null, this returns a new ArrayList that is never stored back. Items added
     * to it are lost, and the next call returns another new empty list. To attach items, build a
     * list and pass it to setSale_storage. When the field is not null, the same list object is
     * returned, so edits to it do change this product.
     */
    public List<SaleStorage> getSale_storage() {
        if (sale_storage == null) {
            return new ArrayList<>();
        }
        return sale_storage;
    }

    public void setSale_storage(List<SaleStorage> sale_storage) {
        this.sale_storage = sale_storage;
    }


    public String getPromotion_product_rule() {
        return promotion_product_rule == null ? "" : promotion_product_rule;
    }

    public void setPromotion_product_rule(String promotion_product_rule) {
        this.promotion_product_rule = promotion_product_rule;
    }

    public String getStraight_down() {
        return straight_down == null ? "" : straight_down;
    }

    public void setStraight_down(String straight_down) {
        this.straight_down = straight_down;
    }


    public String getPromotion_discount() {
        return promotion_discount == null ? "" : promotion_discount;
    }

    public void setPromotion_discount(String promotion_discount) {
        this.promotion_discount = promotion_discount;
    }


    public String getDd_promotion_product_rule() {
        return dd_promotion_product_rule == null ? "" : dd_promotion_product_rule;
    }

    public void setDd_promotion_product_rule(String dd_promotion_product_rule) {
        this.dd_promotion_product_rule = dd_promotion_product_rule;
    }

    public String getEdml_default_discount() {
        return edml_default_discount == null ? "" : edml_default_discount;
    }

    public void setEdml_default_discount(String edml_default_discount) {
        this.edml_default_discount = edml_default_discount;
    }

    public String getDml_default_discount() {
        return dml_default_discount == null ? "" : dml_default_discount;
    }

    public void setDml_default_discount(String dml_default_discount) {
        this.dml_default_discount = dml_default_discount;
    }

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
     * This follows the same rule as getSale_storage: a null field yields an unstored empty list,
     * and a set field yields the live list itself.
     */
    public List<String> getPromotion_country() {
        if (promotion_country == null) {
            return new ArrayList<>();
        }
        return promotion_country;
    }

    public void setPromotion_country(List<String> promotion_country) {
        this.promotion_country = promotion_country;
    }

    public List<PromotionRegion> getPromotion_region() {
        if (promotion_region == null) {
            return new ArrayList<>();
        }
        return promotion_region;
    }

    public void setPromotion_region(List<PromotionRegion> promotion_region) {
        this.promotion_region = promotion_region;
    }

    /**
     * Color and size data come both as lists (color_list, size_list) and as single strings (color,
     * size). The getters treat each one on its own, and nothing derives one form from the other.
     */
    public List<Color> getColor_list() {
        if (color_list == null) {
            return new ArrayList<>();
        }
        return color_list;
    }

    public void setColor_list(List<Color> color_list) {
        this.color_list = color_list;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<Size> getSize_list() {
        if (size_list == null) {
            return new ArrayList<>();
        }
        return size_list;
    }

    public void setSize_list(List<Size> size_list) {
        this.size_list = size_list;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public void setPics_path(String pics_path) {
        this.pics_path = pics_path;
    }

    /**
     * A null pics field gives a new empty list here. This does not fall back to parsing picsJson
     * or pics_path.
     */
    public List<Pics> getPics() {
        if (pics == null) {
            return new ArrayList<>();
        }
        return pics;
    }

    public void setPics(List<Pics> pics) {
        this.pics = pics;
    }

    /**
     * This returns the map itself, so it can be null, and any edits change this product's data
     * directly.
     */
    public Map<String, Map<String, String>> getFit() {
        return fit;
    }

    public void setFit(Map<String, Map<String, String>> fit) {
        this.fit = fit;
    }

    /**
     * When fit_for_app is null, the empty list returned is fresh and unstored. Use setFit_for_app
     * to keep any changes.
     */
    public List<ProductFit> getFit_for_app() {
        if (fit_for_app == null) {
            return new ArrayList<>();
        }
        return fit_for_app;
    }

    public void setFit_for_app(List<ProductFit> fit_for_app) {
        this.fit_for_app = fit_for_app;
    }

    public String getSystem_id() {
        return system_id == null ? "" : system_id;
    }

    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * realPrice is only stored and returned; no code here derives it from the price fields or the
     * Price objects.
     */
    public String getRealPrice() {
        return realPrice == null ? "" : realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getImage_path() {
        return image_path == null ? "" : image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getColor_image_path() {
        return color_image_path == null ? "" : color_image_path;
    }

    public void setColor_image_path(String color_image_path) {
        this.color_image_path = color_image_path;
    }

    /**
     * The boolean getter is named isSelect rather than getIsSelect, and the setter is setSelect,
     * so tools that rely on bean naming see the property as "select", not "isSelect".
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * selectNum is not limited to any range or tied to isSelect; setting one never changes the
     * other.
     */
    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * These JSON strings come back as "" when unset. Parsing "" as JSON does not give an empty
     * list, so check isEmpty() before parsing.
     */
    public String getCsJson() {
        return csJson == null ? "" : csJson;
    }

    public void setCsJson(String csJson) {
        this.csJson = csJson;
    }

    public String getBoxJson() {
        return boxJson == null ? "" : boxJson;
    }

    public void setBoxJson(String boxJson) {
        this.boxJson = boxJson;
    }

    public String getStockJson() {
        return stockJson == null ? "" : stockJson;
    }

    public void setStockJson(String stockJson) {
        this.stockJson = stockJson;
    }

    /**
     * A null csList gives a new empty list that is not stored. Because csJson is separate, an
     * empty result here does not mean csJson is empty as well.
     */
    public List<ProductInfoPopColor> getCsList() {
        if (csList == null) {
            return new ArrayList<>();
        }
        return csList;
    }

    public void setCsList(List<ProductInfoPopColor> csList) {
        this.csList = csList;
    }

    public List<ProductFit> getBoxList() {
        if (boxList == null) {
            return new ArrayList<>();
        }
        return boxList;
    }

    public void setBoxList(List<ProductFit> boxList) {
        this.boxList = boxList;
    }

    /**
     * otherCsList uses SaleStorage, the same element type as sale_storage. The two fields are
     * still separate lists, and neither getter reads the other.
     */
    public List<SaleStorage> getOtherCsList() {
        if (otherCsList == null) {
            return new ArrayList<>();
        }
        return otherCsList;
    }

    public void setOtherCsList(List<SaleStorage> otherCsList) {
        this.otherCsList = otherCsList;
    }

    public List<ProductFit> getOtherBoxList() {
        if (otherBoxList == null) {
            return new ArrayList<>();
        }
        return otherBoxList;
    }

    public void setOtherBoxList(List<ProductFit> otherBoxList) {
        this.otherBoxList = otherBoxList;
    }

    /**
     * This returns the TreeMap itself, or null if none was set. Iteration follows String key
     * order, not numeric order, so the keys "1", "2" and "10" come out as "1", "10", "2".
     */
    public TreeMap<String, Detail> getDetail() {
        return detail;
    }

    public void setDetail(TreeMap<String, Detail> detail) {
        this.detail = detail;
    }

    public String getGuide_price() {
        return guide_price == null ? "" : guide_price;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public String getClass_1_name() {
        return class_1_name == null ? "" : class_1_name;
    }

    public void setClass_1_name(String class_1_name) {
        this.class_1_name = class_1_name;
    }

    public String getIngredient_name() {
        return ingredient_name == null ? "" : ingredient_name;
    }

    public void setIngredient_name(String ingredient_name) {
        this.ingredient_name = ingredient_name;
    }

    public String getIs_order_authority() {
        return is_order_authority == null ? "" : is_order_authority;
    }

    public void setIs_order_authority(String is_order_authority) {
        this.is_order_authority = is_order_authority;
    }

    /**
     * Declared as TreeMap rather than Map, so the setter only accepts a TreeMap, and the entries
     * stay sorted by key.
     */
    private TreeMap<String, Detail> detail;

    /**
     * Detail is a non-static inner class, so each instance holds a hidden reference to a
     * ProductRS. Outside this class a new one is made with product.new Detail(), and it can't be
     * created without an enclosing ProductRS. Its getters use the same null-to-"" rule as the
     * outer class.
     */
    public class Detail {
        /**
         * 属性id
         */
        private String properties_id;

        /**
         * 属性编号
         */
        private String properties_no;

        /**
         * 属性内容
         */
        private String properties_name;

        /**
         * 属性内容
         */
        private String properties_name_fr;

        /**
         * 属性类型
         */
        private String properties_type;

        /**
         * 商品的属性id
         */
        private String product_id;

        /**
         * 属性值:属性类型为单选时有用
         */
        private String value;

        /**
         * 属性值:属性类型为多选时有用
         */
        private String properties_value;

        /**
         * Every getter in Detail returns "" in place of null, so a Detail with no data set gives
         * "" for all of its fields.
         */
        public String getProperties_id() {
            return properties_id == null ? "" : properties_id;
        }

        public void setProperties_id(String properties_id) {
            this.properties_id = properties_id;
        }

        public String getProperties_no() {
            return properties_no == null ? "" : properties_no;
        }

        public void setProperties_no(String properties_no) {
            this.properties_no = properties_no;
        }

        public String getProperties_name() {
            return properties_name == null ? "" : properties_name;
        }

        public void setProperties_name(String properties_name) {
            this.properties_name = properties_name;
        }

        public String getProperties_name_fr() {
            return properties_name_fr == null ? "" : properties_name_fr;
        }

        public void setProperties_name_fr(String properties_name_fr) {
            this.properties_name_fr = properties_name_fr;
        }

        public String getProperties_type() {
            return properties_type == null ? "" : properties_type;
        }

        public void setProperties_type(String properties_type) {
            this.properties_type = properties_type;
        }

        /**
         * This product_id belongs to the property entry and is a separate field from the outer
         * ProductRS product_id. The two are not checked against each other.
         */
        public String getProduct_id() {
            return product_id == null ? "" : product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        /**
         * Both value and properties_value are returned as stored. Nothing here reads
         * properties_type to decide which one applies, so that choice is left to the caller.
         */
        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * This returns the raw properties_value string, with no splitting into separate choices.
         * Any separator format has to be handled by the caller.
         */
        public String getProperties_value() {
            return properties_value == null ? "" : properties_value;
        }

        public void setProperties_value(String properties_value) {
            this.properties_value = properties_value;
        }
    }
}
