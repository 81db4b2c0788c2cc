/*
 * Handler that, on its Looper's thread, calls BlueToothBle.setupCallbacks for its BlueToothBle
 * when a message's what is 1 and ignores every other message.
 */
package com.example.io;

import android.os.Handler;
import android.os.Message;

class BleMessageHandler extends Handler {

    final BlueToothBle ble;

    public BleMessageHandler(BlueToothBle ble) {
        this.ble = ble;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1:
                BlueToothBle.setupCallbacks(this.ble);
                return;
            default:
                return;
        }
    }
}
