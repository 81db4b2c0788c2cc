/*
 * Stand-in for RemoteViewCallback of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: what the caller of a remote view is told (the copy's
 * RemoteViewCallbackWrapper implements and forwards it).
 */
package com.alipay.iot.bpaas.api.remote;

import android.os.Bundle;

public interface RemoteViewCallback {

    RenderMode getRenderMode();

    void onReceiveMessage(String eventName, Bundle bundle);

    void onRemoteViewCreated(String pageId);

    void onRemoteViewRender(boolean success);

    void onRemoveViewRenderError(String appId, int errorCode, String errorMsg);

    void onRocketViewDisconnected();
}
