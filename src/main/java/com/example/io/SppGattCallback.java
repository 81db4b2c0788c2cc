/*
 * Reacts to GATT events for one BluetoothSppClient. A connect (state 2, STATE_CONNECTED) marks the
 * client connecting and starts service discovery; discovery stores one notifying characteristic
 * and one other characteristic by UUID, then releases the client's semaphore. A disconnect (state
 * 0) either tells the listener or closes the GATT and clears the connection fields. Reads and
 * change notifications pass non-empty payloads to the client's data handler.
 */
package com.example.io;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

class SppGattCallback extends BluetoothGattCallback {

    final BluetoothSppClient client;

    public SppGattCallback(BluetoothSppClient client) {
        this.client = client;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

        Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(newState).toString());

        if (newState == 2) {
            if (BluetoothSppClient.isPairRequired(this.client) && !BluetoothSppClient.isConnecting(this.client)) {
            }
            Log.d("", BluetoothCtrl.decode(""));
            // Connecting is set before discovery starts, so a disconnect arriving mid-discovery
            // takes the listener branch below instead of tearing the connection down.
            BluetoothSppClient.setConnecting(this.client, true);
            BluetoothSppClient.getGatt(this.client).discoverServices();
        } else if (newState == 0) {
            Log.d("", BluetoothCtrl.decode(""));
            // A drop while connecting and not closing keeps the GATT; the listener hears of it
            // only when one is set and the retry count is above zero.
            if (!BluetoothSppClient.isClosing(this.client) && BluetoothSppClient.isConnecting(this.client)) {
                if (this.client.listener != null && BluetoothSppClient.getRetryCount(this.client) > 0) {
                    this.client.listener.onDisconnect();
                    Log.d("", BluetoothCtrl.decode(""));
                }
            } else {
                // When closing, or when no connection was in progress, the GATT is closed and
                // gatt, device, address and characteristic are nulled; the notify characteristic
                // is left as is.
                if (BluetoothSppClient.getGatt(this.client) != null) {
                    BluetoothSppClient.getGatt(this.client).close();
                    Log.d("", BluetoothCtrl.decode(""));
                }
                BluetoothSppClient.setGatt(this.client,null);
                BluetoothSppClient.setDevice(this.client,null);
                BluetoothSppClient.setAddress(this.client,null);
                BluetoothSppClient.setCharacteristic(this.client,null);
            }
            // Connecting is cleared in both branches, so a second disconnect for the same session
            // goes to the teardown branch.
            BluetoothSppClient.setConnecting(this.client, false);
        }  else {
            Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(newState).toString());
        }


    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        String uuid = null;
        Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(status).toString());
        // Status 0 is GATT_SUCCESS; on failure or a null gatt nothing is stored and the semaphore
        // is not released, so a waiting thread gets no permit from this call.
        if (status == 0 && gatt != null) {
            for (BluetoothGattService service : gatt.getServices()) {
                // Each service is tested against the first UUID, then the second; any other
                // service is only logged with its characteristics.
                if (service.getUuid().toString().equals("")) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        int properties = characteristic.getProperties();
                        // uuid is overwritten for every characteristic and only feeds the log
                        // lines.
                        uuid = characteristic.getUuid().toString();
                        int perm = characteristic.getPermissions();
                        Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(uuid).append(BluetoothCtrl.decode("")).append(properties).append(BluetoothCtrl.decode("")).append(perm).toString());
                        if (characteristic.getUuid().toString().equals("")) {
                            // The matching characteristic is kept as the client's notify
                            // characteristic and notifications are enabled on it.
                            BluetoothSppClient.setNotifyCharacteristic(this.client,characteristic);
                            BluetoothSppClient.getGatt(this.client).setCharacteristicNotification(characteristic, true);
                            Log.d("", BluetoothCtrl.decode(""));
                        }
                    }
                } else if (service.getUuid().toString().equals("")) {
                    for (BluetoothGattCharacteristic characteristic2 : service.getCharacteristics()) {
                        int properties = characteristic2.getProperties();
                        uuid = characteristic2.getUuid().toString();
                        int perm = characteristic2.getPermissions();
                        Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(uuid).append(BluetoothCtrl.decode("")).append(properties).append(BluetoothCtrl.decode("")).append(perm).toString());
                        if (characteristic2.getUuid().toString().equals("")) {
                            Log.d("", BluetoothCtrl.decode(""));
                            // The match here becomes the client's characteristic, with
                            // notifications switched off for it.
                            BluetoothSppClient.setCharacteristic(this.client,characteristic2);
                            BluetoothSppClient.getGatt(this.client).setCharacteristicNotification(characteristic2, false);
                        }
                    }
                } else {
                    Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(service.getUuid().toString()).toString());
                    for (BluetoothGattCharacteristic characteristic3 : service.getCharacteristics()) {
                        int properties2 = characteristic3.getProperties();
                        uuid = characteristic3.getUuid().toString();
                        int perm2 = characteristic3.getPermissions();
                        Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(uuid).append(BluetoothCtrl.decode("")).append(properties2).append(BluetoothCtrl.decode("")).append(perm2).toString());
                    }
                }
            }
            // One permit is released per successful discovery, after every service has been
            // scanned, even when no characteristic matched.
            this.client.semaphore.release();
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        String debugMessage;
        // Only successful reads with non-null gatt and characteristic are handled; a zero-length
        // value is not forwarded.
        if (status == 0 && gatt != null && characteristic != null) {
            byte[] data = characteristic.getValue();
            if (data != null) {
                if (data.length > 0) {
                    BluetoothSppClient.onDataReceived(this.client,data);
                }
                debugMessage = new StringBuilder(BluetoothCtrl.decode("")).append(data.length).append(BluetoothCtrl.decode("")).append(false).append(BluetoothCtrl.decode("")).append(BluetoothSppClient.toHexString(data)).toString();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        String debugMessage;
        // Notifications carry no status, so any non-null gatt and characteristic is handled; a
        // two-byte value, for example, is forwarded and then logged with length 2 and its hex
        // form, while a zero-length value is only logged.
        if (gatt != null && characteristic != null) {
            byte[] data = characteristic.getValue();
            if (data != null) {
                if (data.length > 0) {
                    BluetoothSppClient.onDataReceived(this.client,data);
                }
                debugMessage = new StringBuilder(BluetoothCtrl.decode("")).append(data.length).append(BluetoothCtrl.decode("")).append(false).append(BluetoothCtrl.decode("")).append(BluetoothSppClient.toHexString(data)).toString();
                Log.d("", new StringBuilder(BluetoothCtrl.decode("")).append(debugMessage).toString());
            }
        }

    }
}
