package com.torritor.glorder.entity.order.message;

import com.torritor.glorder.entity.PageReply;

/**
 * A page of order messages: rs.list plus pageInfo.
 */
public class OrderMessageInfo extends PageReply<OrderMessageList> {
}
