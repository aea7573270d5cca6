package com.torritor.glorder.entity;

/**
 * The account's shops: list.list.
 */
public class ShopList extends ListReply<ShopInfo> {
}
