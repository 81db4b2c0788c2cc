/*
 * Stand-in for ISubscriberManager of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the subscriptions to pushed topics that the copy's
 * SubscriberManager keeps.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public interface ISubscriberManager {

    void subscribe(String appId, String topic, Bundle extra, EventCallback callback);

    void unsubscribe(String appId, String topic);

    void setBPaaSApi(IBPaaSApi api);

    void push(String serviceId, String methodId, Bundle extras);
}
