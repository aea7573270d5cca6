package com.torritor.glorder.entity.page;

import com.torritor.glorder.entity.PageReply;

/**
 * The home banner: rs.list of recommendations.
 */
public class HomePage extends PageReply<HomePageList> {
}
