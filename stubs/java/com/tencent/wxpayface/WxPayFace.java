/*
 * Stand-in for com.tencent.wxpayface.WxPayFace (WeChat face-pay SDK, not served here). The SDK
 * talks to the WeChat face-pay service app, which this host does not have, so every call answers
 * its callback with no result (null), as the SDK does when the service is unreachable.
 */
package com.tencent.wxpayface;

import android.content.Context;
import android.os.RemoteException;

import java.util.Map;

public class WxPayFace {

    private static final WxPayFace INSTANCE = new WxPayFace();

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    public void initWxpayface(Context context, Map info, IWxPayfaceCallback callback) throws RemoteException {
        callback.response(null);
    }

    public void getWxpayfaceRawdata(IWxPayfaceCallback callback) throws RemoteException {
        callback.response(null);
    }

    public void getWxpayfaceCode(Map info, IWxPayfaceCallback callback) throws RemoteException {
        callback.response(null);
    }
}
