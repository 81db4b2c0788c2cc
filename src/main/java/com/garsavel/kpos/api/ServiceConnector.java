/*
 * Receives the SDK service binding, converts the binder to SdkService through the AIDL stub and
 * stores it on AppApplication for app-wide use; a disconnection leaves the stored reference
 * unchanged.
 */
package com.garsavel.kpos.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import gb.SdkService;

public final class ServiceConnector implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        SdkService sdkService = SdkService.Stub.asInterface(iBinder);
        AppApplication.setSdkService(sdkService);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {

    }
}
