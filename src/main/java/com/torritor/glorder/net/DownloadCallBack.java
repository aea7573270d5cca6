/*
 * Receives a downloaded response body on success, or the failure's Throwable.
 */
package com.torritor.glorder.net;

import okhttp3.ResponseBody;

public interface DownloadCallBack {
    void onSuccess(ResponseBody responseBody);

    void onFail(Throwable e);
}
