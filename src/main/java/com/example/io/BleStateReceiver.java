/*
 * Listens for broadcast intents and updates the shared state of one BlueToothBle according to the
 * intent's action. Actions are compared in a fixed order and only the first match runs; three of
 * the four actions end in resetState, and one of those first clears the device-name and pair
 * collections.
 */
package com.example.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import util.FutureThreadPool;

class BleStateReceiver extends BroadcastReceiver {

    final BlueToothBle ble;

    public BleStateReceiver(BlueToothBle ble) {
        this.ble = ble;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(FutureThreadPool.decode(""))) {

            String deviceName = intent.getStringExtra(FutureThreadPool.decode(""));
            String deviceHardwareAddress = intent.getStringExtra(FutureThreadPool.decode(""));
            // A found device is recorded only when its name is non-null and contains the decoded
            // text; the entry joins the name, a decoded separator and the hardware address.
            if (deviceName != null && deviceName.contains(FutureThreadPool.decode(""))) {

                String entry = new StringBuilder(deviceName).append(FutureThreadPool.decode("")).append(deviceHardwareAddress).toString();

                BlueToothBle.getDevList(this.ble).add(entry);

                Log.i("", new StringBuilder(FutureThreadPool.decode("")).append(deviceName).append(FutureThreadPool.decode("")).append(deviceHardwareAddress).toString());

            }

        } else if (intent.getAction().equals(FutureThreadPool.decode(""))) {

            BlueToothBle.resetState(this.ble);

        } else if (intent.getAction().equals(FutureThreadPool.decode(""))) {

            BlueToothBle.getDeviceNames(this.ble).clear();
            BlueToothBle.getPairs(this.ble).clear();
            BlueToothBle.resetState(this.ble);

        } else if (intent.getAction().equals(FutureThreadPool.decode(""))) {

            BlueToothBle.resetState(this.ble);

        }
    }
}
