/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the basic manager (device information, crash report) that the copy's NewlandBasicManager
 * implements.
 */
package com.newland.pospp.openapi.manager;

import android.app.Application;

import com.newland.pospp.openapi.model.DeviceInfo;

public interface INewlandBasicManager extends ServiceManager {

    void getDeviceInfo(INewlandDeviceInfoCallback callback);

    void initCrashReport(Application application);

    interface INewlandDeviceInfoCallback extends ICallback {

        void onSuccess(DeviceInfo deviceInfo);
    }
}
