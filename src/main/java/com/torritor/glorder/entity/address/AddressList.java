package com.torritor.glorder.entity.address;

import com.torritor.glorder.entity.ListReply;

/**
 * The client's addresses: list.list; list is null when there are none.
 */
public class AddressList extends ListReply<AddressInfo> {
}
