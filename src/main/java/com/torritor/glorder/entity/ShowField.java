/*
 * Holds nine int values named new_class, factory_name, new_factory, new_color, new_size and four
 * prices. Each is stored and returned unchanged, an unset value is 0, and nothing here restricts
 * the values to a range or gives them a meaning.
 */
package com.torritor.glorder.entity;

public class ShowField {

    private int new_class;
    /**
     * factory_name is an int here, not a string, and carries a number like the other fields.
     */
    private int factory_name;
    private int new_factory;
    private int new_color;
    private int new_size;
    /**
     * All four price values are ints. By contrast, SaleStorage keeps its prices as strings and has
     * no instock_price field.
     */
    private int instock_price;
    private int wholesale_price;
    private int retail_price;
    private int sale_price;

    public int getNew_class() {
        return new_class;
    }

    public void setNew_class(int new_class) {
        this.new_class = new_class;
    }

    public int getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(int factory_name) {
        this.factory_name = factory_name;
    }

    public int getNew_factory() {
        return new_factory;
    }

    public void setNew_factory(int new_factory) {
        this.new_factory = new_factory;
    }

    public int getNew_color() {
        return new_color;
    }

    public void setNew_color(int new_color) {
        this.new_color = new_color;
    }

    public int getNew_size() {
        return new_size;
    }

    public void setNew_size(int new_size) {
        this.new_size = new_size;
    }

    public int getInstock_price() {
        return instock_price;
    }

    public void setInstock_price(int instock_price) {
        this.instock_price = instock_price;
    }

    public int getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(int wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public int getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(int retail_price) {
        this.retail_price = retail_price;
    }

    public int getSale_price() {
        return sale_price;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }
}
