package com.torritor.glorder.entity.product;

import com.torritor.glorder.entity.PageReply;

/**
 * A page of products: rs.list plus pageInfo.
 */
public class ProductListItem extends PageReply<Product> {
}
