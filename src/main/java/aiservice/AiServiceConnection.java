/*
 * Connects an RxAiService to a remote recognition service and reports the result through a
 * callback. On connect the IBinder becomes a ServiceSdk, which is stored in the service's
 * resultListener. Then the recognizer is marked initialized, SDK init starts, and the detect
 * region is fetched. A RemoteException from any of these calls goes to onBindFailed. On disconnect
 * the stored reference is cleared.
 */
package aiservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.welterex.common.commonutils.LogUtils2;
import com.alvivo.daltetra.RxAiService;

import aicallback.AiCallback;

import app.ai2.RonssonAiRecognizer;
import app.ai2.ServiceBindCallback;

public final class AiServiceConnection implements ServiceConnection {
    public final AiCallback callback;
    public final RxAiService service;

    public AiServiceConnection(RxAiService rxAiService, AiCallback aiCallback) {
        this.service = rxAiService;
        this.callback = aiCallback;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AiCallback aiCallback = this.callback;
        int defaultResult = ServiceSdk.Stub.defaultResult;
        ServiceSdk serviceSdk = null;
        // A null binder leaves serviceSdk null, so the isReady call below throws
        // NullPointerException, which the RemoteException handler does not catch.
        if (iBinder != null) {
            IInterface localInterface = iBinder.queryLocalInterface("com.alvivo.daltetra.IServiceSdk");
            // queryLocalInterface returns an object only when the service lives in this process;
            // otherwise every call goes through a marshalling Proxy.
            if (localInterface == null || !(localInterface instanceof ServiceSdk)) {
                serviceSdk = new ServiceSdk.Stub.Proxy(iBinder);
            } else {
                serviceSdk = (ServiceSdk) localInterface;
            }
        }
        RxAiService rxAiService = this.service;
        rxAiService.resultListener = serviceSdk;
        Log.d("RxwyService", "Connected to remote service");
        try {
            // The boolean is discarded. The call is a round trip that throws RemoteException when
            // the service is unreachable, before sdkInitialized is set.
            rxAiService.resultListener.isReady();
            // The callback passed in must really be a ServiceBindCallback, or this cast throws
            // ClassCastException.
            ServiceBindCallback bindCallback = (ServiceBindCallback) aiCallback;
            // Acts only as a null check: it throws NullPointerException if the callback is null.
            bindCallback.getClass();
            LogUtils2.log("RonssonAiRecognition", "\u670d\u52a1\u7ed1\u5b9a\u6210\u529f");
            RonssonAiRecognizer recognizer = bindCallback.owner;
            recognizer.sdkInitialized = true;
            recognizer.startSdkInit(bindCallback.callback);
            // Fetched after startSdkInit, so that callback still sees the earlier cropRect. A
            // failure here also reaches onBindFailed, with sdkInitialized already true.
            rxAiService.cropRect = rxAiService.resultListener.getDetectRegion();
        } catch (RemoteException e) {
            e.printStackTrace();
            String message = e.getMessage();
            ((ServiceBindCallback) aiCallback).onBindFailed(message);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the binder reference is cleared; recognizer.sdkInitialized is not reset here.
        this.service.resultListener = null;
        Log.d("RxwyService", "Disconnected from remote service");
    }
}
