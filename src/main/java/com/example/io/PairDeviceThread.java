/*
 * Background thread that starts a bond with the client's Bluetooth device, waits for it to finish,
 * reports the outcome through the client's pair callback, and connects to the stored address on
 * success.
 */
package com.example.io;

import android.bluetooth.BluetoothDevice;

class PairDeviceThread extends Thread {
    final BluetoothSppClient client;

    public PairDeviceThread(BluetoothSppClient client) {
        this.client = client;
    }

    public void run() {
        boolean paired = false;

        // With no device, no bonding is tried and paired stays false, so a registered callback
        // still receives a failure.
        if (BluetoothSppClient.getDevice(this.client) != null) {
            try {
                BluetoothCtrl.createBond(BluetoothSppClient.getDevice(this.client));
                // Poll the bond state up to 100 times, 100 ms apart
                int timeout = 100;
                while (timeout-- > 0) {
                    if (BluetoothSppClient.getDevice(this.client).getBondState() == BluetoothDevice.BOND_BONDED) {
                        paired = true;
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // After about 10 seconds without reaching BOND_BONDED the attempt is undone
                // through removeBond, whose own failure is only logged.
                if (!paired) {
                    try {
                        BluetoothCtrl.removeBond(BluetoothSppClient.getDevice(this.client));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (BluetoothSppClient.getPairCallback(this.client) != null) {
            BluetoothSppClient.getPairCallback(this.client).onPairDevice(paired, "");
            // A connect follows only when a callback is registered and pairing succeeded; without
            // a callback nothing connects even after a successful bond.
            if (paired) {
                BluetoothSppClient.connect(this.client, BluetoothSppClient.getAddress(this.client));
            }
        }
    }
}
