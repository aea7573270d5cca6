package com.torritor.glorder.entity.address;

import java.util.List;

/**
 * The client's addresses: list.list; list is null when there are none.
 */
public class AddressList {
    private int status;
    private ListData list;

    public int getStatus() {
        return status;
    }

    public ListData getList() {
        return list;
    }

    public static class ListData {
        private List<AddressInfo> list;

        public List<AddressInfo> getList() {
            return list;
        }
    }
}
