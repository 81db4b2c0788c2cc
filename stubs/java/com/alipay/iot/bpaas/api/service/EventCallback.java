/*
 * Stand-in for EventCallback of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the receiver of pushes on a subscribed topic.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public interface EventCallback {

    void onEvent(String serviceId, String methodId, Bundle extras);
}
