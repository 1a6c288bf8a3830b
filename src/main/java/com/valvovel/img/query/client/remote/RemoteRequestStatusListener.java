/*
 * Callback for progress reports on a remote request; statusCode takes one of the constants below,
 * where negative values mark cancellation or error and the others mark begin, end or progress.
 */
package com.valvovel.img.query.client.remote;

import java.util.EventListener;

public interface RemoteRequestStatusListener
    extends EventListener
{
    public static final int REQUEST_CANCELLED = -1;
    public static final int REQUEST_ERROR = -2;
    public static final int REQUEST_BEGIN = 0;
    public static final int REQUEST_END = 1;
    public static final int REQUEST_PROGRESS = 2;

    public abstract void onProgress(int pos, int maxPos, int statusCode, String statusText);
}
