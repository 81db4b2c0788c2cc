/*
 * Adapts the IPortManage port interface onto the shared BluetoothClassicManagerOptimized instance.
 * init fetches that instance and connects with a 10-second timeout; every other call forwards to
 * it. init must run first, because every other method uses the manager field without a null check.
 */
package com.alrilor.driver.bluetooth.classic;

import android.content.Context;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.bluetooth.classic.sub.BluetoothClassicManagerOptimized;

import java.util.concurrent.TimeUnit;

public class ClassicPortManage implements IPortManage {

    private BluetoothClassicManagerOptimized mBluetoothClassicManager = null;

    @Override
    public int available() {
        return mBluetoothClassicManager.available();
    }

    @Override
    public void clear() {
        mBluetoothClassicManager.clear();
    }

    @Override
    public int close() {
        mBluetoothClassicManager.close();
        return 0;
    }

    @Override
    public int init(Object context, String path) {
        mBluetoothClassicManager = BluetoothClassicManagerOptimized.getInstance((Context) context);

        // 10 * 1000 ms is 10 seconds; connect's int result is passed back unchanged as init's
        // status.
        return mBluetoothClassicManager.connect(path, 10 * 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public byte[] read(int maxBytes, int timeout) {
        byte[] data = new byte[maxBytes];

        int i = 0;
        // A short read counts as failure: a negative count or anything under maxBytes (for example
        // 12 of 16 bytes) returns null instead of a partly filled array.
        if ((i = mBluetoothClassicManager.receiveData(maxBytes, data, timeout)) < 0 || i < maxBytes)
            return null;

        return data;
    }

    @Override
    public int release() {
        mBluetoothClassicManager.release();
        // After release the field is null, so init must be called again before any other method.
        mBluetoothClassicManager = null;
        return 0;
    }

    @Override
    public int write(byte[] data, int timeout) {
        int result = -1;

        if (mBluetoothClassicManager.sendData(data, timeout))
            result = 0;

        return result;
    }

}
