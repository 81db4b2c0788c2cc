/*
 * Stand-in for com.tencent.wxpayface.IWxPayfaceCallback (WeChat face-pay SDK, not served here):
 * the callback that receives each SDK call's answer map.
 */
package com.tencent.wxpayface;

import android.os.RemoteException;

import java.util.Map;

public abstract class IWxPayfaceCallback {
    public abstract void response(Map info) throws RemoteException;
}
