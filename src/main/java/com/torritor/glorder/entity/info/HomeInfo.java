package com.torritor.glorder.entity.info;

import com.torritor.glorder.entity.PageReply;

/**
 * A page of pushed messages: rs.list plus pageInfo.
 */
public class HomeInfo extends PageReply<HomeInfoList> {
}
