/*
 * Routes each port operation to either a BLE or a classic Bluetooth port manager, picked once by
 * the constructor's type argument. Only the matching delegate is created; the other stays null.
 */
package com.alrilor.driver.bluetooth;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.bluetooth.ble.BlePortManage;
import com.alrilor.driver.bluetooth.classic.ClassicPortManage;

public class BluetoothPortManage implements IPortManage {
    // 1: BLE, 0: classic
    private int btType;

    private BlePortManage blePortManage = null;
    private ClassicPortManage classicPortManage = null;

    /**
     * The type is never reassigned, so every later call goes to the delegate built here. For
     * example, passing 1 creates only the BLE manager, so each method after that goes to it.
     */
    public BluetoothPortManage(int type) {
        this.btType = type;
        if (btType == 1) {
            blePortManage = new BlePortManage();
        } else if (btType == 0) {
            classicPortManage = new ClassicPortManage();
        }
    }

    @Override
    public int available() {
        if (btType == 1) {
            return blePortManage.available();
        } else if (btType == 0) {
            return classicPortManage.available();
        }
        // Reached only for a type other than 0 or 1, where neither delegate exists. In that case
        // available, close and release return 0 and clear does nothing.
        return 0;
    }

    @Override
    public void clear() {
        if (btType == 1) {
            blePortManage.clear();
        } else if (btType == 0) {
            classicPortManage.clear();
        }
    }

    @Override
    public int close() {
        if (btType == 1) {
            return blePortManage.close();
        } else if (btType == 0) {
            return classicPortManage.close();
        }
        return 0;
    }

    @Override
    public int init(Object param1, String params2) {
        if (btType == 1) {
            return blePortManage.init(param1, params2);
        } else if (btType == 0) {
            return classicPortManage.init(param1, params2);
        }
        // For an unsupported type, init reports failure with -1 instead of calling a delegate, and
        // write does the same.
        return -1;
    }

    @Override
    public byte[] read(int read, int timeout) {
        if (btType == 1) {
            return blePortManage.read(read, timeout);
        } else if (btType == 0) {
            return classicPortManage.read(read, timeout);
        }
        // Callers must handle null here: read returns it when the type is neither 0 nor 1.
        return null;
    }

    @Override
    public int release() {
        if (btType == 1) {
            return blePortManage.release();
        } else if (btType == 0) {
            return classicPortManage.release();
        }
        return 0;
    }

    @Override
    public int write(byte[] data, int timeout) {
        if (btType == 1) {
            return blePortManage.write(data, timeout);
        } else if (btType == 0) {
            return classicPortManage.write(data, timeout);
        }
        return -1;
    }
}
