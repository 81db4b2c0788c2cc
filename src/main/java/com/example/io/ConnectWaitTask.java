/*
 * Callable that starts a connection to the client's stored address, then checks the connected flag
 * every 100 ms for at most 100 rounds, about 10 seconds, returning true as soon as it is set.
 */
package com.example.io;

import java.util.concurrent.Callable;

class ConnectWaitTask implements Callable<Boolean> {
    final BluetoothSppClient client;

    public ConnectWaitTask(BluetoothSppClient client) {
        this.client = client;
    }

    public Boolean call() {
        boolean success = false;
        this.client.connectToBleDevice(BluetoothSppClient.getAddress(this.client));
        int wait = 100;
        while (wait-- > 0) {
            try {
                Thread.sleep(100);
                if (this.client.connected) {
                    success = true;
                    break;
                }
            } catch (Exception e) {
            }
        }
        return success;
    }
}
