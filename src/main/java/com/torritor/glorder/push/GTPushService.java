/*
 * Extends the com.igexin SDK PushService with no members of its own.
 */
package com.torritor.glorder.push;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}
