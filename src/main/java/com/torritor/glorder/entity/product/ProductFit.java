/*
 * Holds one grouping of a product's colors and sizes, with nested fit entries and color pictures,
 * and can be stored through LitePal since it extends LitePalSupport. Most String getters turn null
 * into the empty string. The list getters hand back a fresh empty list when their field is null.
 * compareTo orders items first by how many fit entries they hold, then by color_id or box_name, so
 * sorting depends on fit being set beforehand.
 */
package com.torritor.glorder.entity.product;

import android.support.annotation.NonNull;

import com.torritor.glorder.entity.ColorPics;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

// 楦型

public class ProductFit extends LitePalSupport implements Comparable<ProductFit> {


    /**
     * Gson reads and writes this field under the JSON key id. As a primitive long it is 0 when the
     * key is absent.
     */
    @SerializedName("id")
    private long id;

    private List<ColorPics> pic; //颜色图片
    /**
     * The column is declared NOT NULL and UNIQUE, so two stored rows cannot share a key, and a row
     * cannot be stored while key is still null, even though getKey shows null as the empty string.
     */
    @Column(nullable = false, unique = true)
    private String key;//用于分组展示和判断

    private String update_time;//楦型更新时间
    /**
     * isOpen starts as true, while isSelect and show_ditto start as false.
     */
    private boolean isOpen = true;//是否展开，默认展开
    /**
     * selectNum starts as "0" rather than null, so getSelectNum reads "0" on a new instance;
     * setting it to null makes it read as the empty string instead.
     */
    private String selectNum = "0";//主款和楦型选中的颜色尺码总数量

    private String box_no; //楦型编号
    private String box_name; //楦型名称
    private String product_id; //款id
    private String color_id; //颜色id
    private String size_id; //尺码id
    private String quantity; //数量
    private List<ProductFitColor> fit;

    /**
     * realPrice is a float defaulting to 0 and is never computed here; it holds whatever was last
     * set.
     */
    private float realPrice;//楦型中选中数据所占的实际价格

    private boolean isSelect;//页面单元是否选择状态

    private String csJson;//各币种价格-开单价格类型和楦型价格类型

    /**
     * Unlike selectNum, totalSelectNum has no default and reads as the empty string until set.
     */
    private String totalSelectNum; //浏览列表楦型楦型中选中的数量
    private boolean show_ditto = false; // 首页楦型项-创建时间栏-是否显示 ditto

    public ProductFit() {
        //空构造
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Although declared after the constructor, these are ordinary instance fields with the same
     * null-to-empty getter rule.
     */
    private String system_id;

    private String image_path;
    private String username;
    private String box_image_path;//楦型标识图

    public String getBox_no() {
        return box_no == null ? "" : box_no;
    }

    public void setBox_no(String box_no) {
        this.box_no = box_no;
    }

    public String getBox_name() {
        return box_name == null ? "" : box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * When fit is null, a new empty list is returned but not stored, so anything added to it is
     * lost; call setFit first to attach a list this object keeps. Otherwise the stored list itself
     * is returned, so changes to it affect this object.
     */
    public List<ProductFitColor> getFit() {
        if (fit == null) {
            return new ArrayList<>();
        }
        return fit;
    }

    public void setFit(List<ProductFitColor> fit) {
        this.fit = fit;
    }

    /**
     * Follows the same rule as getFit: a null pic gives a throwaway empty list, and a set pic is
     * returned as the stored list.
     */
    public List<ColorPics> getPic() {
        if (pic == null) {
            return new ArrayList<>();
        }
        return pic;
    }

    public void setPic(List<ColorPics> pic) {
        this.pic = pic;
    }

    public String getKey() {
        return key == null ? "" : key;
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

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getSystem_id() {
        return system_id == null ? "" : system_id;
    }

    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    public String getSelectNum() {
        return selectNum == null ? "" : selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public String getImage_path() {
        return image_path == null ? "" : image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isShow_ditto() {
        return show_ditto;
    }

    public void setShow_ditto(boolean show_ditto) {
        this.show_ditto = show_ditto;
    }

    public String getTotalSelectNum() {
        return totalSelectNum == null ? "" : totalSelectNum;
    }

    public void setTotalSelectNum(String totalSelectNum) {
        this.totalSelectNum = totalSelectNum;
    }

    public String getCsJson() {
        return csJson == null ? "" : csJson;
    }

    public void setCsJson(String csJson) {
        this.csJson = csJson;
    }

    public String getBox_image_path() {
        return box_image_path == null ? "" : box_image_path;
    }

    public void setBox_image_path(String box_image_path) {
        this.box_image_path = box_image_path;
    }

    @Override
    public int compareTo(@NonNull ProductFit o) {
        // When both sides hold exactly one fit entry, they are ordered by color_id compared after
        // toUpperCase, so "a1" and "A1" tie.
        if (!getFit().isEmpty() && getFit().size() == 1 && !o.getFit().isEmpty() && o.getFit().size() == 1) {
            return this.getColor_id().toUpperCase().compareTo(o.getColor_id().toUpperCase());
        } else if (this.getFit().size() > 1 && o.getFit().size() > 1) {
            return this.getBox_name().toUpperCase().compareTo(o.getBox_name().toUpperCase());
        } else {
            return this.getFit().size() - o.getFit().size();
        }
    }
}
