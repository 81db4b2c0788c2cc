/*
 * Stand-in for BpaasComponent of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: a UI component that runs a BPaaS service inside the
 * caller's own view (the copy's BoothComponentImpl is one).
 */
package com.alipay.iot.bpaas.api.component;

import android.view.ViewGroup;

import com.alipay.iot.bpaas.api.service.BPaaSCallback;

import java.util.Map;

public abstract class BpaasComponent {

    public abstract ViewGroup getView();

    public abstract void removeView();

    public abstract void startService(String appId, String serviceCode, Map<String, Object> params, BPaaSCallback callback);

    public abstract void stopService(String appId, String serviceCode, Map<String, Object> params);
}
