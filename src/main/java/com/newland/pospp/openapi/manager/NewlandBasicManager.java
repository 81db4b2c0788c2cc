/*
 * Wraps the basic service binder in a manager that fetches device info asynchronously and installs
 * a crash handler. getDeviceInfo runs the remote call in a background Task, and the Task's proxied
 * callback hands the listener's result or error back to the calling thread. A remote or runtime
 * failure of the call itself is reported through the callback's onError. A null callback makes
 * getDeviceInfo return at once.
 */
package com.newland.pospp.openapi.manager;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.newland.pospp.openapi.model.DeviceInfo;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandBasicService;
import com.newland.pospp.openapi.services.INewlandDeviceInfoListener;

/**
 * 基础管理类,该类提供设备信息等基础功能。
 */
public final class NewlandBasicManager extends AbstractServiceManager implements INewlandBasicManager {
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandBasicService";
    private INewlandBasicService service;

    private NewlandBasicManager(IBinder service) {
        this.service = INewlandBasicService.Stub.asInterface(service);
    }

    public static INewlandBasicManager newInstance(IBinder service) {
        return new NewlandBasicManager(service);
    }


    @Override
    public void getDeviceInfo(final INewlandDeviceInfoCallback callback) {
        if (callback == null) {
            return;
        }

        background(new Task<INewlandDeviceInfoCallback>(callback) {
            @Override
            public void execute(final INewlandDeviceInfoCallback callback) throws RemoteException {
                // The service may call this stub from a binder thread; the Task's proxied callback
                // posts each call back to the thread that started it.
                service.getDeviceInfo(new INewlandDeviceInfoListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(DeviceInfo deviceInfo) {
                        callback.onSuccess(deviceInfo);
                    }
                });
            }
        });
    }

    @Override
    public void initCrashReport(Application application) {
        Thread.UncaughtExceptionHandler excepCatcher = Thread.getDefaultUncaughtExceptionHandler();
        // Skipped when the current default handler's class name starts with the SDK's own package
        // prefix, so repeated calls do not wrap or replace an installed handler.
        if (excepCatcher != null && excepCatcher.getClass().getName().startsWith("com.newland.pospp")) {
            Log.e("INewlandBasicManager", "UncaughtExceptionHandler was already installed, doing nothing!");
        } else {
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(application));
        }
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.BASIC;
    }
}
