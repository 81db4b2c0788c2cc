/*
 * Receives messages and errors from the UDP and TCP handlers, and answers feature lookups for TCP
 * peers.
 */
package com.welrarex.middleware.net;

import com.welrarex.middlewareInterface.bean.FeatureResult;

public interface UdpCallback {

    FeatureResult findFeature(String msg);

    void onUdpMessage(String peerIp, String msg);

    void onError(Throwable e);

    void onFeatureReceived(String msg);
}
