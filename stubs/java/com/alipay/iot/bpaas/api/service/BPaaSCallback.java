/*
 * Stand-in for BPaaSCallback of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the events and the final response of a BPaaS service call.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public interface BPaaSCallback {

    void onEvent(String event, String data, Bundle extra);

    void onResponse(BPaaSResponse response);
}
