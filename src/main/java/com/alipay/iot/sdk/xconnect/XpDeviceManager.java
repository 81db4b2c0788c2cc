/*
 * Keeps an in-memory list of XpDevice objects and admits a device only when its type, product key
 * and name are all non-empty and no listed device already has that same triple. Lookups scan the
 * list in insertion order and return the first match, by the triple, by product key and name, or
 * by xpId. setXpDeviceXpId finds a device by product key and name and assigns its xpId, after
 * which the xpId lookups and removeXpDevice(String) can reach it. getXpDeviceList hands out the
 * live list, not a copy.
 */
package com.alipay.iot.sdk.xconnect;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class XpDeviceManager {
    private static final String TAG = XpDeviceManager.class.getSimpleName();

    private List<XpDevice> mXpDeviceList = new ArrayList<>();

    public void clear() {
        mXpDeviceList.clear();
    }

    /**
     * Returns -1 for null, -2 when type, product key or name is empty, -3 when the same triple is
     * already listed, and 0 once appended; e.g. a second device with equal type, key and name
     * yields -3.
     */
    public int addXpDevice(XpDevice xpDevice) {
        if (xpDevice == null) {
            return -1;
        }

        if (TextUtils.isEmpty(xpDevice.getDeviceType())
                || TextUtils.isEmpty(xpDevice.getProductKey())
                || TextUtils.isEmpty(xpDevice.getDeviceName())) {
            return -2;
        }

        if (contain(xpDevice.getDeviceType(), xpDevice.getProductKey(), xpDevice.getDeviceName())) {
            return -3;
        }

        mXpDeviceList.add(xpDevice);
        return 0;
    }

    public XpDevice getXpDevice(String deviceType, String productKey, String deviceName) {
        for (XpDevice xpDevice : mXpDeviceList) {
            if (xpDevice == null) {
                continue;
            }
            // All three fields must match; the stored device's getters are called first, so a null
            // argument just fails to match.
            if (xpDevice.getDeviceType().equals(deviceType)
                    && xpDevice.getProductKey().equals(productKey)
                    && xpDevice.getDeviceName().equals(deviceName)) {
                return xpDevice;
            }
        }

        return null;
    }

    public XpDevice getXpDevice(String xpId) {
        for (XpDevice xpDevice : mXpDeviceList) {
            if (xpDevice == null) {
                continue;
            }
            // devices built with the three-argument constructor have no xpId yet
            if (xpDevice.getXpId() != null && xpDevice.getXpId().equals(xpId)) {
                return xpDevice;
            }
        }

        return null;
    }

    /**
     * Device type is not compared, so with two devices sharing key and name but differing in type
     * the one added first is returned; every device visited is logged.
     */
    public XpDevice getXpDevice(String productKey, String deviceName) {
        for (XpDevice xpDevice : mXpDeviceList) {
            Log.d(TAG,"getXpDevice: " +xpDevice);
            if (xpDevice == null) {
                continue;
            }
            if (xpDevice.getProductKey().equals(productKey)
                    && xpDevice.getDeviceName().equals(deviceName)) {
                return xpDevice;
            }
        }

        return null;
    }

    public List<XpDevice> getXpDeviceList() {
        return mXpDeviceList;
    }

    /**
     * List.remove matches through XpDevice.equals, so it removes the first device with the same
     * product key and name, which need not be the very instance passed in.
     */
    public boolean removeXpDevice(XpDevice xpDevice) {
        if (xpDevice != null) {
            return mXpDeviceList.remove(xpDevice);
        }

        return false;
    }

    /**
     * When no device carries xpId the lookup yields null and this returns false.
     */
    public boolean removeXpDevice(String xpId) {
        return removeXpDevice(getXpDevice(xpId));
    }

    /**
     * Returns -1 for an empty xpId or when no device matches product key and name, 0 after the
     * xpId is set on the first match.
     */
    public int setXpDeviceXpId(String xpId, String productKey, String deviceName) {
        if (TextUtils.isEmpty(xpId)) {
            return -1;
        }
        XpDevice dev = getXpDevice(productKey, deviceName);
        Log.d(TAG,"setXpDeviceXpId: " +dev);
        if (dev != null) {
            dev.setXpId(xpId);
            return 0;
        } else {
            return -1;
        }
    }

    public int getSize() {
        return mXpDeviceList.size();
    }

    public boolean contain(String xpId) {
        return getXpDevice(xpId) != null;
    }

    public boolean contain(String deviceType, String productKey, String deviceName) {
        return getXpDevice(deviceType, productKey, deviceName) != null;
    }

    public boolean contain(XpDevice xpDevice) {
        // Matches on the same triple addXpDevice checks, not on XpDevice.equals.
        return contain(xpDevice.getDeviceType(), xpDevice.getProductKey(), xpDevice.getDeviceName());
    }
}
