/*
 * Receives a reply as text; onFail may get null when updates block requests.
 */
package com.torritor.glorder.net;

public interface NetCallBack {
    void onSuccess(String result);

    void onFail(Throwable ex);
}
