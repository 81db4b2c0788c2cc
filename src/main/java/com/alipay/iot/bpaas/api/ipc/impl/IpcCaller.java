/*
 * Packs a remote call into a Bundle and hands it to IBPaaSService2.call. Builder collects the
 * type, method, app id, extra bundle and free key/value pairs. build then writes the reserved keys
 * and a start timestamp and wraps the bundle in an IpcCaller, which can be sent any number of
 * times.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.log.Log;

public final class IpcCaller {
    private final static String TAG = "IpcCaller";
    private IpcCaller (Bundle args) {
        this.mBundle = args;
    }
    private final Bundle mBundle;
    public Bundle send(IBPaaSService2 service) throws RemoteException {
        return service.call(mBundle);
    }
    /**
     * Returns null when the remote call throws RemoteException, after logging it; any other
     * exception still propagates to the caller.
     */
    public Bundle sendWithoutThrow(IBPaaSService2 service) {
        Bundle ret = null;
        try {
            ret = service.call(mBundle);
        } catch (RemoteException e) {
            Log.e(TAG, e);
        }
        return ret;
    }
    public static final class Builder {

        /**
         * build passes this same Bundle to the IpcCaller without copying it. Calling put or build
         * again on the same builder therefore changes callers that were already built.
         */
        private final Bundle bundle = new Bundle();
        private String method;
        private String appId;
        private CallType type;
        private Bundle extra;

        public static Builder create (CallType type, String method) {
            return new Builder().setType(type).setMethod(method);
        }
        public IpcCaller build() {
            // A missing type is sent as the value of TYPE_UNKNOWN, so every built call carries
            // __type__.
            bundle.putInt("__type__", (type!=null?type:CallType.TYPE_UNKNOWN).getValue());
            if(method!=null) {
                bundle.putString("__method__", method);
            }
            if(appId!=null) {
                bundle.putString("__appId__", appId);
            }
            if(extra!=null) {
                bundle.putBundle("__extra__", extra);
            }
            // Like the reserved keys above, this is written at build time and overwrites any value
            // put earlier under the same key. It holds wall-clock milliseconds.
            bundle.putLong("bpaasStartTimestamp", System.currentTimeMillis());
            return new IpcCaller(bundle);
        }

        /**
         * A null key is silently ignored, but a null value is still stored.
         */
        public Builder put (String key, IBinder value) {
            if(key!=null) {
                bundle.putBinder(key, value);
            }
            return this;
        }

        public Builder put (String key, String value) {
            if(key!=null) {
                bundle.putString(key, value);
            }
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setType(CallType type) {
            this.type = type;
            return this;
        }
    }
}
