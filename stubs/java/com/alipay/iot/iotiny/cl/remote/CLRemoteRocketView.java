/*
 * Stand-in for CLRemoteRocketView of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the view a remote tiny app is drawn into. Without the
 * remote rendering service (see RemoteRocketEngine) the view is never legal and every request on
 * it fails (-1).
 */
package com.alipay.iot.iotiny.cl.remote;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.ICLViewCallback;
import com.alipay.iot.iotiny.cl.base.render.CLRenderMode;

import java.util.concurrent.atomic.AtomicInteger;

public class CLRemoteRocketView extends View {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String rocketId;
    private final CLRenderMode mode;
    private final ICLViewCallback viewCallback;
    private CLRemoteRocket.IRemoteRocketListener listener;

    public CLRemoteRocketView(Context context, CLRenderMode mode, ICLViewCallback viewCallback) {
        super(context);
        this.mode = mode;
        this.viewCallback = viewCallback;
        this.rocketId = "rocket-" + NEXT_ID.incrementAndGet();
    }

    public void setRemoteRocketListener(CLRemoteRocket.IRemoteRocketListener listener) {
        this.listener = listener;
    }

    public String getRemoteRocketId() {
        return rocketId;
    }

    public boolean isLegal() {
        return RemoteRocketEngine.getInstance().isBound();
    }

    public int destroy() {
        return -1;
    }

    public int fireEvent(String eventName, String paramsJson) {
        return -1;
    }

    public int postMessage(String eventName, Bundle bundle) {
        return -1;
    }

    public int startApp(ICLRocket.StartAppRequest request) {
        return -1;
    }
}
