/*
 * Stand-in for CLRemoteRocket of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the remote rendering session; the copy listens to it through
 * IRemoteRocketListener.
 */
package com.alipay.iot.iotiny.cl.remote;

import android.os.Bundle;

public class CLRemoteRocket {

    public interface IRemoteRocketListener {

        void onRocketCreated(String rocketId);

        void onRocketServiceDisconnected();

        void receiveMessage(String eventName, Bundle bundle);
    }
}
