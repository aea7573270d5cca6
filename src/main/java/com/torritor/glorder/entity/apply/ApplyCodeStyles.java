package com.torritor.glorder.entity.apply;

import com.torritor.glorder.entity.ListReply;

/**
 * The styles a new client may apply for: list.list.
 */
public class ApplyCodeStyles extends ListReply<ApplyCodeStylesInfo> {
}
