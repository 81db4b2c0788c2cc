/*
 * Connects to a remote scan-to-pay service over Binder and passes its events on to a caller's
 * ScanCallback. The public register and unregister calls only post work to a private
 * HandlerThread, so binding, the blocking wait for the connection and all remote calls run one at
 * a time on that worker thread. register binds when no service is held, waits up to 15 seconds,
 * then registers one shared IScan2PayCallback stub that forwards results and error codes to the
 * current ScanCallback. On disconnect the connection is dropped, the caller gets an error code,
 * and a reconnect with the last options and callback is posted one second later.
 */
package com.alipay.zoloz.scan2pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.zoloz.scan2pay.service.IScan2PayCallback;
import com.alipay.zoloz.scan2pay.service.IScan2PayService;
import com.alipay.zoloz.smile2pay.internal.ZCodeConstants;
import com.alipay.zoloz.smile2pay.logger.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ZolozScan {

    private static final String TAG = "Zoloz_Scan";

    private static final String SCAN2PAY_ACTION = "com.alipay.zoloz.scan2pay.service.Scan2PayService";
    private static final String SMILE2PAY_PACKAGE = "com.alipay.zoloz.smile";

    /**
     * Upper bound, in seconds, on how long the worker thread waits for onServiceConnected after a
     * bind call succeeds.
     */
    private static final int TIMEOUT = 15; // 15s
    /**
     * Delay in milliseconds before reconnecting after a disconnect.
     */
    private static final int DELAYED_CONNNECT_TIME = 1000; // 1s
    private Context mContext;
    /**
     * Set by onServiceConnected and cleared by unbindService; null makes register bind again.
     */
    private IScan2PayService mScanToPayService;
    private ScanServiceConnection mServiceConnection;
    /**
     * Callback that remote events go to; set after a registration returns and cleared by
     * unregister.
     */
    private ScanCallback mScanCallback;
    private Handler mHandler;
    /**
     * Options sent with each registration, kept so doReconnect can register again with the same
     * values.
     */
    private Map<String, Object> mExtInfo = new HashMap<>();

    public ZolozScan(Context context) {
        mContext = context.getApplicationContext();

        // Create worker thread
        HandlerThread handlerThread = new HandlerThread("zoloz_scan_instance");
        handlerThread.setDaemon(true);
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // The Binder callback stub is built once per instance, so the same object is passed to
        // regisiterScanPay and unregisterScanPay.
        initCallback();
        Log.w(TAG, "HandlerThread(zoloz_scan_instance).start()");
    }

    private void bindService() {
        Intent intent = new Intent();
        intent.setAction(SCAN2PAY_ACTION);
        intent.setPackage(SMILE2PAY_PACKAGE);

        // Any earlier connection is unbound first, so only one connection object is live; this
        // also clears mScanToPayService.
        if (mServiceConnection != null) {
            unbindService();
        }
        mServiceConnection = new ScanServiceConnection();
        boolean ret = false;
        try {
            Log.i(TAG, "bindService : begin");
            ret = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            Log.i(TAG, "bindService : ret = " + ret);
            if (ret) {
                Log.d(TAG, "serviceConnection.countDownLatch.await(" + TIMEOUT + ", TimeUnit.SECONDS) begin.");
                // Blocks the worker thread, not the main thread that delivers onServiceConnected;
                // the wait ends on connect, on disconnect or after 15 seconds, and doRegister
                // reports a service error if no service arrived.
                mServiceConnection.countDownLatch.await(TIMEOUT, TimeUnit.SECONDS);
                Log.d(TAG, "serviceConnection.countDownLatch end. ScanToPayService=" + mScanToPayService);
            }
        } catch (Throwable throwable) {
            Log.w(TAG, throwable);
        }
        // A refused or throwing bind drops the connection object, but after a timeout with ret
        // true the binding is kept, so a late connection can still arrive.
        if (!ret) {
            unbindService();
        }
    }

    private void doRegister(Map<String, Object> extInfo, ScanCallback callback) throws RemoteException {
        Log.i(TAG, "doRegister() begin");
        // Read into a local because a disconnect on the main thread may clear the field between
        // the check and the remote call.
        IScan2PayService service = mScanToPayService;
        if (service == null) {
            Log.w(TAG, new IllegalStateException("null == mScanToPayService"));
            handleException(ZCodeConstants.SMILE_SERVICE_ERROR, callback);
            return;
        }
        long start = System.currentTimeMillis();
        service.regisiterScanPay(extInfo, mIScanToCallback);
        // Stored only after the remote call returns; if it throws, the previous callback stays in
        // place.
        this.mScanCallback = callback;
        Log.i(TAG, "doRegister() end, cost " + (System.currentTimeMillis() - start) + " ms.");
    }

    private void doReconnect() {
        Log.i(TAG, "doReconnect()...mScanToPayService:" + mScanToPayService);
        // Does nothing when a connection came back before the delay ran out.
        if (mScanToPayService == null) {
            try {
                bindService();
                // Registers again only while a callback is set, so nothing is restored after
                // unregister has cleared it.
                if (mScanCallback != null) {
                    doRegister(mExtInfo, mScanCallback);
                }
            } catch (Throwable throwable) {
                Log.w(TAG, throwable);
                handleException(ZCodeConstants.SMILE_APP_ERROR, this.mScanCallback);
            }
        }
    }

    private void handleConnected(ScanCallback callback) {
        Log.i(TAG, "handleConnected()");
        if (callback != null) {
            // Code "0" with an empty message is the event sent when the service connects.
            callback.onEvent("0", "");
        }
    }

    private void handleException(String errorCode, ScanCallback callback) {
        Log.i(TAG, "handleException() subCode:" + errorCode);
        String errorMsg = ZCodeConstants.getMessage(errorCode);
        if (callback != null) {
            callback.onEvent(errorCode, errorMsg);
        }
    }

    private void handleReconnect() {
        Log.i(TAG, "handleReconnect()");
        // Posted to the worker thread, so the reconnect, which blocks in bindService, runs in
        // order with register and unregister.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doReconnect();
            }
        }, DELAYED_CONNNECT_TIME);
    }

    private IScan2PayCallback mIScanToCallback;

    private void initCallback() {
        // These methods are called by the remote side on a Binder thread, not on the worker
        // thread, and each forwards to whichever callback is set at that moment.
        mIScanToCallback = new IScan2PayCallback.Stub() {
            @Override
            public void onError(String error) {
                Log.d(TAG, "onError()...error:" + error);
                if (mScanCallback != null) {
                    mScanCallback.onEvent(error, "");
                }
            }

            @Override
            public void onErrorV2(String error, String detail) {
                Log.d(TAG, "onErrorV2()...zcode:" + error);
                if (mScanCallback != null) {
                    mScanCallback.onEvent(error, detail);
                }
            }

            @Override
            public void onResult(String result) {
                Log.d(TAG, "onResult()...");
                if (mScanCallback != null) {
                    mScanCallback.onResult(result);
                }
            }

            @Override
            public boolean onSyncResult(String result) {
                Log.d(TAG, "onSyncResult()...");
                // onSyncResult returns false when no callback is set, and true once the result was
                // handed to one.
                if (mScanCallback != null) {
                    mScanCallback.onResult(result);
                    return true;
                }
                return false;
            }
        };
    }

    private void setExtInfo(Map<String, Object> extInfo) {
        String old = extInfo == null ? "null" : TextUtils.join(",", extInfo.entrySet());
        String current = mExtInfo != null ? TextUtils.join(",", mExtInfo.entrySet()) : "null";
        Log.d(TAG, "setExtInfo() info=[" + old + "], mExtInfo=[" + current + "]");
        // A null map keeps the previous options, so register with null reuses the last ones;
        // scanErrorCallbackV2 is added to the options in every case.
        if (extInfo != null) {
            mExtInfo.clear();
            mExtInfo.putAll(extInfo);
        }
        mExtInfo.put("scanErrorCallbackV2", true);
    }

    private void unbindService() {
        Log.e(TAG, "unbindService() serviceConnection=" + mServiceConnection);
        try {
            if (mServiceConnection != null) {
                mContext.unbindService(mServiceConnection);
            }
        } catch (Throwable throwable) {
            Log.w(TAG, "", throwable);
        } finally {
            // Both fields are cleared even if unbinding throws, so the next register binds afresh.
            mServiceConnection = null;
            mScanToPayService = null;
        }
    }

    /**
     * Returns at once; the posted task runs later on the worker thread, in the order tasks were
     * posted.
     */
    public void register(final Map<String, Object> extInfo, final ScanCallback callback) {
        Log.i(TAG, "register() begin, params:" + (extInfo != null ? TextUtils.join(",", extInfo.entrySet()) : "null"));
        // post a task into queue
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "register() in worker thread begin");
                try {
                    setExtInfo(extInfo);
                    // Just bind zOloz service when necessary
                    if (mScanToPayService == null) {
                        bindService();
                    }
                    doRegister(mExtInfo, callback);
                } catch (Throwable throwable) {
                    Log.w(TAG, throwable);
                    // Any failure, including a RemoteException from the registration, is reported
                    // to this call's callback as an app error.
                    handleException(ZCodeConstants.SMILE_APP_ERROR, callback);
                }
            }
        });
    }

    public void unregister(ScanCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "register() in worker thread begin");
                try {
                    IScan2PayService service = mScanToPayService;
                    if (service != null)
                        service.unregisterScanPay(mIScanToCallback);
                } catch (Throwable throwable) {
                    Log.w(TAG, throwable);
                } finally {
                    // Cleared even when no service is held or the remote call fails, so later
                    // remote events are no longer forwarded.
                    mScanCallback = null;
                }
            }
        });
    }

    public class ScanServiceConnection implements ServiceConnection {
        /**
         * Each bind makes a new connection object with its own latch, so a countdown from an old
         * connection cannot end a new wait.
         */
        CountDownLatch countDownLatch = new CountDownLatch(1);

        private ScanServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.w(TAG, this.getClass().getSimpleName() + ".onServiceConnected() : " + "name=" + name + ", service=" + service);
            mScanToPayService = IScan2PayService.Stub.asInterface(service);
            // Runs on the main thread while the worker thread may still be blocked in bindService,
            // and uses the callback held at that moment.
            handleConnected(mScanCallback);
            Log.d(TAG, "countDownLatch.countDown()");
            countDownLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w(TAG, this.getClass().getSimpleName() + ".onServiceDisconnected() : " + "name=" + name);
            // After unbinding, the system does not reconnect this connection on its own, so
            // handleReconnect posts the reconnect; the latch is counted down in case the worker
            // thread is still waiting.
            unbindService();
            countDownLatch.countDown();
            handleException(ZCodeConstants.DISCONNECT_ERROR, mScanCallback);
            handleReconnect();
        }
    }

}
