/*
 * Adapts a shared BLE manager to the port interface and maps its boolean results to 0 for success
 * and -1 for failure. init must run first, because it obtains the manager from the Context and
 * opens the channel. Only release checks for a missing manager.
 */
package com.alrilor.driver.bluetooth.ble;

import android.content.Context;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.bluetooth.ble.sub.BLEManage;

public class BlePortManage implements IPortManage {
    private BLEManage mBLEManage = null;

    @Override
    public int available() {
         return mBLEManage.available();
    }

    @Override
    public void clear() {
        mBLEManage.clear();
    }

    @Override
    public int close() {
        return mBLEManage.closeChannel()?0:-1;
    }

    @Override
    public int init(Object param1, String params2) {
        // 参数1：context
        mBLEManage = BLEManage.getInstance((Context)param1);
        // The channel is named by the second init argument and opened with a fixed timeout of
        // 10000.
        return mBLEManage.openChannel(params2, 10000L);
    }

    @Override
    public byte[] read(int read, int timeout) {
        return mBLEManage.receiveData(read, timeout);
    }

    @Override
    public int release() {
        if(mBLEManage!=null){
            mBLEManage.release();
        }
        return 0;
    }

    @Override
    public int write(byte[] data, int timeout) {
        // The timeout argument is not passed on to sendData.
        return mBLEManage.sendData(data)?0:-1;
    }
}
