/*
 * Fetches a token for this device serial and stores it, with its expiry, in SettingStore, where
 * checkToken reads both.
 */
package com.welrarex.middleware.http.call;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.RequestType;
import com.welrarex.middleware.bean.OsTokenResult;
import com.welrarex.middleware.http.HttpClient;
import com.welrarex.middleware.config.SettingStore;

public class TokenCall extends HttpCall<OsTokenResult, Object> {

    public TokenCall() {
        // Stops a token-expired reply to this request from starting yet another token request.
        tryToken = false;
    }

    @Override
    public void execute() {
        HttpClient.fetchToken(Middleware.getInstance().getDeviceSerial(), RequestType.TOKEN_DEVICE, httpRequestCallback);
    }

    @Override
    public Class<OsTokenResult> getClassT() {
        return OsTokenResult.class;
    }

    @Override
    public void onResponse(OsTokenResult result) {
        SettingStore.putString("TOKEN", result.token);
        // Seconds from the server become milliseconds, to compare with System.currentTimeMillis in
        // checkToken. The long literal keeps the product from overflowing an int.
        SettingStore.putLong("TOKEN_TIME", result.expires_time * 1000L);
    }

    @Override
    public void onError(ErrorType type) {
        SettingStore.remove("TOKEN");
        if (next != null) {
            // The waiting call gets Token, so its own error handling runs instead of waiting for a
            // rerun that will not come.
            next.onError(ErrorType.Token);
        }
    }

}
