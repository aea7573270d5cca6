package com.torritor.glorder.entity.address;

//收件地址类型
public class AddressGenre {
}
