/*
 * Exposes security status queries, change notification and TS info through a remote
 * SecurityAPIInterface. The interface is got from binder id 1030 through IWorker2ServiceInterface.
 * reconnect must run before any query succeeds: it fills mSecurityAPIInterface, retrying with 500
 * ms pauses. Every query checks that field first and, while it is null, logs and returns
 * STATUS_UNKNOWN or null, or does nothing. Status integers from the service are turned into
 * SECURITY_STATUS by ordinal position, and remote exceptions are caught and map to the same
 * fallbacks.
 */
package com.alipay.iot.sdk.security;

import android.content.Context;
import android.util.Log;

import com.alipay.iot.api.pojo.TSInfo;
import com.alipay.iot.api.securitylevel.ISecurityCallback;
import com.alipay.iot.api.securitylevel.SecurityAPIInterface;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.utils.AlipayIoTLogger;
import com.alipay.iot.service.IWorker2ServiceInterface;

public class SecurityLevelAPIImpl implements SecurityLevelAPI{
    private final static String TAG = SecurityLevelAPIImpl.class.getSimpleName();
    /**
     * With 10 attempts that all fail, reconnect sleeps 10 × 500 = 5000 ms before giving up.
     */
    private final static int MAX_RECONNECT_COUNT = 10;
    /**
     * Overwritten by every connect attempt, so a failed later attempt can set it back to null
     * after a working connection.
     */
    private SecurityAPIInterface mSecurityAPIInterface = null;

    private boolean connectSecurityManager(IWorker2ServiceInterface worker2ServiceInterface) {
        try {
            AlipayIoTLogger.i(TAG, "connectSecurityManager");
            // asInterface returns null for a null binder, which this method reports as false.
            mSecurityAPIInterface =
                    SecurityAPIInterface.Stub.asInterface(worker2ServiceInterface.queryBinder(1030));
            AlipayIoTLogger.i(TAG, "mSecurityAPIInterface is " + mSecurityAPIInterface);
            if (mSecurityAPIInterface != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing; a connection comes only from reconnect.
     */
    @Override
    public void initialize(Context context, String thingId) {

    }

    @Override
    public void initialize(Context context, String thingId, InitFinishCallback callback) {
        initialize(context, thingId);
        if(callback != null)
        {
            callback.initFinished(true);
        }
    }

    @Override
    public void finallize() {

    }

    @Override
    public SECURITY_STATUS isRuntimeSecurity() {
        if (mSecurityAPIInterface == null) {
            Log.e(TAG, "Service not connected");
            return SECURITY_STATUS.STATUS_UNKNOWN;
        }
        try {
            int status = mSecurityAPIInterface.isRuntimeSecurity();
            // The integer indexes values(), e.g. 0 gives the first constant. An out-of-range value
            // throws ArrayIndexOutOfBoundsException, which the catch turns into STATUS_UNKNOWN.
            SECURITY_STATUS security_status = SECURITY_STATUS.values()[status];
            return security_status;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure this returns STATUS_UNKNOWN.
        return SECURITY_STATUS.STATUS_UNKNOWN;
    }

    @Override
    public SECURITY_STATUS isSoftwareSecurity() {
        if (mSecurityAPIInterface == null) {
            Log.e(TAG, "Service not connected");
            return SECURITY_STATUS.STATUS_UNKNOWN;
        }
        try {
            int status = mSecurityAPIInterface.isSoftwareSecurity();
            SECURITY_STATUS security_status = SECURITY_STATUS.values()[status];
            return security_status;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SECURITY_STATUS.STATUS_UNKNOWN;
    }

    @Override
    public SECURITY_STATUS isPhysicalSecurity() {
        // Same contract as the two methods above, with the null check written as the else branch.
        if (mSecurityAPIInterface != null) {
            try {
                int status = mSecurityAPIInterface.isPhysicalSecurity();
                SECURITY_STATUS security_status = SECURITY_STATUS.values()[status];
                return security_status;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "Service not connected");
        }

        return SECURITY_STATUS.STATUS_UNKNOWN;
    }

    @Override
    public void registerSecurityLevelChangedNotify(final SecurityLevelChangedNotify callback) {
        if (mSecurityAPIInterface == null) {
            Log.e(TAG, "Service not connected");
            return ;
        }
        // Each call wraps the listener in a new binder stub, so the service gets a separate object
        // for every registration. onEnvChange arrives from the remote side on a binder thread, not
        // the main thread.
        ISecurityCallback securityCallback = new ISecurityCallback.Stub() {
            @Override
            public void onEnvChange() {
                callback.onChange();
            }
        };

        try {
            mSecurityAPIInterface.registerSecurityChangedNotify(securityCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TSInfo getCurrentTSInfo() {
        if (mSecurityAPIInterface == null) {
            Log.e(TAG, "Service not connected");
            return null;
        }
        try {
            // The TSInfo is unparcelled from the remote reply.
            TSInfo TSInfo = mSecurityAPIInterface.getCurrentTSInfo();
            return TSInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocks the calling thread and stops at the first success. A sleep follows each failure,
     * including the last. connectSecurityManager catches its own exceptions, so the catch here
     * handles exceptions from Thread.sleep, such as an interrupt, and ends the retries early.
     */
    public void reconnect(IWorker2ServiceInterface workInterface) {
        int i = 0;
        while (i < MAX_RECONNECT_COUNT) {
            try {
                if (!connectSecurityManager(workInterface)) {
                    Thread.sleep(500);
                } else {
                    AlipayIoTLogger.i(TAG, "reconnect success. SecurityAPIInterface");
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            i++;
        }
    }

}
