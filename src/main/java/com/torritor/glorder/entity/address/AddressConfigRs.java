/*
 * Groups three related address settings: a client info object, a store position and a genre, held
 * as AddressClientInfo, AddressStorePosition and AddressGenre. Getters return the stored
 * references directly, so any part left unset comes back as null.
 */
package com.torritor.glorder.entity.address;

public class AddressConfigRs {
    private AddressClientInfo client_info;//客户
    private AddressStorePosition store_position;//仓位
    private AddressGenre genre;//类型

    public AddressClientInfo getClient_info() {
        return client_info;
    }

    public void setClient_info(AddressClientInfo client_info) {
        this.client_info = client_info;
    }

    public AddressStorePosition getStore_position() {
        return store_position;
    }

    public void setStore_position(AddressStorePosition store_position) {
        this.store_position = store_position;
    }

    public AddressGenre getGenre() {
        return genre;
    }

    public void setGenre(AddressGenre genre) {
        this.genre = genre;
    }
}
