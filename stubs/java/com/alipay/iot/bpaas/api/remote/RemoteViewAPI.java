/*
 * Stand-in for RemoteViewAPI of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the remote view API that BPaaSApi hands out (the copy's
 * RemoteViewAPIImpl implements it).
 */
package com.alipay.iot.bpaas.api.remote;

import android.content.Context;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;

public interface RemoteViewAPI {

    BPaaSRemoteViewDelegate createRemoteViewDelegate(RemoteViewCallback callback);

    void init(Context context, BPaaSInitCallback callback);
}
