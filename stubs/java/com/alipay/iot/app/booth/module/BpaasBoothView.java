/*
 * Stand-in for BpaasBoothView of Alipay's IoT booth module (com.alipay.iot.app.booth.module), which the
 * BPaaS copy's BoothComponentImpl uses: the view a booth service is shown in. When it is attached it
 * starts the service through the BPaaS API with the call's text parameters, reporting to the
 * callback; the service draws nothing into it here.
 */
package com.alipay.iot.app.booth.module;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;

import java.util.Map;

public class BpaasBoothView extends FrameLayout {

    private final IBPaaSApi api;
    private final String appId;
    private final String serviceCode;
    private final Map<String, Object> params;
    private final BPaaSCallback callback;
    private BpaasBoothViewListener listener;
    private boolean started;

    public BpaasBoothView(Context context, IBPaaSApi api, String appId, String serviceCode,
                          Map<String, Object> params, BPaaSCallback callback) {
        super(context);
        this.api = api;
        this.appId = appId;
        this.serviceCode = serviceCode;
        this.params = params;
        this.callback = callback;
    }

    public void setBpaasBoothViewListener(BpaasBoothViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started || api == null) {
            return;
        }
        started = true;
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof String) {
                    bundle.putString(e.getKey(), (String) e.getValue());
                }
            }
        }
        api.startService(appId, serviceCode, bundle, callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (started && listener != null) {
            listener.onDisconnected();
        }
    }
}
