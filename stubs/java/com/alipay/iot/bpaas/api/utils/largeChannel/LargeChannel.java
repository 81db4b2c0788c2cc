/*
 * Stand-in for LargeChannel of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the channel over which the BPaaS service hands large data
 * (camera frames of face registration) to the caller. No shared-memory transport exists here: the
 * data that arrives with the event is handed on to the callback as it is.
 */
package com.alipay.iot.bpaas.api.utils.largeChannel;

import android.os.Bundle;

import com.alipay.iot.bpaas.api.service.BPaaSCallback;

public class LargeChannel {

    private final String eventId;
    private volatile boolean stopped;

    public LargeChannel(String eventId) {
        this.eventId = eventId;
    }

    public void read(Bundle extra, BPaaSCallback callback) {
        if (!stopped && callback != null) {
            callback.onEvent(eventId, "20001", extra);
        }
    }

    public void stop() {
        stopped = true;
    }
}
