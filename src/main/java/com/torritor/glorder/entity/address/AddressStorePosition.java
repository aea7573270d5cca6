package com.torritor.glorder.entity.address;

//仓位
public class AddressStorePosition {

}
