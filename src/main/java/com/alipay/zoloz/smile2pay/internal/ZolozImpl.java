/*
 * Wraps a bound remote service behind an asynchronous client API for face detection, verification,
 * feature-database operations, booth views, metadata, queries and general calls. Most public
 * methods post work to one worker HandlerThread. That task binds the service if there is no binder
 * yet, then runs a private "do" method that makes the remote call and sends results or errors to
 * the caller's callback. Pending detect and verify callbacks are kept in two maps, so a disconnect
 * or remote failure can still answer each one through handleException. After a disconnect, a
 * service connection object rebinds when listeners or a saved detect request remain, and on
 * reconnect it re-sends the merchant info and replays the saved detect.
 */
package com.alipay.zoloz.smile2pay.internal;

import app.log.layout.TextViewUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.zoloz.scan2pay.ScanCallback;
import com.alipay.zoloz.scan2pay.ZolozScan;
import com.alipay.zoloz.smile2pay.ISmile2PayService;
import com.alipay.zoloz.smile2pay.MetaInfoCallback;
import com.alipay.zoloz.smile2pay.QueryCallback;
import com.alipay.zoloz.smile2pay.ZolozConnectCallback;
import com.alipay.zoloz.smile2pay.booth.BoothCallback;
import com.alipay.zoloz.smile2pay.booth.BoothMetaInfoCallback;
import com.alipay.zoloz.smile2pay.booth.BoothView;
import com.alipay.zoloz.smile2pay.booth.IBoothCallback;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;
import com.alipay.zoloz.smile2pay.camera.ZolozCamera;
import com.alipay.zoloz.smile2pay.detect.DetectCallback;
import com.alipay.zoloz.smile2pay.detect.FaceAttr;
import com.alipay.zoloz.smile2pay.detect.IDetectCallback;
import com.alipay.zoloz.smile2pay.event.SmileEventCallback;
import com.alipay.zoloz.smile2pay.event.SmileEventCallbackStub;
import com.alipay.zoloz.smile2pay.feature.FeatureCallback;
import com.alipay.zoloz.smile2pay.feature.FeatureListInfo;
import com.alipay.zoloz.smile2pay.feature.ZolozFeature;
import com.alipay.zoloz.smile2pay.general.GeneralCallback;
import com.alipay.zoloz.smile2pay.general.GeneralResponse;
import com.alipay.zoloz.smile2pay.general.IGeneralCallback;
import com.alipay.zoloz.smile2pay.logger.Log;
import com.alipay.zoloz.smile2pay.logger.Logger;
import com.alipay.zoloz.smile2pay.query.IQueryCallback;
import com.alipay.zoloz.smile2pay.verify.IVerifyCallback;
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;
import com.alipay.zoloz.smile2pay.verify.VerifyCallback;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于ISmile2PayService实现的ZoLoz。
 * 
 */
public final class ZolozImpl {
    /**
     * 核身服务的包名：com.alipay.zoloz.smile
     */
    private static final String SMILE2PAY_PACKAGE = "com.alipay.zoloz.smile";
    /**
     * 核身服务的Action：com.alipay.zoloz.smile2pay.Smile2PayService
     */
    private static final String SMILE2PAY_ACTION  = "com.alipay.zoloz.smile2pay.Smile2PayService";
    
    /**
     * Number of seconds bindService blocks the worker thread on the connection latch before it
     * gives up and returns without a binder.
     */
    private static final int TIMEOUT = 15; // 15s
    private static final String TAG = "Zoloz";
    
    /**
     * Fixed map keys used when a detect or verify call has no caller-supplied zimId, so its
     * callback can still be found and removed from the pending maps.
     */
    private static final String ZIM_ID_LOCAL_VERIFY    = "zim_id_local_verify";
    private static final String ZIM_ID_SPEEDY_VERIFY   = "zim_id_speedy_verify";
    private static final String ZIM_ID_LOCAL_DETECT    = "zim_id_local_detect";
    
    /**
     * Map keys for the feature operations; each one's FeatureCallback sits in mVerifyCallbacks
     * under its key only while the remote call is running.
     */
    private static final String ZIM_ID_INSERT_FEATURE     = "zim_id_insert_feature";
    private static final String ZIM_ID_LOAD_FEATURE       = "zim_id_load_feature";
    private static final String ZIM_ID_RELEASE_FEATURE    = "zim_id_release_feature";
    private static final String ZIM_ID_REMOVE_FEATURE     = "zim_id_remove_feature";
    private static final String ZIM_ID_SET_FEATURE_ORDER  = "zim_id_set_feature_order";

    /**
     * Pending callbacks keyed by zimId. They are concurrent maps because binder threads remove
     * entries from remote replies while the worker thread adds, clears and iterates them.
     */
    private Map<String, VerifyCallback> mVerifyCallbacks    = new ConcurrentHashMap<>();
    private Map<String, DetectCallback> mDetectCallbacks    = new ConcurrentHashMap<>();
    /**
     * Single-slot holders for the latest query and call/cancel callbacks; a newer request
     * overwrites the slot, and each is cleared after its first final response.
     */
    private QueryCallback               mQueryCallback;
    private GeneralCallback             mGeneralCallback;
    
    /**
     * Merchant info sent to the service through install(); setMerchantInfo replaces its contents
     * and install() and onServiceConnected read it, all on the worker thread.
     */
    private Map<String, Object>         mExtInfo            = new HashMap<>();
    /**
     * Worker-thread handler; almost every binding and remote call is serialized through its queue,
     * so tasks never overlap and run in queue order.
     */
    private final Handler mHandler;
    /**
     * Main-thread handler, used only to create and attach the booth view, since views must be
     * changed on the UI thread.
     */
    private final Handler mMainHandler;
    private final Context mContext;
    
    /**
     * The live connection and its binder proxy; a null proxy means "not connected" and is the
     * check that triggers bindService in every public entry point.
     */
    private ZolozServiceConnection mServiceConnection;
    private ISmile2PayService mSmileToPayService; 
    /**
     * Saved copy of the last detect request that asked for only_detect_entry; it is replayed after
     * reconnection and cleared by a command whose commandCode is 0.
     */
    private LastDetectEntity    lastDetectEntity;

    private ZolozScan mZolozScan;
    // 连接Callback
    private ZolozConnectCallback mConnectCallback;

    /**
     * Holds the event listeners registered by callers; it is handed to the service on each
     * connect, and a non-empty set keeps the connection alive after a disconnect.
     */
    private final SmileEventCallbackStub mSmileEventCallback = new SmileEventCallbackStub();
    
    /**
     * Callback held back when a response's subCode contains Z1063 during an ignoreManyCall verify;
     * the next final response is delivered to it instead of to the callback that triggered it.
     */
    private VerifyCallback mLastVerifyCallback;
    
    /**
     * The held-back Z1063 response, later passed to onError of every other pending verify callback
     * once a final response arrives.
     */
    private Smile2PayResponse mFailedResponse;
    
    /**
     * Cached booth metadata JSON, stored only when it holds both "sn" and "bizTid", so later
     * getBoothMetaInfo calls can answer without the service.
     */
    private String       boothMetaInfo;
    /**
     * Callback of the booth view that is currently created; booth commands report errors to it,
     * and boothDestroy releases and clears it.
     */
    private BoothCallback mBoothCallback;
    
    /**
     * Binds synchronously from the worker thread: it starts the bind, then waits up to TIMEOUT
     * seconds for onServiceConnected or onServiceDisconnected to count down the latch. When it
     * returns, mSmileToPayService may still be null after a timeout, and callers must check again.
     * It does nothing when a binder is already held.
     */
    private void bindService() {
        if(mSmileToPayService != null) {
            Log.i(TAG, "bindService : already bind");
            return;
        }
        
        Intent intent = new Intent();
        intent.setAction(SMILE2PAY_ACTION);
        intent.setPackage(SMILE2PAY_PACKAGE);
        
        // Drops a leftover connection whose binder was lost, so that only one ServiceConnection is
        // ever registered with the context.
        if(mServiceConnection != null) {
            unbindService();
        }
        mServiceConnection = new ZolozServiceConnection();
        boolean ret = false;
        try {
            Log.i(TAG, "bindService : begin");
            ret = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            Log.i(TAG, "bindService : ret = " + ret);
            if(ret) {
                Log.d(TAG, "serviceConnection.countDownLatch.await(5, TimeUnit.SECONDS) begin.");
                // The connection callbacks arrive on the main thread, not on this worker, so
                // waiting here does not block them. Any task that onServiceConnected posts at the
                // front of the queue runs before whatever the caller queues after this returns.
                mServiceConnection.countDownLatch.await(TIMEOUT, TimeUnit.SECONDS);
                Log.d(TAG, "serviceConnection.countDownLatch.await(5, TimeUnit.SECONDS) end. mSmileToPayService=" + mSmileToPayService);
            }
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
        
        // When the system refuses the bind, the connection object is unregistered and cleared at
        // once, so the next call starts a fresh bind.
        if(!ret) {
            unbindService();
        }
    }

    /**
     * Unregisters the current connection and forgets the binder; it is also used after a
     * DeadObjectException or TransactionTooLargeException so that the next request rebinds.
     */
    private void unbindService() {
        Log.e(TAG, "mContext.unbindService() serviceConnection=" + mServiceConnection);
        try {
            if(mServiceConnection != null) {
                mContext.unbindService(mServiceConnection);
            }
        } catch (Throwable e) {
            Log.w(TAG, "", e);
        } finally {
            // Cleared in finally so that even a failed unbind leaves the fields in the "not
            // connected" state that makes callers rebind.
            mServiceConnection = null;
            mSmileToPayService = null;
        }
    }

    /**
     * Answers pending callbacks with the error message for subCode. A null callback argument means
     * "fail every pending callback of that kind and empty the map"; a non-null one is removed from
     * its map by identity and answered alone. Verify callbacks get a Smile2PayResponse with code
     * 1001.
     */
    private void handleException(String subCode, DetectCallback detectCallback, VerifyCallback verifyCallback) {
        final String subMsg = ZCodeConstants.getMessage(subCode);
        
        // Broadcast case: each detect callback gets error(subCode, msg). A throwing callback is
        // logged and does not stop the others, because removal happens in finally.
        if(detectCallback == null) {
            if(!mDetectCallbacks.isEmpty()) {
                for(Iterator<Map.Entry<String, DetectCallback>> it = mDetectCallbacks.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, DetectCallback> entry = it.next();
                    final String zimId = entry.getKey();
                    final DetectCallback callback = entry.getValue();
                    try {
                        callback.error(subCode, subMsg);
                    } catch (Throwable e) {
                        Log.w(TAG, "zimId=" + zimId + ", DetectCallback=" + callback, e);
                    } finally {
                        it.remove();
                    }
                }
                // Also drops entries that another thread added while the loop was running.
                mDetectCallbacks.clear();
            }
        } else {
            // Targeted case: only the matching entry is removed and only this callback is told.
            // Other pending detect callbacks stay registered.
            if(!mDetectCallbacks.isEmpty()) {
                for(Iterator<Map.Entry<String, DetectCallback>> it = mDetectCallbacks.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, DetectCallback> entry = it.next();
                    if(entry.getValue() == detectCallback) {
                        it.remove();
                        break;
                    }
                }
            }
            
            // Not wrapped in try, so an exception thrown by the callback goes back to the caller
            // of handleException.
            detectCallback.error(subCode, subMsg);
        }
        
        if(verifyCallback == null) {
            if(!mVerifyCallbacks.isEmpty()) {
                // One shared response object is built and sent to every pending verify callback,
                // each of which learns of the failure through response().
                final Smile2PayResponse response = new Smile2PayResponse(1001, null, subCode, subMsg, null, null);
                for(Iterator<Map.Entry<String, VerifyCallback>> it = mVerifyCallbacks.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, VerifyCallback> entry = it.next();
                    final String zimId = entry.getKey();
                    final VerifyCallback callback = entry.getValue();
                    try {
                        // 必须调用所有的Callback函数
                        callback.response(response);
                    } catch (Throwable e) {
                        Log.w(TAG, "zimId=" + zimId + ", DetectCallback=" + callback, e);
                    } finally {
                        it.remove();
                    }
                }
                mVerifyCallbacks.clear();
            }
        } else {
            // The given callback is always answered, even when it was never put in the map or was
            // already removed.
            final Smile2PayResponse response = new Smile2PayResponse(1001, null, subCode, subMsg, null, null);
            if(!mVerifyCallbacks.isEmpty()) {
                for(Iterator<Map.Entry<String, VerifyCallback>> it = mVerifyCallbacks.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, VerifyCallback> entry = it.next();
                    if(entry.getValue() == verifyCallback) {
                        it.remove();
                        break;
                    }
                }
            }
            // 无论如何都要调用Callback
            verifyCallback.response(response);
        }
    }

    /**
     * Per-bind connection object. Its latch releases the waiting bindService on connect or
     * disconnect, and it runs the setup and reconnect logic. A new instance is made for every
     * bind, so each latch is used only once.
     */
    public class ZolozServiceConnection implements ServiceConnection {
        /**
         * Starts at 1; the first connect or disconnect callback counts it down to 0, which ends
         * the await in bindService.
         */
        CountDownLatch countDownLatch = new CountDownLatch(1);

        private ZolozServiceConnection() {}
        
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.w(TAG, getClass().getSimpleName() + ".onServiceConnected() : name=" + name + ", service=" + service);
            // Stored before the latch is released, so bindService sees a binder once it wakes.
            mSmileToPayService = ISmile2PayService.Stub.asInterface(service);
            
            // Install and listener registration are skipped when this code runs inside the
            // service's own package.
            if(!TextUtils.equals(SMILE2PAY_PACKAGE, mContext.getPackageName())) {
                // Posted at the front so that install, listener registration and any detect replay
                // run before every task already waiting in the worker queue, including the
                // operation that triggered the bind.
                mHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(TAG, "mSmileToPayService.install(mExtInfo) : mExtInfo=" + mExtInfo);
                            mSmileToPayService.install(mExtInfo);
                        } catch (Throwable e) {
                            Log.e(TAG, "Failed to call Smile2PayService.install()", e);
                            // A dead or overloaded binder makes the rest of the setup pointless,
                            // so the connection is dropped and the listener registration and
                            // replay are skipped.
                            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                                unbindService();
                                return;
                            }
                        }

                        try {
                            mSmileToPayService.register(mSmileEventCallback);
                        } catch (Throwable e) {
                            Log.e(TAG, "Failed to call Smile2PayService.register(ISmileEventCallback)", e);
                            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                                unbindService();
                            }
                        }
                        
                        // Re-sends the saved only_detect_entry detection with its original zimId,
                        // copied params and callback, so an active detect continues after a
                        // reconnect.
                        if (lastDetectEntity != null) {
                            Log.d(TAG, "doDetect() : lastDetectEntity=" + lastDetectEntity);
                            doDetect(lastDetectEntity.zimId, lastDetectEntity.params,
                                    lastDetectEntity.detectCallback);
                        }
                    }
                });
            }
            
            Log.d(TAG, "countDownLatch.countDown() 1");
            // Counted down only after the front-of-queue setup task is posted, so the woken
            // bindService caller cannot queue anything ahead of it.
            this.countDownLatch.countDown();

            // The connect callback is told true directly on the thread that delivered the
            // connection, not on the worker.
            if (null != mConnectCallback) {
                mConnectCallback.onConnect(true, name);
            }
        }

        /**
         * Called when the service process goes away: it unregisters, releases any waiting
         * bindService, fails every pending callback with DISCONNECT_ERROR and tells the connect
         * callback false. It then rebinds only if something still needs the service.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w(TAG, getClass().getSimpleName() + ".onServiceDisconnected() : name=" + name);

            Log.e(TAG, "mContext.unbindService(this)");
            // Unbinding stops the framework from restoring this connection by itself, so any
            // reconnection goes through a fresh bindService.
            try {
                mContext.unbindService(this);
            } catch (Throwable e) {
                Log.w(TAG, "", e);
            } finally {
                Log.d(TAG, "countDownLatch.countDown() 2");
                // The countdown is in finally, so a bindService that is still waiting always
                // wakes, and it then sees a null binder.
                this.countDownLatch.countDown();
                mServiceConnection = null;
                mSmileToPayService = null;
            }
            
            // Both callback arguments are null, so every pending detect and verify callback is
            // answered with the disconnect error and both maps are emptied.
            handleException(ZCodeConstants.DISCONNECT_ERROR, null, null);
            
            // Reconnection is wanted when any of these holds: a connect callback is set, event
            // listeners remain, or a detect request is saved. For example, with no connect
            // callback, no listeners and lastDetectEntity null, no rebind is posted.
            boolean keepAlive = false;
            if(mConnectCallback != null) {
                keepAlive = true;
                mConnectCallback.onConnect(false, name);
            }
            if(!mSmileEventCallback.isEmpty()) {
                keepAlive = true;
            }
            if(lastDetectEntity != null) {
                keepAlive = true;
            }
            
            Log.d(TAG, "keepAlive=" + keepAlive);
            
            if (keepAlive) {
                // The rebind runs on the worker thread, because bindService blocks while it waits
                // on its latch.
                mHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        bindService();
                    }
                });
            }
        }
    }
    
    /**
     * Used for verify calls made with ignoreManyCall. A response whose subCode contains Z1063 is
     * held back along with its callback. The next response is then delivered to the held callback,
     * and every other pending verify callback gets onError with the held response. For example, A
     * gets Z1063 and B later succeeds: A receives B's response, B receives onError(its zimId, A's
     * response), and the map is emptied.
     */
    private void processResponseForXpaas(String zimId, VerifyCallback verifyCallback, Smile2PayResponse response) {
        final String subCode = response != null ? response.getSubCode() : "";
        // A null response is treated as having an empty subCode, so it is never held back.
        boolean manyCall = subCode.contains("Z1063");
        if (manyCall) {
            mLastVerifyCallback = verifyCallback;
            mFailedResponse = response;
        } else {
            if (mLastVerifyCallback == null) {
                verifyCallback.response(response);
                mVerifyCallbacks.remove(zimId);
            } else {
                // The held callback receives the current response, even though that response
                // arrived through a different verify call's stub.
                mLastVerifyCallback.response(response);
                for (Map.Entry<String, VerifyCallback> entry: mVerifyCallbacks.entrySet()) {
                    VerifyCallback callback = entry.getValue();
                    if(callback != mLastVerifyCallback && callback != null) {
                        callback.onError(entry.getKey(), mFailedResponse);
                    }
                }
                mVerifyCallbacks.clear();
            }
            // Reset after any final response, so the next Z1063 starts a new hold.
            mLastVerifyCallback = null;
            mFailedResponse = null;
        }
    }
    
    
    /**
     * 保存业务信息
     * @param info 业务信息，为 null 时不做修改
     */
    private void setMerchantInfo(Map<String, Object> info) {
        // Only renders both maps as text for the log line. A null info leaves mExtInfo as it was;
        // otherwise its whole contents are replaced by a copy of the given entries.
        final String data0 = info == null ? "null" : TextUtils.join(",", info.entrySet());
        final Map<String, Object> data1 = mExtInfo;
        final String data2 = data1 != null ? TextUtils.join(",", data1.entrySet()) : "null";
        
        Log.d(TAG, "setMerchantInfo() info=[" + data0 + "], mExtInfo=[" + data2 + "]");
        
        // Clearing before putAll drops keys from earlier calls that the new map does not contain.
        if(info != null) {
            mExtInfo.clear();
            mExtInfo.putAll(info);
        }
    }
    
    /**
     * Creates the worker thread and both handlers. Constructing does not bind; the first call that
     * needs the service binds lazily on the worker.
     */
    public ZolozImpl(Context context) {
        // The application context outlives activities, so this long-lived object and the service
        // binding do not keep a caller's activity alive.
        mContext = context.getApplicationContext();
        
        // A daemon HandlerThread does not keep the process alive; it serializes binding and all
        // remote calls, and it is never quit here.
        HandlerThread workThread = new HandlerThread("zoloz_instance");
        workThread.setDaemon(true);
        workThread.setPriority(Thread.MAX_PRIORITY);
        workThread.start();
        
        mHandler = new Handler(workThread.getLooper());
        
        Log.w(TAG, "new ZolozImpl() : HandlerThread(zoloz_instance).start()");

        // Bound to the main looper so booth views can be created and added on the UI thread.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    
    /**
     * Always throws, so callers must use the overload that takes an extInfo map.
     */
    @Deprecated
    public void register(int frameType, CameraPreviewCallback cameraPreviewCallback) {
       throw new RuntimeException("Please call register(int, Map<String, Object>, CameraPreviewCallback) instead.");
    }
    
    /**
     * Registers a camera preview callback through the ZolozCamera singleton, binding first if
     * needed. The registration itself runs on the worker thread after any bind.
     */
    public void register(final int frameType, final Map<String, Object> extInfo, final CameraPreviewCallback cameraPreviewCallback) {
        Log.i(TAG, "register() begin, frameType=" + frameType);
        
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "register() in worker thread begin, frameType=" + frameType);
                try {
                    if (mSmileToPayService == null) {
                        // After bindService returns, doRegister is queued behind the connection's
                        // front-of-queue setup task, so the service has received install before
                        // the camera registers with it.
                        bindService();
                        
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doRegister(frameType, extInfo, cameraPreviewCallback);
                            }
                        });
                    } else {
                        doRegister(frameType, extInfo, cameraPreviewCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    // Code -2 reports a worker-side failure. This catch covers only this runnable;
                    // the deferred doRegister task has no catch of its own.
                    cameraPreviewCallback.error(-2, e.getMessage(), null);
                }
            }
        });
    }

    /**
     * Final step of camera registration. It needs a connected binder and reports -2 through the
     * callback when none is there, for example after a bind timeout.
     */
    private void doRegister(int frameType, Map<String, Object> extInfo, CameraPreviewCallback cameraPreviewCallback) {
        Log.i(TAG, "doRegister() begin, frameType=" + frameType);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            cameraPreviewCallback.error(-2, "null == mSmileToPayService", null);
            return;
        }
        
        final long start = System.currentTimeMillis();
        
        // Initialises the shared camera with the application context before registering, and
        // passes the binder so the camera can talk to the service itself.
        ZolozCamera zolozCamera = ZolozCamera.getInstance();
        zolozCamera.initZolozCamera(mContext);
        zolozCamera.register(frameType, extInfo, mSmileToPayService, cameraPreviewCallback);
        
        TextViewUtils.logCost(start, new StringBuilder("doRegister() end, cost "), " ms.", TAG);
    }
    
    /**
     * Runs on the caller's thread with no binding, and delegates straight to the camera singleton.
     */
    public void unregister(CameraPreviewCallback cameraPreviewCallback) {
        ZolozCamera.getInstance().unregister(cameraPreviewCallback);
    }
    
    /**
     * Checks its arguments on the caller's thread, then asks the service to create a booth
     * (command 0) and attaches a BoothView to rootView. Argument errors are reported as code 1
     * through the callback and return at once; only a null callback throws.
     */
    public void boothCreate(final ViewGroup rootView, final ViewGroup.LayoutParams layoutParams, final Map<String, Object> info, final BoothCallback callback) {
        Log.i(TAG, "boothCreate() begin, layoutParams=" + layoutParams + " params:" + (info != null? TextUtils.join(",", info.entrySet()) : null));

        // The callback must be non-null because every later error, including argument errors, is
        // reported through it.
        if (callback == null) {
            throw new RuntimeException("BoothCallback is essential, can't be null.");
        }
        if (rootView == null) {
            callback.error(1, "ViewGroup rootView is essential, can't be null.");
            return;
        }
        if (layoutParams == null) {
            callback.error(1, "ViewGroup.LayoutParams layoutParams is essential, can't be null.");
            return;
        }
        if (info == null || info.isEmpty()) {
            callback.error(1, "contentData is essential, can't be empty: params=" + (info != null ? "[]" : null));
            return;
        }
        // contentData must be a non-empty String. A non-String object whose toString is non-empty
        // passes the first check and fails the type check.
        Object contentData = info.get("contentData");
        if (contentData == null || TextUtils.isEmpty(contentData.toString())) {
            callback.error(1, "contentData is essential, can't be empty.");
            return;
        }
        if (!(contentData instanceof String)) {
            callback.error(1, "contentData should be 'java.lang.String' Type.");
            return;
        }
        // Adds the host app's package name to the caller's own map, which is then sent to the
        // service together with contentData.
        info.put("packageName", rootView.getContext().getPackageName());

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothCreate() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        // The create task is queued at the front before binding. Setup posted
                        // during the bind goes in front of it, so the order is install/register,
                        // then create.
                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                doBoothCreate(rootView, layoutParams, info, callback);
                            }
                        });

                        bindService();
                    } else {
                        doBoothCreate(rootView, layoutParams, info, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    callback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Sends booth command 0 with a stub that forwards every service event and error to whichever
     * booth callback is current. It then builds and attaches the BoothView on the main thread.
     */
    private void doBoothCreate(final ViewGroup rootView, final ViewGroup.LayoutParams layoutParams, Map<String, Object> info, final BoothCallback callback) {
        Log.i(TAG, "doBoothCreate() begin");
        // Stored first so that boothInvoke can report errors to this callback, and so that later
        // pause, resume and destroy calls reach it.
        mBoothCallback = callback;

        // Events from the service arrive as error(commandCode, null). The stub reads the field
        // rather than the captured callback, so after boothDestroy clears the field, late events
        // are dropped.
        boothInvoke(0, info, new IBoothCallback.Stub() {
            @Override
            public void onEvent(int commandCode, Bundle result) {
                if(mBoothCallback != null) {
                    mBoothCallback.error(commandCode, null);
                }
            }
            
            @Override
            public void onError(int errorCode, String errorMsg, Bundle result) {
                if(mBoothCallback != null) {
                    mBoothCallback.error(errorCode, errorMsg);
                }
            }
        });

        // Posted at the front of the main queue, so the view is added before other pending UI
        // work, whatever the remote create returned.
        mMainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                BoothView boothView = new BoothView(rootView.getContext(), ZolozImpl.this);
                callback.setBoothView(boothView);
                rootView.addView(boothView, layoutParams);
            }
        });
    }

    /**
     * Sends booth command 3, then releases and clears the current booth callback, binding first if
     * needed.
     */
    public void boothDestroy(final Map<String, Object> info) {
        Log.i(TAG, "boothDestroy() begin, params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothDestroy() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        // Queued at the front after bindService returns, so it runs ahead of the
                        // install/register task that the new connection posted earlier.
                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                boothInvoke(3, info, null);
                                if (mBoothCallback == null) {
                                    Log.w(TAG, "null == mBoothCallback  1.");
                                } else {
                                    mBoothCallback.release();
                                    mBoothCallback = null;
                                }
                            }
                        });
                    } else {
                        boothInvoke(3, info, null);
                        if (mBoothCallback == null) {
                            Log.w(TAG, "null == mBoothCallback  2.");
                        } else {
                            mBoothCallback.release();
                            mBoothCallback = null;
                        }
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    // When the worker task fails, the current booth callback is told with -1 and
                    // cleared instead of released.
                    if (mBoothCallback == null) {
                        Log.w(TAG, "null == mBoothCallback  3.");
                    } else {
                        mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                        mBoothCallback = null;
                    }
                }
            }
        });
    }

    /**
     * Sends booth command 2 through boothInvoke, binding first if needed; failures go to the
     * current booth callback when one is set.
     */
    public void boothPause(final Map<String, Object> info) {
        Log.i(TAG, "boothPause() begin, params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothPause() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                boothInvoke(2, info, null);
                            }
                        });
                    } else {
                        boothInvoke(2, info, null);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if (mBoothCallback != null) {
                        mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                    }
                }
            }
        });
    }

    /**
     * Sends booth command 1 through boothInvoke, binding first if needed; failures go to the
     * current booth callback when one is set.
     */
    public void boothResume(final Map<String, Object> info) {
        Log.i(TAG, "boothResume() begin, params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothResume() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                boothInvoke(1, info, null);
                            }
                        });
                    } else {
                        boothInvoke(1, info, null);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if (mBoothCallback != null) {
                        mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                    }
                }
            }
        });
    }

    /**
     * Sends one booth command to the service as a Bundle made from commandCode plus the entries of
     * info. It is public so BoothView, which receives this instance, can send commands too.
     * Errors, including a missing binder, go to the current booth callback as -1.
     */
    public void boothInvoke(int commandCode, Map<String, Object> info, IBoothCallback.Stub callback) {
        // There is no binding here: without a binder the command is dropped and only the booth
        // callback, if any, learns of it.
        if(mSmileToPayService == null) {
            if(mBoothCallback != null) {
                mBoothCallback.error(-1, "smile服务连接异常");
            }
            return;
        }
        
        Bundle contentData = new Bundle();
        contentData.putInt("commandCode", commandCode);
        // The map entries are merged after commandCode, so a "commandCode" key inside info
        // replaces the given command code.
        if(info != null && !info.isEmpty()) {
            Bundle other = Converter.mapToBundle(info);
            contentData.putAll(other); // 合并
        }
        Log.i(TAG, "mSmileToPayService.boothInvoke() begin : boothCommandCode=" + BoothView.commandCode(commandCode) + ", bundle=" + contentData);

        try {
            // Remote exceptions are reported but do not unbind, unlike the detect, verify and
            // feature paths.
            mSmileToPayService.boothInvoke(contentData, callback);
        } catch (Exception e) {
            Log.w(TAG, e);
            if(mBoothCallback != null) {
                mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
            }
        }
    }
    
    /**
     * Starts a local detection (verifyMode 1) under the fixed key ZIM_ID_LOCAL_DETECT. A null info
     * becomes a new map; a non-null map is changed in place by the verifyMode put.
     */
    public void detect(Map<String, Object> info, final DetectCallback detectCallback) {
        final String data = info == null ? "null" : TextUtils.join(",", info.keySet());
        Log.i(TAG, "detect(Local) begin, params=" + data);
        
        if(info == null) {
            info = new HashMap<>();
        }
        info.put("verifyMode", 1);
        
        final Map<String, Object> params = info;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "detect(Local) in worker thread begin, params=" + data + ", mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mVerifyCallbacks.clear();
                // Detect and verify callbacks are never pending at the same time: starting a
                // detect drops all verify callbacks without answering them.
                mDetectCallbacks.put(ZIM_ID_LOCAL_DETECT, detectCallback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();
                        
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doDetect(ZIM_ID_LOCAL_DETECT, params, detectCallback);
                            }
                        });
                    } else {
                        doDetect(ZIM_ID_LOCAL_DETECT, params, detectCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    // Because verifyCallback is null, every verify callback still pending is also
                    // answered with the error, though the map was just cleared in this task.
                    handleException(ZCodeConstants.SMILE_APP_ERROR, detectCallback, null);
                }
            }
        });
    }

    /**
     * Starts a detection for the given zimId with verifyMode 0. An empty or null zimId instead
     * sends commandCode 0 through command(), which also clears any saved detect request, and no
     * detection starts.
     */
    public void detect(final String zimId, final Map<String, Object> info, final DetectCallback detectCallback) {
        final String data = info == null ? "null" : TextUtils.join(",", info.keySet());
        Log.i(TAG, "detect() begin, zimId=" + zimId + ", params=" + data);

        // In this branch detectCallback is never stored or called; the caller learns nothing
        // except through command-level error handling.
        if(TextUtils.isEmpty(zimId)) {
            if(info == null) {
                Map<String, Object> params = new HashMap<>();
                params.put("commandCode", 0); // 回到初始状态
                command(params);
            } else {
                info.put("commandCode", 0); // 回到初始状态
                command(info);
            }
            return;
        }

        // The caller's map is reused and gets verifyMode written into it, so reusing one map for
        // both detect overloads leaves the last value in it.
        final Map<String, Object> params = info == null ? new HashMap<String, Object>() : info;
        params.put("verifyMode", 0);
        
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "detect() in worker thread begin, zimId=" + zimId + ", params=" + data + ", mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mVerifyCallbacks.clear();
                mDetectCallbacks.put(zimId, detectCallback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doDetect(zimId, params, detectCallback);
                            }
                        });
                    } else {
                        doDetect(zimId, params, detectCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, detectCallback, null);
                }
            }
        });
    }

    /**
     * Calls the remote detect with a stub that forwards each face-track, detect, verify, trigger
     * and error event to the caller's callback on the binder thread. It saves the request when
     * only_detect_entry is true. Remote failures unbind on a dead binder and answer only this
     * callback with SMILE_SERVICE_ERROR.
     */
    private void doDetect(final String zimId, final Map<String, Object> params, final DetectCallback detectCallback) {
        Log.i(TAG, "doDetect() begin, zimId=" + zimId + ", params=" + (params == null ? "null" : TextUtils.join(",", params.keySet())) + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.SMILE_APP_ERROR, detectCallback, null);
            return;
        }

        final long start = System.currentTimeMillis();
        try {
            // The stub does not remove the entry from mDetectCallbacks when an event arrives; the
            // entry stays until a clear, a targeted handleException or a disconnect.
            mSmileToPayService.detect(zimId, params, new IDetectCallback.Stub() {
                @Override
                public void onFaceTrack(List<FaceAttr> list, Bundle result) {
                    detectCallback.faceTrack(list, result);
                }
                
                @Override
                public void onFaceDetect(boolean hasFrame, boolean detectSuccess, Bundle result) {
                    detectCallback.faceDetect(hasFrame, detectSuccess, result);
                }

                @Override
                public void onFaceVerify(final Smile2PayResponse response) {
                    detectCallback.faceVerify(response);
                }
                
                @Override
                public void onTriggerEvent(int eventID, boolean param, Bundle result) {
                    detectCallback.triggerEvent(eventID, param, result);
                }

                @Override
                public void onError(String subCode, String subMsg, Bundle result) {
                    detectCallback.error(subCode, subMsg);
                }
            });
            
            // Only a Boolean true counts. A string "true" or a missing key leaves onceOnly false,
            // so nothing is saved for reconnect.
            boolean onceOnly = false;
            final Object temp = params == null ? null : params.get("only_detect_entry");
            if(temp instanceof Boolean) {
                onceOnly = (Boolean)temp;
            }
            if(onceOnly) {// 暂存，用于断线重连
                if(lastDetectEntity == null) {
                    lastDetectEntity = new LastDetectEntity();
                }
                lastDetectEntity.zimId = zimId;
                // A copy is kept, so later changes to the caller's map do not change what the
                // reconnect replay sends.
                lastDetectEntity.params = new HashMap<>(params.size());
                lastDetectEntity.params.putAll(params);
                lastDetectEntity.detectCallback = detectCallback;
            }
        } catch (Throwable e) {
            Log.w(TAG, e);
            // Both exception types mean the binder cannot be used again, so the connection is
            // dropped and the next request rebinds.
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.SMILE_SERVICE_ERROR, detectCallback, null);
        } finally {
            final long end = System.currentTimeMillis();
            Log.i(TAG, "doDetect() end, zimId=" + zimId + ", cost " + (end - start) + " ms.");                
        }
    }
    
    /**
     * Inserts features into the named database through the ZolozFeature singleton, binding first
     * if needed. The callback is stored in mVerifyCallbacks, which compiles only because
     * FeatureCallback is a VerifyCallback.
     */
    public void insertFeature(final String databaseName, final FeatureListInfo list, final FeatureCallback callback) {
        Log.i(TAG, "insertFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "insertFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mDetectCallbacks.clear();
                // Registered before binding, so a disconnect during the bind wait answers this
                // callback through handleException with code 1001.
                mVerifyCallbacks.put(ZIM_ID_INSERT_FEATURE, callback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doInsertFeature(databaseName, list, callback);
                            }
                        });
                    } else {
                        doInsertFeature(databaseName, list, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
                }
            }
        });
    }

    /**
     * Runs the insert and always removes the fixed-key entry in finally. After this returns, a
     * disconnect no longer reports to this callback, even if the feature call finishes later.
     */
    private void doInsertFeature(final String databaseName, final FeatureListInfo list, final FeatureCallback callback) {
        Log.i(TAG, "doInsertFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
            return;
        }
        
        final long start = System.currentTimeMillis();
        try {
            ZolozFeature.getInstance().insertFeature(mSmileToPayService, databaseName, list, callback);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
        } finally {
            // Removing by key removes whichever callback is stored under ZIM_ID_INSERT_FEATURE,
            // including one from a later insert request.
            mVerifyCallbacks.remove(ZIM_ID_INSERT_FEATURE);
            TextViewUtils.logCost(start, new StringBuilder("doInsertFeature() end, cost "), " ms.", TAG);                
        }
    }
    
    /**
     * Loads features from the named database; it binds, registers the callback and handles
     * failures the same way as insertFeature, under ZIM_ID_LOAD_FEATURE.
     */
    public void loadFeature(final String databaseName, final FeatureListInfo list, final FeatureCallback callback) {
        Log.i(TAG, "loadFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "loadFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_LOAD_FEATURE, callback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doLoadFeature(databaseName, list, callback);
                            }
                        });
                    } else {
                        doLoadFeature(databaseName, list, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
                }
            }
        });
    }

    /**
     * Runs the load on the feature singleton; FEATURE_ERROR goes only to this callback, and the
     * pending entry is removed in finally.
     */
    private void doLoadFeature(final String databaseName, final FeatureListInfo list, final FeatureCallback callback) {
        Log.i(TAG, "doLoadFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
            return;
        }
        
        final long start = System.currentTimeMillis();
        try {
            ZolozFeature.getInstance().loadFeature(mSmileToPayService, databaseName, list, callback);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
        } finally {
            mVerifyCallbacks.remove(ZIM_ID_LOAD_FEATURE);
            TextViewUtils.logCost(start, new StringBuilder("doLoadFeature() end, cost "), " ms.", TAG);                
        }
    }
    
    /**
     * Releases the named feature database, following the same bind, register and fail pattern,
     * keyed by ZIM_ID_RELEASE_FEATURE.
     */
    public void releaseFeature(final String databaseName, final FeatureCallback callback) {
        Log.i(TAG, "releaseFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "releaseFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_RELEASE_FEATURE, callback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doReleaseFeature(databaseName, callback);
                            }
                        });
                    } else {
                        doReleaseFeature(databaseName, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
                }
            }
        });
    }

    /**
     * Runs the release with the connected binder; a dead binder is unbound before the error
     * reaches the callback.
     */
    private void doReleaseFeature(final String databaseName, final FeatureCallback callback) {
        Log.i(TAG, "doReleaseFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
            return;
        }
        
        final long start = System.currentTimeMillis();
        try {
            ZolozFeature.getInstance().releaseFeature(mSmileToPayService, databaseName, callback);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
        } finally {
            mVerifyCallbacks.remove(ZIM_ID_RELEASE_FEATURE);
            TextViewUtils.logCost(start, new StringBuilder("doReleaseFeature() end, cost "), " ms.", TAG);                
        }
    }
    
    /**
     * Removes the listed feature ids from the named database, keyed by ZIM_ID_REMOVE_FEATURE. The
     * log text reuses the insertFeature wording.
     */
    public void removeFeature(final String databaseName, final List<String> list, final FeatureCallback callback) {
        Log.i(TAG, "insertFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "insertFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_REMOVE_FEATURE, callback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doRemoveFeature(databaseName, list, callback);
                            }
                        });
                    } else {
                        doRemoveFeature(databaseName, list, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
                }
            }
        });
    }

    /**
     * Runs the removal on the feature singleton; the finally block removes the
     * ZIM_ID_REMOVE_FEATURE entry whether the call succeeded or failed.
     */
    private void doRemoveFeature(final String databaseName, final List<String> list, final FeatureCallback callback) {
        Log.i(TAG, "doRemoveFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
            return;
        }
        
        final long start = System.currentTimeMillis();
        try {
            ZolozFeature.getInstance().removeFeature(mSmileToPayService, databaseName, list, callback);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
        } finally {
            mVerifyCallbacks.remove(ZIM_ID_REMOVE_FEATURE);
            TextViewUtils.logCost(start, new StringBuilder("doRemoveFeature() end, cost "), " ms.", TAG);                
        }
    }
    
    /**
     * Sets the order of the listed features, keyed by ZIM_ID_SET_FEATURE_ORDER, and binds first
     * when needed.
     */
    public void setFeatureOrder(final List<String> list, final FeatureCallback callback) {
        Log.i(TAG, "insertFeature() begin");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "insertFeature() in worker thread begin, mSmileToPayService=" + mSmileToPayService);
                
                // 清除之前的callback
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_SET_FEATURE_ORDER, callback);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doSetFeatureOrder(list, callback);
                            }
                        });
                    } else {
                        doSetFeatureOrder(list, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
                }
            }
        });
    }

    /**
     * Runs the reorder; like the other feature calls it clears its pending entry in finally and
     * turns a thrown exception into FEATURE_ERROR.
     */
    private void doSetFeatureOrder(final List<String> list, final FeatureCallback callback) {
        Log.i(TAG, "doSetFeatureOrder() begin, mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
            return;
        }
        
        final long start = System.currentTimeMillis();
        try {
            ZolozFeature.getInstance().setFeatureOrder(mSmileToPayService, list, callback);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.FEATURE_ERROR, null, callback);
        } finally {
            mVerifyCallbacks.remove(ZIM_ID_SET_FEATURE_ORDER);
            TextViewUtils.logCost(start, new StringBuilder("doSetFeatureOrder() end, cost "), " ms.", TAG);                
        }
    }
    
    /**
     * Returns booth metadata JSON. A cached copy that still parses and holds "sn" and "bizTid" is
     * returned at once without the service; otherwise the cache is dropped and the service is
     * asked.
     */
    public void getBoothMetaInfo(final Map<String, Object> info, final BoothMetaInfoCallback callback) {
        Log.i(TAG, "getBoothMetaInfo() begin, params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "getBoothMetaInfo() in worker thread begin");

                // A cached value that is unparseable or lacks either key falls through to a fresh
                // fetch.
                if(!TextUtils.isEmpty(boothMetaInfo)) {
                    try {
                        JSONObject json = new JSONObject(boothMetaInfo);
                        if(json.has("sn") && json.has("bizTid")) {
                            callback.metaInfo(boothMetaInfo, null);
                            return;
                        }
                    } catch (JSONException e) {
                        Log.w(TAG, e);
                    }
                }
                // The cache is cleared before fetching, so a failed fetch never leaves stale data
                // behind.
                boothMetaInfo = null;
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doGetBoothMetaInfo(info, callback);
                            }
                        });
                    } else {
                        doGetBoothMetaInfo(info, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if(callback != null) {
                        callback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                    }
                }
            }
        });
    }
    
    /**
     * Fetches metadata from the service and adds appName and appVersion from SdkInfo. It delivers
     * the JSON text and caches it only if it holds both "sn" and "bizTid". Code -1 means service
     * trouble and code 3 means null or unparseable metadata.
     */
    private void doGetBoothMetaInfo(Map<String, Object> info, final BoothMetaInfoCallback callback) {
        Log.i(TAG, "doGetBoothMetaInfo() begin");
        if(mSmileToPayService == null && callback != null) {
            callback.error(-1, "smile服务连接异常");
            return;
        }
        
        String json = null;
        try {
            // The info map is turned into a Bundle for the remote call.
            json = mSmileToPayService.getBoothMetaInfo(Converter.mapToBundle(info));
            Log.i(TAG, "doGetBoothMetaInfo() end: boothMetaInfo=" + json);
        } catch (Exception e) {
            Log.w(TAG, e);
            if(callback != null) {
                callback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
            }
            return;
        }
        
        Object meta = null;
        final SdkInfo sdkInfo = SdkInfo.getInstance(mContext);
        
        try {
            // A null reply is reported as error 3 rather than delivered as an empty result.
            if(json == null) {
                if(callback != null) {
                    callback.error(3, "null == boothMetaInfo");
                }
                return;
            }
            // The reply must be a JSON object; a JSON array or plain text throws here and is
            // reported as error 3 with the stack trace.
            meta = new JSONObject(json);
            // 追加信息
            ((JSONObject)meta).put("appName", sdkInfo.getAppPackageName());
            ((JSONObject)meta).put("appVersion", new Long(sdkInfo.getAppVersionCode()));
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(callback != null) {
                callback.error(3, android.util.Log.getStackTraceString(e));
            }
            return;
        }

        // The callback gets the enriched JSON even when it lacks the keys needed for caching.
        if(callback != null) {
            callback.metaInfo(meta.toString(), null);
        }

        // Example: a reply of {"sn":"x"} is delivered with appName and appVersion added but not
        // cached, so the next call fetches again.
        if(((JSONObject)meta).has("sn") && ((JSONObject)meta).has("bizTid")) {
            boothMetaInfo = meta.toString();
        }
    }
    
    /**
     * Stores info as merchant info, then fetches metadata from the service. Every outcome reaches
     * onMetaInfo: the metadata text with a null status, or null with a status map holding subCode
     * and subMsg.
     */
    public void getMetaInfo(final Map<String, Object> info, final MetaInfoCallback metaInfoCallback) {
        final String data = info == null ? "null" : TextUtils.join(",", info.entrySet());
        Log.i(TAG, "getMetaInfo() begin, params=" + data);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs before any bind, so a connection set up by this call already installs the
                // new merchant info.
                setMerchantInfo(info);
                
                Log.i(TAG, "getMetaInfo() in worker thread begin, params=" + data + ", mSmileToPayService=" + mSmileToPayService);

                try {
                    if (mSmileToPayService == null) {
                        bindService();
                        
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doGetMetaInfo(info, metaInfoCallback);
                            }
                        });
                    } else {
                        doGetMetaInfo(info, metaInfoCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);

                    // GET_METAINFO_ERROR2 marks a failure in this worker task, which is separate
                    // from the GET_METAINFO_ERROR sent when the service returns nothing.
                    Map<String, Object> errStatus = new HashMap<>(2);
                    errStatus.put("subCode", ZCodeConstants.GET_METAINFO_ERROR2);
                    errStatus.put("subMsg", ZCodeConstants.getMessage(ZCodeConstants.GET_METAINFO_ERROR2));
                    
                    try {
                        metaInfoCallback.onMetaInfo(null, errStatus);
                    } catch (Throwable e1) {
                        Log.w(TAG, e1);
                    }
                }
            }
        });
    }

    /**
     * Calls the remote getMetaInfo. A thrown exception leaves metaInfo null and is reported the
     * same as an empty reply. Exceptions from the caller's callback are logged and swallowed.
     */
    private void doGetMetaInfo(Map<String, Object> info, final MetaInfoCallback metaInfoCallback) {
        Log.i(TAG, "doGetMetaInfo() begin, params=" + (info == null ? "null" : TextUtils.join(",", info.entrySet())) + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Map<String, Object> errStatus = new HashMap<>(2);
            errStatus.put("subCode", ZCodeConstants.SMILE_SERVICE_ERROR);
            errStatus.put("subMsg", ZCodeConstants.getMessage(ZCodeConstants.SMILE_SERVICE_ERROR));
            try {
                metaInfoCallback.onMetaInfo(null, errStatus);
            } catch (Throwable e) {
                Log.w(TAG, e);
            }
            return;
        }
        
        final long start = System.currentTimeMillis();
        String metaInfo = null;

        // A dead binder is unbound here, but the caller still receives the generic
        // GET_METAINFO_ERROR status, not a connection-specific code.
        try {
            metaInfo = mSmileToPayService.getMetaInfo(info);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
        } finally {
            final long end = System.currentTimeMillis();
            Log.i(TAG, "doGetMetaInfo() end, cost " + (end - start) + " ms. metaInfo=" + metaInfo);
        }

        // An empty string counts as no result, so "" gives the error status instead of being
        // delivered.
        if(!TextUtils.isEmpty(metaInfo)) {
            try {
                metaInfoCallback.onMetaInfo(metaInfo, null);
            } catch (Throwable e) {
                Log.w(TAG, e);
            }
        } else {
            Map<String, Object> errStatus = new HashMap<>(2);
            errStatus.put("subCode", ZCodeConstants.GET_METAINFO_ERROR);
            errStatus.put("subMsg", ZCodeConstants.getMessage(ZCodeConstants.GET_METAINFO_ERROR));
            
            try {
                metaInfoCallback.onMetaInfo(null, errStatus);
            } catch (Throwable e) {
                Log.w(TAG, e);
            }
        }
    }
    
    /**
     * 注册 Smile 事件监听，服务未连接时先绑定服务
     */
    public boolean register(SmileEventCallback callback) {
        // The listener is added to the shared stub at once, on the caller's thread; the service
        // receives that stub on the next connect.
        boolean ret = mSmileEventCallback.register(callback);
        
        // Binding is queued on the worker thread, so the caller's thread is not blocked.
        // The return value reflects only the listener registration, not whether binding worked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mSmileToPayService == null) {
                    bindService();
                }
            }
        });
        
        return ret;
    }

    /**
     * 注销 Smile 事件监听，若仍有监听且服务未连接则绑定服务
     */
    public boolean unregister(SmileEventCallback callback) {
        // Removes the listener at once on the caller's thread; binding is needed only while other
        // listeners still depend on the connection.
        boolean ret = mSmileEventCallback.unregister(callback);

        // After the last listener is removed nothing is scheduled, and the current binding is left
        // as it is.
        if(!mSmileEventCallback.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mSmileToPayService == null) {
                        bindService();
                    }
                }
            });
        }
        
        return ret;
    }

    /**
     * Sends a free-form command map to the service on the worker thread, binding first if needed.
     * Any failure answers every pending detect and verify callback with an error.
     */
    public void command(final Map<String, Object> params) {
        
        final String data = params == null ? "null" : TextUtils.join(",", params.entrySet());
        Log.i(TAG, "command() begin, params=" + data + ", mSmileToPayService=" + mSmileToPayService);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "command() in worker thread begin, params=" + data + ", mSmileToPayService=" + mSmileToPayService);
                
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doCommand(params);
                            }
                        });
                    } else {
                        doCommand(params);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, null);
                }
            }
        });
    }
    
    /**
     * A commandCode of 0 resets the detect state: the saved detect request is forgotten before the
     * service is even checked. The command is then sent, and failures go to all pending callbacks.
     */
    private void doCommand(Map<String, Object> params) {
        Log.i(TAG, "doCommand() begin, params=" + (params == null ? "null" : TextUtils.join(",", params.entrySet())) + ", mSmileToPayService=" + mSmileToPayService);
        boolean backInit = false;
        if(params != null) {
            Object commandCode = params.get("commandCode");
            if(commandCode != null) {
                try {
                    // The value is parsed from its string form, so both Integer 0 and String "0"
                    // count; text such as "abc" is logged and treated as not 0.
                    if(Integer.parseInt(commandCode.toString()) == 0) {
                        backInit = true;
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                }
            }
        }
        // Forgetting the saved request also stops onServiceDisconnected from counting it as a
        // reason to reconnect.
        if(backInit) {
            lastDetectEntity = null;
        }
        
        // With both callback arguments null, a missing binder fails every pending detect and
        // verify callback with SMILE_APP_ERROR.
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.SMILE_APP_ERROR, null, null);
            return;
        }
        
        final long start = System.currentTimeMillis();
        try {
            mSmileToPayService.command(params);
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            handleException(ZCodeConstants.SMILE_SERVICE_ERROR, null, null);
        } finally {
            TextViewUtils.logCost(start, new StringBuilder("doCommand() end, cost "), " ms.", TAG);                
        }
    }

    /**
     * 更新业务信息并同步给服务；服务未连接时先绑定服务
     */
    public void install(final Map<String, Object> info) {
        // A null info keeps the previous merchant info, which is still re-sent to a connected
        // service.
        Log.d(TAG, "Zoloz.install() : extInfo=" + info);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setMerchantInfo(info);
                
                // When not connected, the bind makes onServiceConnected send mExtInfo, so install
                // is not called twice here.
                if(mSmileToPayService == null) {
                    bindService();
                } else {
                    try {
                        mSmileToPayService.install(mExtInfo);
                    } catch (RemoteException e) {
                        Log.e(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and never binds: it returns null when there is no binder or when
     * the remote call throws, so null cannot be told apart from a service reply of null.
     */
    public Map querySync(Map info) {
        Log.i(TAG, "querySync(), params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));
        if (mSmileToPayService == null) {
            return null;
        }
        try {
            Map result = mSmileToPayService.querySync(info);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Runs a query for the given action and reports through the single query slot, binding first
     * if needed; worker failures report -1 directly to the given callback.
     */
    public void query(final int action, final Map<String, Object> info, final QueryCallback callback) {
        Log.i(TAG, "query() begin, action=" + action + " params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "query() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doQuery(action, info, callback);
                            }
                        });
                    } else {
                        doQuery(action, info, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if(callback != null) {
                        callback.onError(-1, "smile服务连接异常");
                    }
                }
            }
        });
    }

    /**
     * Stores the callback in the shared slot before calling the service. The reply goes to
     * whichever callback is in the slot when it arrives, so a second query started earlier would
     * receive the first query's result.
     */
    private void doQuery(int action, Map<String, Object> info, QueryCallback callback) {
        Log.i(TAG, "doQuery() begin");
        if (mSmileToPayService == null && callback != null) {
            callback.onError(-1, "smile服务连接异常");
        } else {
            try {
                // Set before the remote call so that a failure thrown by it is reported to this
                // callback through handleFailedQuery.
                mQueryCallback = callback;
                mSmileToPayService.query(action, info, new IQueryCallback.Stub() {
                    @Override
                    public void onQuery(Map result) {
                        handleSuccessQuery(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handleFailedQuery(errorCode, errorMsg);
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, e);
                handleFailedQuery(-1, "smile服务连接异常");
            }
        }
    }
    
    /**
     * Runs a general call of the given type, binding first if needed; failures before the call is
     * sent answer the given callback with a failed GeneralResponse.
     */
    public void call(final int type, final Map<String, Object> info, final GeneralCallback callback) {
        Log.i(TAG, "call() begin, type=" + type + " params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "call() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doCall(type, info, callback);
                            }
                        });
                    } else {
                        doCall(type, info, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
                }
            }
        });
    }
    
    /**
     * Stores the callback in the shared general slot and calls the service. onResponse answers and
     * clears the slot; onEvent forwards and may be called many times before that.
     */
    private void doCall(int type, Map<String, Object> info, GeneralCallback callback) {
        Log.i(TAG, "doCall() begin");
        if (mSmileToPayService == null && callback != null) {
            handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
        } else {
            try {
                // call and cancel share this slot, so a cancel started while a call is pending
                // takes over the call's later responses and events.
                mGeneralCallback = callback;
                mSmileToPayService.call(type, info, new IGeneralCallback.Stub() {
                    @Override
                    public void onResponse(GeneralResponse generalResponse) {
                        handleSuccessCall(generalResponse);
                    }

                    // Events do not clear the slot; only onResponse ends the exchange.
                    @Override
                    public void onEvent(Map result) {
                        if (mGeneralCallback != null) {
                            mGeneralCallback.onEvent(result);
                        }
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, e);
                // A remote exception is reported to the given callback with VERIFY_ERROR and
                // leaves the slot pointing at it.
                handleFailedCall(ZCodeConstants.VERIFY_ERROR, callback);
            }
        }
    }
    
    /**
     * Cancels a general operation of the given type with the same bind-then-call flow as call().
     */
    public void cancel(final int type, final Map<String, Object> info, final GeneralCallback generalCallback) {
        Log.i(TAG, "cancel() begin, type=" + type + " params:" + (info != null ? TextUtils.join(",", info.entrySet()) : null));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "cancel() in worker thread begin");
                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doCancel(type, info, generalCallback);
                            }
                        });
                    } else {
                        doCancel(type, info, generalCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, generalCallback);
                }
            }
        });
    }
    
    /**
     * Mirrors doCall using the service's cancel method; responses and events go through the shared
     * general slot.
     */
    private void doCancel(int type, Map<String, Object> info, GeneralCallback callback) {
        Log.i(TAG, "doCall() begin");
        if (mSmileToPayService == null && callback != null) {
            handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
        } else {
            try {
                mGeneralCallback = callback;
                mSmileToPayService.cancel(type, info, new IGeneralCallback.Stub() {
                    @Override
                    public void onResponse(GeneralResponse generalResponse) {
                        handleSuccessCall(generalResponse);
                    }

                    @Override
                    public void onEvent(Map result) {
                        if (mGeneralCallback != null) {
                            mGeneralCallback.onEvent(result);
                        }
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, e);
                handleFailedCall(ZCodeConstants.VERIFY_ERROR, callback);
            }
        }
    }

    /**
     * The callback is told true on each connect and false on each disconnect; while it is set, a
     * disconnect always triggers a rebind.
     */
    public void setConnectCallback(ZolozConnectCallback connectCallback) {
        Log.i(TAG, "setConnectCallback: connectCallback=" + connectCallback);
        mConnectCallback = connectCallback;
    }

    /**
     * Fetches the avatar for a face id from the service synchronously on the calling thread. It
     * returns null when there is no binder or the call fails, and a dead binder is unbound.
     */
    private Bitmap getAvatarByFaceId(int faceId) {
        Bitmap avatar;
        if (mSmileToPayService == null) {
            Log.e(TAG, "getAvatarByFaceId() : null == mSmileToPayService");
            avatar = null;
        } else {
            try {
                avatar = mSmileToPayService.getAvatarByFaceId(faceId);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                avatar = null;
            }
        }
        Log.d(TAG, "getAvatarByFaceId() faceId=" + faceId + ", avatar=" + avatar);
        return avatar;
    }
    
    /**
     * Starts a verification with "zimMode" set to "lite" under the fixed key ZIM_ID_SPEEDY_VERIFY.
     * The flag is written into the caller's own map when one is given.
     */
    public void speedyVerify(final Map<String, Object> info, final VerifyCallback callback) {
        Log.i(TAG, "speedyVerify() begin, params=" + (info == null ? "null" : TextUtils.join(",", info.entrySet())));

        final Map<String, Object> params = info == null ? new HashMap<String, Object>() : info;
        params.put("zimMode", "lite");
        
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "speedyVerify() in worker thread begin:  mSmileToPayService=" + mSmileToPayService);
                // 清除之前的callback
                mDetectCallbacks.clear();
                // A second speedy verify replaces the first one's callback under the same key, and
                // the replaced callback is never answered.
                mVerifyCallbacks.put(ZIM_ID_SPEEDY_VERIFY, callback);

                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doVerify(ZIM_ID_SPEEDY_VERIFY, params, callback);
                            }
                        });
                    } else {
                        doVerify(ZIM_ID_SPEEDY_VERIFY, params, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, callback);
                }
            }
        });
    }
    
    /**
     * Starts a local verification (verifyMode 1) under ZIM_ID_LOCAL_VERIFY, dropping any pending
     * detect callbacks first.
     */
    public void verify(Map<String, Object> info, final VerifyCallback callback) {
        Log.i(TAG, "verify(Local) begin, params=" + (info == null ? "null" : TextUtils.join(",", info.keySet())));

        final Map<String, Object> params = info == null ? new HashMap<String, Object>() : info;
        params.put("verifyMode", 1);
        
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "verify(Local) in worker thread begin:  mSmileToPayService=" + mSmileToPayService);
                // 清除之前的callback
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_LOCAL_VERIFY, callback);

                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doVerify(ZIM_ID_LOCAL_VERIFY, params, callback);
                            }
                        });
                    } else {
                        doVerify(ZIM_ID_LOCAL_VERIFY, params, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, callback);
                }
            }
        });
    }

    /**
     * Starts a verification for the given zimId with verifyMode 0; the callback is stored under
     * that zimId until a response, failure or disconnect removes it.
     */
    public void verify(final String zimId, final Map<String, Object> info, final VerifyCallback callback) {
        final String data = info == null ? "null" : TextUtils.join(",", info.keySet());
        Log.i(TAG, "verify() begin, zimId=" + zimId + ", params=" + data);

        final Map<String, Object> params = info == null ? new HashMap<String, Object>() : info;
        params.put("verifyMode", 0);
        
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "verify() in worker thread begin, zimId=" + zimId + ", params=" + data + ", mSmileToPayService=" + mSmileToPayService);
                // 清除之前的callback
                mDetectCallbacks.clear();
                // A null zimId cannot be stored, because ConcurrentHashMap rejects null keys; the
                // resulting exception is caught below and reported as SMILE_APP_ERROR.
                mVerifyCallbacks.put(zimId, callback);

                try {
                    if (mSmileToPayService == null) {
                        bindService();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doVerify(zimId, params, callback);
                            }
                        });
                    } else {
                        doVerify(zimId, params, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, callback);
                }
            }
        });
    }
    
    /**
     * Calls the remote verify with a stub whose onResponse, running on a binder thread, answers
     * the caller and removes the pending entry. With ignoreManyCall it instead routes responses
     * through processResponseForXpaas. A failure before the reply answers only this callback with
     * VERIFY_ERROR.
     */
    private void doVerify(String zimId, Map<String, Object> params, final VerifyCallback callback) {
        Log.i(TAG, "doVerify() begin, zimId=" + zimId + ", params=" + (params == null ? "null" : TextUtils.join(",", params.keySet())) + ", mSmileToPayService=" + mSmileToPayService);
        if(mSmileToPayService == null) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.SMILE_APP_ERROR, null, callback);
            return;
        }

        final long start = System.currentTimeMillis();
        try {
            // The ignoreManyCall value must be a Boolean; any other type makes the cast throw,
            // which the catch turns into VERIFY_ERROR.
            final boolean tempManyVerify = params != null && params.containsKey("ignoreManyCall") ? (boolean)params.get("ignoreManyCall") : false;
            
            mSmileToPayService.verify(zimId, params, new IVerifyCallback.Stub() {
                @Override
                public void onResponse(final Smile2PayResponse response) {
                    // The flag is captured when the call is made, so each response is handled by
                    // the mode of the request that produced it.
                    if (tempManyVerify) {
                        processResponseForXpaas(zimId, callback, response);
                    } else {
                        callback.response(response);

                        // Removing by zimId after answering lets a disconnect that comes later
                        // skip this callback; any held Z1063 state is dropped as well.
                        mVerifyCallbacks.remove(zimId);
                        mLastVerifyCallback = null;
                    }
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, e);
            if(e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                unbindService();
            }
            // The hold-back state is reset after a failure, so a later response is not sent to a
            // callback from an earlier request.
            handleException(ZCodeConstants.VERIFY_ERROR, null, callback);
            mLastVerifyCallback = null;
        } finally {
            TextViewUtils.logCost(start, new StringBuilder("doVerify() end, cost "), " ms.", TAG);
        }
    }

    /**
     * Delivers one final general response to the shared slot and empties it, so later responses
     * for the same exchange are ignored.
     */
    private void handleSuccessCall(GeneralResponse generalResponse) {
        if (mGeneralCallback != null) {
            mGeneralCallback.response(generalResponse);
            mGeneralCallback = null;
        }
    }

    /**
     * Delivers a query result to the slot and clears it; the log shows -1 when the result map is
     * null.
     */
    private void handleSuccessQuery(Map metaInfo) {
        Log.i(TAG, "handleSuccessQuery()...result:" + (metaInfo != null ? metaInfo.size() : -1));
        if (mQueryCallback != null) {
            mQueryCallback.onQuery(metaInfo);
            mQueryCallback = null;
        }
    }

    /**
     * Answers the given callback, not the shared slot, with an unsuccessful GeneralResponse
     * carrying subCode and its message.
     */
    private void handleFailedCall(String subCode, GeneralCallback callback) {
        if (callback != null) {
            callback.response(new GeneralResponse(false, subCode, ZCodeConstants.getMessage(subCode), null));
        }
    }

    /**
     * Sends a query error to the slot once and clears it; with an empty slot the error is only
     * logged.
     */
    private void handleFailedQuery(int errorCode, String errorMsg) {
        Log.i(TAG, "handleFailedQuery()...code:" + errorCode + " message:" + errorMsg);
        if(mQueryCallback != null) {
            mQueryCallback.onError(errorCode, errorMsg);
            mQueryCallback = null;
        }
    }

    /**
     * 注册 scan2pay 扫码回调
     */
    public void register(Map<String, Object> params, ScanCallback zolozScanCallback) {
        // The scan helper is made lazily, on the first registration, with the application context,
        // and is kept for later register and unregister calls.
        if (mZolozScan == null) {
            mZolozScan = new ZolozScan(mContext);
        }
        mZolozScan.register(params, zolozScanCallback);
    }

    /**
     * Does nothing before the first scan registration, since no helper exists yet.
     */
    public void unregister(ScanCallback zolozScanCallback) {
        if (mZolozScan != null) {
            mZolozScan.unregister(zolozScanCallback);
        }
    }

    /**
     * Static and process-wide: it replaces the logger used by every instance through the shared
     * Log class.
     */
    public static void setLogger(Logger logger) {
        Log.setLogger(logger);
    }
}
