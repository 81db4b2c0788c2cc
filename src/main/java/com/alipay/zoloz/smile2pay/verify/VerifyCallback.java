/*
 * Wraps a subclass's onResponse. It logs the response and runs onResponse, catching and logging
 * any Throwable. Then, when both the Logcat instance and the response are non-null, it passes the
 * response's sub-code to handleZCode. onError does nothing unless a subclass overrides it.
 */
package com.alipay.zoloz.smile2pay.verify;

import com.alipay.zoloz.logcat.Logcat;
import com.alipay.zoloz.smile2pay.logger.Log;

public abstract class VerifyCallback {
    private static final String TAG = "VerifyCallback";
    private Logcat logcat = Logcat.getInstance();

    public abstract void onResponse(Smile2PayResponse smile2PayResponse);

    public void onError(String reason, Smile2PayResponse response) {
    }

    public final void response(Smile2PayResponse response) {
        Log.i(TAG, getClass().getSimpleName() + ".onResponse(): response=" + response);
        try {
            onResponse(response);
        } catch (Throwable e) {
            Log.w(TAG, e);
        } finally {
            Logcat logcat = this.logcat;
            if (!(logcat == null || response == null)) {
                logcat.handleZCode(response.getSubCode());
            }
        }
    }
}
