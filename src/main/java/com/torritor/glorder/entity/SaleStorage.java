/*
 * Sale-storage record that keeps product, colour and size identifiers, several price strings,
 * quantity breakdowns, image paths, a user and selection state in one mutable object. Extending
 * LitePalSupport lets LitePal persist and query instances, and clone makes a copy through
 * super.clone(). Nearly every field is a string that its setter stores unchanged, with no parsing
 * or validation. The getters for the image paths, user_id, totalSelectNum, guide_price,
 * class_1_name, sort_order and pic replace null with an empty string or list; the other string
 * getters return null when a field was never set.
 */
package com.torritor.glorder.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Instances can be saved and loaded through the methods inherited from LitePalSupport.
 */
public class SaleStorage extends LitePalSupport implements Cloneable {
    private int id;
    private String key;
    /**
     * isSelect is false by default. Because the getter is named isSelect and the setter setSelect,
     * JavaBeans introspection reports a boolean property named select.
     */
    private boolean isSelect;
    /**
     * The colour, product and size fields are independent strings, so setting an id does not fill
     * in the matching name or number.
     */
    private String color_name;
    private String color_no;
    private String product_name;
    private String product_no;
    private String factory_id;
    /**
     * These prices, and guide_price further down, are kept as text, so any arithmetic needs
     * parsing by the caller; realPrice is the only numeric price.
     */
    private String sale_price;
    private String wholesale_price;
    private String retail_price;
    private String product_capability;
    private String product_dozen;
    private String product_id;
    private String color_id;
    private String size_id;
    private String quantity;
    private String sale_storage;
    private String capability;
    private String dozen;
    private String mantissa;
    /**
     * box, pack and parts are ints that default to 0, while their dml_ and edml_ counterparts
     * below are strings; converting between the two forms is left to callers.
     */
    private int box;
    private String item;
    private int pack;
    private int parts;

    /**
     * Paired strings with dml_ and edml_ prefixes exist for quantity, sale storage, capability,
     * dozen, box, item, pack and parts. Each setter stores its argument unchanged, and each getter
     * returns it, null included.
     */
    private String dml_quantity;
    private String edml_quantity;
    private String dml_sale_storage;
    private String edml_sale_storage;
    private String dml_capability;
    private String edml_capability;
    private String dml_dozen;
    private String edml_dozen;
    private String dml_box;
    private String edml_box;
    private String dml_item;
    private String edml_item;
    private String dml_pack;
    private String edml_pack;
    private String dml_parts;
    private String edml_parts;
    /**
     * dd_mantissa is a separate string from mantissa, and setting one does not change the other.
     */
    private String dd_mantissa;

    /**
     * totalSelectNum is a string whose getter turns null into an empty string, while selectNum is
     * an int starting at 0; nothing here keeps the two in step.
     */
    private String totalSelectNum;
    private int selectNum = 0;
    /**
     * realPrice is a float kept apart from the string price fields, so setting one does not update
     * the others.
     */
    private float realPrice;
    private String system_id;
    private String product_image_path;
    private String color_image_path;
    /**
     * Stored list of Pics; see getPic for how null is handled.
     */
    private List<Pics> pic;
    private String username;
    private String user_id;
    /**
     * show_ditto starts false and, being a primitive, can never read back as null.
     */
    private boolean show_ditto = false;
    private String size_name;
    private String size_no;
    private String guide_price;
    private String sort_order;

    private String class_1_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getSize_no() {
        return size_no;
    }

    public void setSize_no(String size_no) {
        this.size_no = size_no;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getColor_no() {
        return color_no;
    }

    public void setColor_no(String color_no) {
        this.color_no = color_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getProduct_capability() {
        return product_capability;
    }

    public void setProduct_capability(String product_capability) {
        this.product_capability = product_capability;
    }

    public String getProduct_dozen() {
        return product_dozen;
    }

    public void setProduct_dozen(String product_dozen) {
        this.product_dozen = product_dozen;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }


    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSale_storage() {
        return sale_storage;
    }

    public void setSale_storage(String sale_storage) {
        this.sale_storage = sale_storage;
    }

    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getDozen() {
        return dozen;
    }

    public void setDozen(String dozen) {
        this.dozen = dozen;
    }

    public String getMantissa() {
        return mantissa;
    }

    public void setMantissa(String mantissa) {
        this.mantissa = mantissa;
    }

    /**
     * Returns the int box, which is 0 until set; dml_box and edml_box are separate strings with
     * their own getters.
     */
    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getPack() {
        return pack;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public int getParts() {
        return parts;
    }

    public void setParts(int parts) {
        this.parts = parts;
    }

    public String getDml_quantity() {
        return dml_quantity;
    }

    public void setDml_quantity(String dml_quantity) {
        this.dml_quantity = dml_quantity;
    }

    public String getEdml_quantity() {
        return edml_quantity;
    }

    public void setEdml_quantity(String edml_quantity) {
        this.edml_quantity = edml_quantity;
    }

    public String getDml_sale_storage() {
        return dml_sale_storage;
    }

    public void setDml_sale_storage(String dml_sale_storage) {
        this.dml_sale_storage = dml_sale_storage;
    }

    public String getEdml_sale_storage() {
        return edml_sale_storage;
    }

    public void setEdml_sale_storage(String edml_sale_storage) {
        this.edml_sale_storage = edml_sale_storage;
    }

    public String getDml_capability() {
        return dml_capability;
    }

    public void setDml_capability(String dml_capability) {
        this.dml_capability = dml_capability;
    }

    public String getEdml_capability() {
        return edml_capability;
    }

    public void setEdml_capability(String edml_capability) {
        this.edml_capability = edml_capability;
    }

    public String getDml_dozen() {
        return dml_dozen;
    }

    public void setDml_dozen(String dml_dozen) {
        this.dml_dozen = dml_dozen;
    }

    public String getEdml_dozen() {
        return edml_dozen;
    }

    public void setEdml_dozen(String edml_dozen) {
        this.edml_dozen = edml_dozen;
    }

    public String getDml_box() {
        return dml_box;
    }

    public void setDml_box(String dml_box) {
        this.dml_box = dml_box;
    }

    public String getEdml_box() {
        return edml_box;
    }

    public void setEdml_box(String edml_box) {
        this.edml_box = edml_box;
    }

    public String getDml_item() {
        return dml_item;
    }

    public void setDml_item(String dml_item) {
        this.dml_item = dml_item;
    }

    public String getEdml_item() {
        return edml_item;
    }

    public void setEdml_item(String edml_item) {
        this.edml_item = edml_item;
    }

    public String getDml_pack() {
        return dml_pack;
    }

    public void setDml_pack(String dml_pack) {
        this.dml_pack = dml_pack;
    }

    public String getEdml_pack() {
        return edml_pack;
    }

    public void setEdml_pack(String edml_pack) {
        this.edml_pack = edml_pack;
    }

    public String getDml_parts() {
        return dml_parts;
    }

    public void setDml_parts(String dml_parts) {
        this.dml_parts = dml_parts;
    }

    public String getEdml_parts() {
        return edml_parts;
    }

    public void setEdml_parts(String edml_parts) {
        this.edml_parts = edml_parts;
    }

    public String getDd_mantissa() {
        return dd_mantissa;
    }

    public void setDd_mantissa(String dd_mantissa) {
        this.dd_mantissa = dd_mantissa;
    }

    /**
     * selectNum has no bounds check, so any int, negative included, is kept.
     */
    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public String getSystem_id() {
        return system_id;
    }

    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    /**
     * An image path getter returns an empty string for a null path, so a caller can test isEmpty()
     * instead of checking for null.
     */
    public String getProduct_image_path() {
        return product_image_path==null?"":product_image_path;
    }

    public void setProduct_image_path(String product_image_path) {
        this.product_image_path = product_image_path;
    }

    public String getColor_image_path() {
        return color_image_path==null?"":color_image_path;
    }

    public void setColor_image_path(String color_image_path) {
        this.color_image_path = color_image_path;
    }

    /**
     * When pic is null, a new empty ArrayList is built on every call, so items added to that
     * result are lost unless passed back through setPic. A non-null list is returned directly, and
     * changes to it alter this object's list.
     */
    public List<Pics> getPic() {
        if(pic==null){
            return new ArrayList<Pics>();
        }
        return pic;
    }

    public void setPic(List<Pics> pic) {
        this.pic = pic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * user_id reads back as an empty string when null, but getUsername returns null unchanged.
     */
    public String getUser_id() {
        return user_id==null?"":user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isShow_ditto() {
        return show_ditto;
    }

    public void setShow_ditto(boolean show_ditto) {
        this.show_ditto = show_ditto;
    }

    /**
     * An unset totalSelectNum reads back as an empty string, not "0".
     */
    public String getTotalSelectNum() {
        return totalSelectNum==null?"":totalSelectNum;
    }

    public void setTotalSelectNum(String totalSelectNum) {
        this.totalSelectNum = totalSelectNum;
    }

    /**
     * guide_price is text like the other prices, but here null becomes an empty string, unlike
     * sale_price, wholesale_price and retail_price.
     */
    public String getGuide_price() {
        return guide_price==null?"":guide_price;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }


    public String getClass_1_name() {
        return class_1_name==null?"":class_1_name;
    }

    public void setClass_1_name(String class_1_name) {
        this.class_1_name = class_1_name;
    }

    /**
     * sort_order is stored as text, so a plain String comparison would order "10" before "9". An
     * unset value reads back as an empty string.
     */
    public String getSort_order() {
        return sort_order==null?"":sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    /**
     * Overrides clone with public access and an Object return type, so callers cast the result
     * back to SaleStorage.
     */
    @Override
    public Object clone() {
        SaleStorage o = null;
        try {
            // super.clone() builds the copy without running a constructor; implementing Cloneable
            // keeps Object.clone from throwing CloneNotSupportedException.
            o = (SaleStorage) super.clone();
        } catch (Exception e) {
            // On any exception the stack trace is printed and o stays null, so the method returns
            // null rather than throwing.
            e.printStackTrace();
        }
        return o;
    }
}
