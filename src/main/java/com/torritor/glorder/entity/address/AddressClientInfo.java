/*
 * Read-only reply data with no setters. The id and name pairs are only read out, level by level,
 * to fill a new address form.
 */
package com.torritor.glorder.entity.address;

/**
 * The client's own country, province, area and city, used to prefill a new address.
 */
public class AddressClientInfo {
    /**
     * Each place comes as an id and a display name. Every getter returns an empty string when the
     * reply left that field out, so an unset level prefills as blank rather than failing on null.
     */
    private String country_id;
    private String country_name;
    private String province_id;
    private String province_name;
    private String area_id;
    private String area_name;
    private String city_id;
    private String city_name;

    public String getCountry_id() {
        return country_id == null ? "" : country_id;
    }

    public String getCountry_name() {
        return country_name == null ? "" : country_name;
    }

    public String getProvince_id() {
        return province_id == null ? "" : province_id;
    }

    public String getProvince_name() {
        return province_name == null ? "" : province_name;
    }

    public String getArea_id() {
        return area_id == null ? "" : area_id;
    }

    public String getArea_name() {
        return area_name == null ? "" : area_name;
    }

    public String getCity_id() {
        return city_id == null ? "" : city_id;
    }

    public String getCity_name() {
        return city_name == null ? "" : city_name;
    }
}
