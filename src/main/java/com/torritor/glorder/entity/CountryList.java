package com.torritor.glorder.entity;

/**
 * Country, province, area or city list: list.list.
 */
public class CountryList extends ListReply<Country> {
}
