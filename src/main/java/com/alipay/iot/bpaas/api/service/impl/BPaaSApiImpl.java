/*
 * Implements the client side of a cross-process service API: apps register through init, then send
 * invoke, startService, stopBPaaSService and call requests over one shared BPaaSIpcChannel that
 * init creates on first use. Every request first passes the same gate checks (app registered,
 * channel created, ids not empty, channel connected or connecting), then becomes an IpcFuture
 * whose listener turns the reply, failure or timeout into a BPaaSResponse for the caller's
 * callback. write sends a future at once when connected, or parks it under its appId until the
 * channel can send. A listener on the channel reconnects with growing delays on the main-thread
 * handler and replays init after each connect. Event streams pass through handleLargeChannelWrap,
 * which may open or stop a LargeChannel for certain event data codes.
 */
package com.alipay.iot.bpaas.api.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.ipc.IpcResponse;
import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.CallIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.InitIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.InvokeIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.IpcCaller;
import com.alipay.iot.bpaas.api.ipc.impl.StartServiceIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.StopServiceIpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.log.Logger;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;
import com.alipay.iot.bpaas.api.utils.ErrorDelayCounter;
import com.alipay.iot.bpaas.api.utils.largeChannel.LargeChannel;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one channel and a map of registered apps per instance, so all apps using the same instance
 * share a connection, its reconnect backoff and its wait queues.
 */
public class BPaaSApiImpl implements IBPaaSApi {
    public static final String TAG = BPaaSApiImpl.class.getSimpleName();
    /**
     * The only message code that mHandler acts on; any other message is ignored beyond the base
     * handling.
     */
    private static final int MSG_RECONNET = 1;
    /**
     * Compared with a future's requestCount in both needRetry methods: a future whose count is
     * already above 2 gets no further retry.
     */
    private static final int MAX_RETRY_COUNT = 2;

    private final Context mContext;
    /**
     * Stays null until the first init call, so the listener, invoke, startService,
     * stopBPaaSService and call methods all do nothing or fail with E69008 before then.
     */
    private BPaaSIpcChannel mBPaaSService;
    /**
     * Holds every AppInfo passed to init, whether or not its init has succeeded; the inited flag
     * inside each entry tells the two apart.
     */
    private final Map<String, AppInfo> mInitedApps = new ConcurrentHashMap<>();
    /**
     * A copy-on-write list that is also guarded by its own lock; handleAppInited holds that lock
     * while notifying, so a listener added from another thread waits until the current
     * notification finishes.
     */
    private final List<AppInitListener> mAppInitedListeners = new CopyOnWriteArrayList<>();
    /**
     * At most one LargeChannel is live at a time; handleLargeChannelWrap replaces it on a 20001
     * event and stopBPaaSService drops it for one specific service code.
     */
    private LargeChannel largeChannel;

    /**
     * 重连延时计算器
     */
    private final ErrorDelayCounter mReconnectDelayCounter = new ErrorDelayCounter(
            200, 1000, 2000, 5000, 10000, 15000);

    /**
     * 重连handler
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted with a delay by the connection listener; a connect that succeeds first
            // removes any pending one, so only the latest scheduled reconnect runs.
            if (msg.what == MSG_RECONNET) {
                Log.i(TAG, "reconnect MSG_START_INIT");
                // The channel is always set before any reconnect is scheduled, since only its own
                // listener posts this message; the null check keeps the handler harmless anyway.
                if (mBPaaSService != null) {
                    mBPaaSService.connect();
                }
            }
        }
    };

    /**
     * ipc状态监听器
     */
    private final IpcListener mIpcListener = new IpcListener() {

        @Override
        public void onConnected(IpcChannel channel) {
            Log.i(TAG, "onConnected");
            // Cancels a reconnect that was still pending from an earlier failure, so a second
            // connect is not started on an already open channel.
            mHandler.removeMessages(MSG_RECONNET);
            // Resets the backoff so the next failure waits the shortest delay again instead of
            // continuing the previous growth.
            mReconnectDelayCounter.clearError();

            // 发送init请求
            mBPaaSService.startInitRequest(null);

            // 尝试处理等待队列
            List<String> inited = getInitedAppIdList();
            // getInitedAppIdList returns null when no app was ever registered and an empty list
            // when none has finished init; both cases skip the replay.
            if (inited == null || inited.isEmpty()) {
                Log.i(TAG, "getInitedAppIdList empty");
                return;
            }
            Log.i(TAG, "getInitedAppIdList size:" + inited.size());
            // Apps whose init already succeeded before the reconnect get their parked requests
            // handed back to the channel here, since their init callback will not fire again.
            for (String id : inited) {
                mBPaaSService.handleWaitRequests(id);
            }
        }

        @Override
        public void onConnectionFailed(IpcChannel channel) {
            // Each failure moves the backoff one step further, so repeated failures retry after
            // longer and longer waits from the list given to mReconnectDelayCounter.
            long time = mReconnectDelayCounter.incrementAndGetDelay();
            Log.i(TAG, "onConnectionFailed, count=" + mReconnectDelayCounter.getErrorCount());
            mHandler.sendEmptyMessageDelayed(MSG_RECONNET, time);
        }

        @Override
        public void onDisconnected(IpcChannel channel) {
            // A drop of an open connection is handled like a failed connect: the same backoff step
            // and a delayed reconnect on the main looper.
            long time = mReconnectDelayCounter.incrementAndGetDelay();
            Log.i(TAG, "onDisconnected, count=" + mReconnectDelayCounter.getErrorCount());
            mHandler.sendEmptyMessageDelayed(MSG_RECONNET, time);
        }
    };

    /**
     * id生成器
     */
    private final AtomicInteger mIdCounter = new AtomicInteger();

    /**
     * Keeps only the application context, so the instance does not hold on to an Activity or other
     * short-lived context.
     */
    public BPaaSApiImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Has no effect before the first init, because the channel that would hold the listener does
     * not exist yet; such a listener is not stored for later.
     */
    @Override
    public void addIpcListener(IpcListener listener) {
        if (mBPaaSService != null) {
            mBPaaSService.addRpcListener(listener);
        }
    }

    @Override
    public void removeIpcListener(IpcListener listener) {
        if (mBPaaSService != null) {
            mBPaaSService.removeRpcListener(listener);
        }
    }

    @Override
    public void addAppInitedListener(AppInitListener listener) {
        // A null listener is dropped here, so handleAppInited never has to check entries for null.
        if (listener == null) {
            return;
        }
        synchronized (mAppInitedListeners) {
            mAppInitedListeners.add(listener);
        }
    }

    @Override
    public void removeAppInitedListener(AppInitListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mAppInitedListeners) {
            mAppInitedListeners.remove(listener);
        }
    }

    /**
     * Returns null rather than an empty list when the map is empty; callers must check both null
     * and empty.
     */
    private List<String> getInitedAppIdList() {
        if (mInitedApps.isEmpty()) {
            return null;
        }
        List<String> idList = new ArrayList<>();
        // Iterates a snapshot of the values so entries added or removed by other threads during
        // the loop do not affect it.
        List<AppInfo> list = new ArrayList<>(mInitedApps.values());
        for (AppInfo i : list) {
            if (i == null) {
                continue;
            }
            if (i.inited) {
                idList.add(i.appId);
            }
        }
        return idList;
    }

    /**
     * Runs on each successful init, startService, stopBPaaSService or call reply, but listeners
     * hear about a given AppInfo only once, because the flag is checked and set first.
     */
    private void handleAppInited(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        // Example: an app whose init succeeded and whose later startService succeeds reaches this
        // point with inited already true and returns without notifying again.
        if (appInfo.inited) {
            return;
        }
        // Set before the loop so that a listener that triggers another success path for the same
        // app does not cause a second round of notifications.
        appInfo.inited = true;
        synchronized (mAppInitedListeners) {
            for (AppInitListener i : mAppInitedListeners) {
                i.onInited(appInfo);
            }
        }
    }

    @Override
    public void init(String appId, AppInfo appInfo, Bundle params, long timeout,
            BPaaSInitCallback callback) {
        // Carries the inited flag over from an earlier registration of the same appId, so
        // re-initialising an already initialised app neither resets its status nor makes listeners
        // fire again.
        AppInfo old = mInitedApps.get(appId);
        if (old != null) {
            appInfo.inited = old.inited;
        }
        // The app is registered before the reply arrives, so later requests pass the E69009 check
        // even while init is still pending or if it later fails.
        mInitedApps.put(appId, appInfo);
        // The timestamp is only added when the caller passes a Bundle; a null params stays null.
        if (params != null) {
            params.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        }
        // The future carries the caller's timeout and callback; its listener decides what happens
        // to requests queued for this app once the init reply, a failure or a timeout arrives.
        IpcFuture<Void> initIpcFuture = new InitIpcFuture(params, timeout, mHandler, callback,
                new IpcFuture.FutureListener<Void>() {
                    @Override
                    public void onEvent(String eventId, String data, Bundle extra) {
                    }

                    @Override
                    public void onResult(IpcFuture<Void> future) {
                        // A null result is treated as a failure with E69006, distinct from a reply
                        // that reports success false.
                        IpcResponse response = future.getResult();
                        if (response != null) {
                            if (response.success) {
                                // 发送挂起的请求
                                if (mBPaaSService != null) {
                                    // Lets the channel release requests waiting under this appId,
                                    // such as those that write queued with addWaitRequest while
                                    // the channel was not yet connected.
                                    mBPaaSService.handleWaitRequests(appId);
                                }
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                // Marks the app as inited only after the callback, so a callback
                                // that queries getInitedAppId still sees the previous state.
                                handleAppInited(appInfo);
                            } else {
                                Log.e(TAG, "init fail, code=" + response.errCode
                                        + "; msg=" + response.subCode);
                                if (callback != null) {
                                    callback.onFail(response.subCode);
                                }
                                if (mBPaaSService != null) {
                                    // On a failed init, requests waiting under this appId are
                                    // failed with the same subCode the init callback received.
                                    mBPaaSService.failWaitRequests(appId, response.subCode);
                                }
                            }
                        } else {
                            Log.e(TAG, "init fail response null");
                            if (callback != null) {
                                // E69006 is the subCode used when the init reply carries no
                                // response object.
                                callback.onFail("E69006");
                            }
                            if (mBPaaSService != null) {
                                mBPaaSService.failWaitRequests(appId, "E69006");
                            }
                        }
                    }

                    @Override
                    public void onTimeout(IpcFuture<Void> future) {
                        Log.e(TAG, "init fail response timeout, count="
                                + mReconnectDelayCounter.getErrorCount());
                        if (callback != null) {
                            callback.onFail("E69007");
                        }
                        if (mBPaaSService != null) {
                            // A timeout only removes the pending init request for this app;
                            // requests already waiting for it stay queued, unlike the failure
                            // branches that fail them.
                            mBPaaSService.removeInitWaitRequest(appId);
                        }
                    }
                });
        // The timer starts before the channel is created or connected, so connection time counts
        // toward the init timeout.
        initIpcFuture.startTimeoutTimer();

        // First init builds the channel and attaches the reconnect listener; the later branches
        // reuse that same channel for every app.
        if (mBPaaSService == null) {
            Log.i(TAG, "init channel:" + this);
            mBPaaSService = new BPaaSIpcChannel(mContext);
            mBPaaSService.addRpcListener(mIpcListener);
        } else if (mBPaaSService.isConnected() || mBPaaSService.isConnecting()) {
            // 通道已连接或正在连接，发送init请求
            Log.i(TAG, "init start:" + this);
            mBPaaSService.startInitRequest(initIpcFuture);
            return;
        } else {
            Log.i(TAG, "init reconnect:" + this);
        }
        // Reached on first use and when the channel is neither connected nor connecting: the init
        // future is parked under its appId and a connect is started, after which onConnected sends
        // the init request.
        mBPaaSService.addInitWaitRequest(appId, initIpcFuture);
        mBPaaSService.connect();
    }

    @Override
    public boolean isConnected() {
        // True only when a channel exists and reports an open connection; a connection still being
        // set up counts as not connected here.
        return mBPaaSService != null && mBPaaSService.isConnected();
    }

    /**
     * Turns a local or remote failure into a normal BPaaSResponse with no result, so callers
     * receive errors through the same onResponse path as replies.
     */
    private void handleException(int code, String subcode, BPaaSCallback callback) {
        Log.i(TAG, "handleException code=" + code + ",subCode=" + subcode + ",callback=" + callback);
        if (callback != null) {
            callback.onResponse(new BPaaSResponse(code, subcode, null, null));
        }
    }

    @SuppressLint("MissingPermission")
    private static boolean isNetWorkAvailable(Context context) {
        // Any exception while querying connectivity, including a missing system service, makes the
        // method report no network rather than throw.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean needRetry(InvokeIpcFuture future, BPaaSResponse response) {
        if (future == null) {
            return false;
        }
        // The count check comes first, so a future that has used up its retries is not retried
        // even when the reply would otherwise qualify.
        if (future.requestCount > MAX_RETRY_COUNT) {
            return false;
        }
        // A successful IPC reply whose result is null is always retried while the count allows it.
        if (response == null) {
            return true;
        } else {
            // Only responses with code 1001 and subCode E69002 or E60002 are retried, and only
            // when a network connection is active; every other response goes straight to the
            // callback.
            if (response.getCode() != 1001) {
                return false;
            }
            String subCode = response.getSubCode();
            return ("E69002".equals(subCode) || "E60002".equals(subCode))
                    && isNetWorkAvailable(mContext);
        }
    }

    /**
     * Same rule as the InvokeIpcFuture variant, applied to futures made by startService.
     */
    private boolean needRetry(StartServiceIpcFuture future, BPaaSResponse response) {
        if (future == null) {
            return false;
        }
        if (future.requestCount > MAX_RETRY_COUNT) {
            return false;
        }
        if (response == null) {
            return true;
        } else {
            if (response.getCode() != 1001) {
                return false;
            }
            String subCode = response.getSubCode();
            return ("E69002".equals(subCode) || "E60002".equals(subCode))
                    && isNetWorkAvailable(mContext);
        }
    }

    /**
     * Static, so the logger applies process-wide through Log rather than to this instance only.
     */
    public static void setLogger(Logger logger) {
        Log.setLogger(logger);
    }

    /**
     * Common send path for every request future and for retries; it silently drops the future when
     * no channel exists, so callers must have checked the channel first.
     */
    private void write(String appId, IpcFuture future) {
        if (mBPaaSService == null) {
            return;
        }
        if (future == null) {
            return;
        }
        // The timer starts before a decision to send or queue, so time spent waiting for a
        // connection counts toward the request's timeout; a retry restarts it.
        future.startTimeoutTimer();
        // A connecting channel falls to the else branch, which is why the gate checks in the
        // callers accept connecting channels: the request waits in the app's queue instead.
        if (mBPaaSService.isConnected()) {
            mBPaaSService.write(future);
        } else {
            mBPaaSService.addWaitRequest(appId, future);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(String appId, String serviceCode, Map<String, Object> params,
            String sessionId, BPaaSCallback callback, boolean innerInvoke) {
        // The id is used only in log lines, to match a request with its reply or timeout.
        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "invoke appId=" + appId + ",componentId=" + serviceCode + ",params=" + params
                + ",sessionId=" + sessionId + ",id=" + id + ",callback="
                + callback + ",isInner=" + innerInvoke);
        // 判断应用是否初始化
        final AppInfo appInfo = mInitedApps.get(appId);
        // An app that never called init fails with E69009 before any other check, even if the
        // channel exists.
        if (appInfo == null) {
            Log.e(TAG, "startService fail, BPaaSService should init success first");
            handleException(1001, "E69009",
                    callback);
            return;
        }

        // 判断bpaas业务是否已经初始化
        if (mBPaaSService == null) {
            Log.e(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001, "E69008",
                    callback);
            return;
        }

        // Checked after the map lookup, so an empty appId reaches this point only when init was
        // called with that same empty id.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(serviceCode)) {
            Log.e(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001, "E69003", callback);
            return;
        }

        // A channel that is down and not reconnecting rejects the request with E69010 instead of
        // queueing it; a connecting channel is accepted and write queues the future.
        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001, "E69010", callback);
            return;
        }
        // The request extras travel inside the converted params under the __bpaas_extInfo key,
        // next to the caller's own values.
        Bundle bundleParams = BPaaSUtils.map2Bundle(params);
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        extInfo.putBoolean("bpaasInnerInvoke", innerInvoke);
        extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        bundleParams.putBundle("__bpaas_extInfo", extInfo);
        // The listener may complete the same future more than once, because a retry resets and
        // rewrites it and its onResult then runs again for the new reply.
        IpcFuture<BPaaSResponse> future = new InvokeIpcFuture(appId, serviceCode, appInfo,
                bundleParams, mHandler, new IpcFuture.FutureListener<BPaaSResponse>() {
            @Override
            public void onEvent(String eventId, String data, Bundle extra) {
                Log.i(TAG, "onEvent eventId=" + eventId + ",data=" + data + ",extra");
                if (callback != null) {
                    handleLargeChannelWrap(eventId, data, extra, callback);
                }
            }

            @Override
            public void onResult(IpcFuture<BPaaSResponse> future) {
                if (callback == null) {
                    return;
                }
                IpcResponse response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        InvokeIpcFuture invokeIpcFuture = (InvokeIpcFuture) future;
                        BPaaSResponse serviceResponse = (BPaaSResponse) response.result;
                        if (serviceResponse != null) {
                            Log.i(TAG, "startService response success, result code="
                                    + serviceResponse.getCode() + "; subCode="
                                    + serviceResponse.getSubCode()
                                    + "; count=" + invokeIpcFuture.requestCount
                                    + "; id=" + id);
                        } else {
                            Log.i(TAG, "startService response success, result null");
                        }

                        // Example: a reply with code 1001 and subCode E69002 while the network is
                        // up resets the future and sends it again; the callback is not called for
                        // that reply.
                        if (needRetry(invokeIpcFuture, serviceResponse)) {
                            Log.d(TAG, "retry");
                            // reset runs before write so the rewritten future starts clean; write
                            // then restarts its timeout timer.
                            invokeIpcFuture.reset();
                            write(appId, invokeIpcFuture);
                            return;
                        }
                        // Unlike startService, a successful invoke reply does not mark the app as
                        // inited.
                        callback.onResponse((BPaaSResponse) response.result);
                    } else {
                        Log.e(TAG, "startService fail, code=" + response.errCode
                                + "; subCode=" + response.subCode + "; id=" + id);
                        handleException(response.errCode, response.subCode, callback);
                    }
                } else {
                    Log.e(TAG, "startService fail response null, id=" + id);
                    handleException(1001,
                            "E69001", callback);
                }
            }

            @Override
            public void onTimeout(IpcFuture<BPaaSResponse> future) {
                Log.e(TAG, "startService fail response timeout, id=" + id);
                if (callback == null) {
                    return;
                }
                // A timeout is reported with the same code 1001 and subCode E69001 used for a null
                // reply, so callers cannot tell the two apart by code.
                BPaaSResponse serviceResponse = new BPaaSResponse(1001,
                        "E69001", null, null);
                callback.onResponse(serviceResponse);
            }
        });
        // Used only when the caller supplies __bpaas_ipc_timeout__; without the key the future
        // keeps its own default timeout.
        long timeOutMills = 120000L;
        if (params != null && params.containsKey("__bpaas_ipc_timeout__")) {
            try {
                Object timeoutValue = params.get("__bpaas_ipc_timeout__");
                // Example: a String "30000" sets 30000 ms; an Integer 30000 is widened to the same
                // long; any other type leaves 120000.
                if (timeoutValue instanceof String) {
                    timeOutMills = Long.parseLong((String) timeoutValue);
                } else if (timeoutValue instanceof Integer) {
                    // An unparseable String throws inside the try, is logged, and leaves
                    // timeOutMills at 120000, which is still applied below.
                    timeOutMills = (int) timeoutValue;
                } else if (timeoutValue instanceof Long) {
                    timeOutMills = (long) timeoutValue;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            // Applied before write, so the timer write starts uses the custom duration.
            future.setTimeoutDuration(timeOutMills);
            Log.i(TAG, "custom timeout " + timeOutMills);
        }
        // Nothing is returned here; results and events reach the caller only through the callback.
        write(appId, future);
    }

    @Override
    public String startService(String appId, String serviceCode, Bundle params,
            BPaaSCallback callback) {
        // Shares invoke's gate checks and retry rule but builds its own session id and returns it,
        // so the caller can later pass it to stopBPaaSService.
        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "startService appId=" + appId + ",serviceId=" + serviceCode + ",params="
                + params + ",id=" + id + ",callback=" + callback);
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "startService fail, BPaaSService should init first");
            handleException(1001, "E69009",
                    callback);
            return "";
        }

        if (mBPaaSService == null) {
            Log.e(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001, "E69008",
                    callback);
            return "";
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(serviceCode)) {
            Log.e(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001, "E69003", callback);
            return "";
        }

        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001, "E69010", callback);
            return "";
        }
        // Every early failure above returns an empty string instead of a session id, with the
        // error delivered through the callback.
        String sessionId = BPaaSUtils.sessionId(appId, serviceCode);
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        // The app's stored extras are merged last, so a key they share with the session id or
        // timestamp overrides those values.
        extInfo.putAll(appInfo.extInfo);
        // The caller's Bundle is written into when it is not null, so it carries the
        // __bpaas_extInfo entry after this call.
        if (params == null) {
            params = new Bundle();
        }
        params.putBundle("__bpaas_extInfo", extInfo);
        IpcFuture<BPaaSResponse> future = new StartServiceIpcFuture(appId, serviceCode,
                appInfo, params, sessionId, mHandler,
                new IpcFuture.FutureListener<BPaaSResponse>() {
                    @Override
                    public void onEvent(String eventId, String data, Bundle extra) {
                        Log.i(TAG, "onEvent eventId=" + eventId + ",data=" + data + ",extra");
                        if (callback != null) {
                            handleLargeChannelWrap(eventId, data, extra, callback);
                        }
                    }

                    @Override
                    public void onResult(IpcFuture<BPaaSResponse> future) {
                        if (callback == null) {
                            return;
                        }
                        IpcResponse response = future.getResult();
                        if (response != null) {
                            if (response.success) {
                                StartServiceIpcFuture startServiceIpcFuture = (StartServiceIpcFuture) future;
                                BPaaSResponse serviceResponse = (BPaaSResponse) response.result;
                                if (serviceResponse != null) {
                                    Log.i(TAG, "startService response success, result code="
                                            + serviceResponse.getCode() + "; subCode="
                                            + serviceResponse.getSubCode()
                                            + "; count=" + startServiceIpcFuture.requestCount
                                            + "; id=" + id);
                                } else {
                                    Log.i(TAG, "startService response success, result null");
                                }

                                // Uses the StartServiceIpcFuture overload, with the same count,
                                // code, subCode and network conditions as invoke.
                                if (needRetry(startServiceIpcFuture, serviceResponse)) {
                                    Log.d(TAG, "retry");
                                    startServiceIpcFuture.reset();
                                    write(appId, startServiceIpcFuture);
                                    return;
                                }
                                callback.onResponse((BPaaSResponse) response.result);
                                // A successful startService reply marks the app as inited if init
                                // had not already done so.
                                handleAppInited(appInfo);
                            } else {
                                Log.e(TAG, "startService fail, code=" + response.errCode
                                        + "; subCode=" + response.subCode + "; id=" + id);
                                handleException(response.errCode, response.subCode, callback);
                            }
                        } else {
                            Log.e(TAG, "startService fail response null, id=" + id);
                            handleException(1001,
                                    "E69001", callback);
                        }
                    }

                    @Override
                    public void onTimeout(IpcFuture<BPaaSResponse> future) {
                        Log.e(TAG, "startService fail response timeout, id=" + id);
                        if (callback == null) {
                            return;
                        }
                        BPaaSResponse serviceResponse = new BPaaSResponse(
                                1001,
                                "E69001", null, null);
                        callback.onResponse(serviceResponse);
                    }
                });
        // params is never null at this point, so only the key needs checking; parsing follows the
        // same rules as in invoke.
        if (params.containsKey("__bpaas_ipc_timeout__")) {
            long timeOutMills = 120000L;
            try {
                Object timeout = params.get("__bpaas_ipc_timeout__");
                if (timeout instanceof String) {
                    timeOutMills = Long.parseLong((String) timeout);
                } else if (timeout instanceof Integer) {
                    timeOutMills = (int) timeout;
                } else if (timeout instanceof Long) {
                    timeOutMills = (long) timeout;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            future.setTimeoutDuration(timeOutMills);
            Log.i(TAG, "custom timeout " + timeOutMills);
        }
        write(appId, future);
        // The session id is returned at once, before any reply; it does not show that the service
        // started.
        return sessionId;
    }

    @Override
    public void stopBPaaSService(String sessionId, String appId, String
            serviceCode, Bundle params, BPaaSCallback callback) {
        Log.i(TAG, "stopBPaaSService appId=" + appId + ",serviceId=" + serviceCode
                + ",params=" + params + ",callback=" + callback + ",sessionId=" + sessionId);
        // For this service code the live LargeChannel is stopped and dropped before any check, so
        // it is released even when the stop request itself is rejected below.
        if (TextUtils.equals(serviceCode, "BPaaSFaceSmileRegister2D")){
            if (largeChannel!=null){
                largeChannel.stop();
                largeChannel = null;
            }
        }
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "stopBPaaSService fail, BPaaSService should init first");
            handleException(1001, "E69009",
                    callback);
            return;
        }

        if (mBPaaSService == null) {
            Log.e(TAG, "stopBPaaSService fail, BPaaSService not init");
            handleException(1001, "E69008",
                    callback);
            return;
        }
        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "stopBPaaSService fail, BPaaSService not connected");
            handleException(1001, "E69010", callback);
            return;
        }
        // Removes the pending request with this session id from the channel before the stop is
        // sent; the result is only logged and does not change the flow.
        final boolean rt = mBPaaSService.removeRequest(appId, sessionId);
        Log.e(TAG, "stopBPaaSService removeRt=" + rt);
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        // The session id and timestamp go in as a separate extInfo bundle rather than being merged
        // into params, unlike startService and invoke.
        IpcFuture<BPaaSResponse> future = new StopServiceIpcFuture(appId, serviceCode, params,
                extInfo, mHandler, new IpcFuture.FutureListener<BPaaSResponse>() {
            @Override
            public void onEvent(String eventId, String data, Bundle extra) {
                if (callback != null) {
                    handleLargeChannelWrap(eventId, data, extra, callback);
                }
            }

            @Override
            public void onResult(IpcFuture<BPaaSResponse> future) {
                if (callback == null) {
                    return;
                }
                IpcResponse response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        BPaaSResponse serviceResponse = (BPaaSResponse) response.result;
                        if (serviceResponse != null) {
                            Log.i(TAG, "stopBPaaSService response success, result code="
                                    + serviceResponse.getCode()
                                    + "; subCode=" + serviceResponse.getSubCode());
                        } else {
                            Log.i(TAG, "stopBPaaSService response success, result null");
                        }
                        callback.onResponse((BPaaSResponse) response.result);
                        // A successful stop reply also counts as proof that the app is inited.
                        handleAppInited(appInfo);
                    } else {
                        Log.e(TAG, "stopBPaaSService fail, code=" + response.errCode
                                + "; subCode=" + response.subCode);
                        handleException(response.errCode, response.subCode, callback);
                    }
                } else {
                    Log.e(TAG, "stopBPaaSService fail response null");
                    handleException(1001,
                            "E69001", callback);
                }
            }

            @Override
            public void onTimeout(IpcFuture<BPaaSResponse> future) {
                Log.e(TAG, "startService fail response timeout");
                if (callback == null) {
                    return;
                }
                BPaaSResponse serviceResponse = new BPaaSResponse(1001,
                        "E69001", null, null);
                callback.onResponse(serviceResponse);
            }
        });
        write(appId, future);
    }

    @Override
    public String getInitedAppId() {
        // Returns the first registered app whose init succeeded; with several, the one returned
        // follows the hash map's iteration order, not registration order.
        if (mInitedApps.isEmpty()) {
            return null;
        }
        // Another thread may remove an entry between the key iteration and this get, so the null
        // check on the value is needed.
        for (String app : mInitedApps.keySet()) {
            AppInfo info = mInitedApps.get(app);
            if (info != null && info.inited) {
                return app;
            }
        }
        return null;
    }

    @Override
    public void call(final String appId, IpcCaller caller, Bundle extInfo,
            final BPaaSCallback callback) {
        // Runs the same gate checks as the other requests but only checks appId, since a call
        // carries an IpcCaller instead of a service code.
        int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "call appId=" + appId + ",id=" + id + ",callback=" + callback);
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "call fail, BPaaSService should init first");
            handleException(1001, "E69009",
                    callback);
            return;
        }

        if (mBPaaSService == null) {
            Log.e(TAG, "call fail, BPaaSService not init, id=" + id);
            handleException(1001, "E69008",
                    callback);
            return;
        }

        // The error text mentions serviceCode, but only appId is tested here.
        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, "call fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001, "E69003", callback);
            return;
        }

        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "call fail, BPaaSService not connected, id=" + id);
            handleException(1001, "E69010", callback);
            return;
        }
        // extInfo is read only for the timeout key below; it is not handed to the future.
        IpcFuture<Bundle> future = new CallIpcFuture(caller, mHandler,
                new IpcFuture.FutureListener<Bundle>() {
                    @Override
                    public void onEvent(String eventId, String data, Bundle extra) {
                        Log.i(TAG, "onEvent eventId=" + eventId + ",data=" + data + ",extra");
                        if (callback != null) {
                            handleLargeChannelWrap(eventId, data, extra, callback);
                        }
                    }

                    @Override
                    public void onResult(IpcFuture<Bundle> future) {
                        if (callback == null) {
                            return;
                        }
                        IpcResponse response = future.getResult();
                        if (response != null) {
                            if (response.success) {
                                Bundle serviceResponse = (Bundle) response.result;
                                if (serviceResponse != null) {
                                    Log.i(TAG, "call response success, result code="
                                            + serviceResponse);
                                } else {
                                    Log.i(TAG, "call response success, result null");
                                }
                                // A successful call always reports code 1000 and subCode E00000,
                                // wrapping the returned Bundle as the result, with no retry as in
                                // invoke and startService.
                                callback.onResponse(new BPaaSResponse(
                                        1000,
                                        "E00000", serviceResponse, null));
                                handleAppInited(appInfo);
                            } else {
                                Log.e(TAG, "call fail, code=" + response.errCode
                                        + "; subCode=" + response.subCode + "; id=" + id);
                                handleException(response.errCode, response.subCode, callback);
                            }
                        } else {
                            Log.e(TAG, "call fail response null, id=" + id);
                            handleException(1001,
                                    "E69001", callback);
                        }
                    }

                    @Override
                    public void onTimeout(IpcFuture<Bundle> future) {
                        Log.e(TAG, "call fail response timeout, id=" + id);
                        if (callback == null) {
                            return;
                        }
                        BPaaSResponse serviceResponse = new BPaaSResponse(1001,
                                "E69001", null, null);
                        callback.onResponse(serviceResponse);
                    }
                });
        // A null extInfo or one without the key keeps the future's default timeout; the value is
        // parsed by the same rules as in invoke.
        if (extInfo != null && extInfo.containsKey("__bpaas_ipc_timeout__")) {
            long timeOutMills = 120000L;
            try {
                Object timeout = extInfo.get("__bpaas_ipc_timeout__");
                if (timeout instanceof String) {
                    timeOutMills = Long.parseLong((String) timeout);
                } else if (timeout instanceof Integer) {
                    timeOutMills = (int) timeout;
                } else if (timeout instanceof Long) {
                    timeOutMills = (long) timeout;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            future.setTimeoutDuration(timeOutMills);
            Log.i(TAG, "custom timeout " + timeOutMills);
        }
        // Goes through the same write path, so a call made while connecting waits in the app's
        // queue.
        write(appId, future);
    }


    /**
     * 处理大通道相关事件，其余事件直接回调
     * */
    private void handleLargeChannelWrap(String eventId, String data, Bundle extra, BPaaSCallback callback) {
        Log.i(TAG,"start handleLargeChannelWrap" + eventId +",data="+data+",extra");
        // Only the three data codes below are treated specially; any other value is passed to the
        // callback unchanged.
        switch (data){
            case "20001":{
                Log.i(TAG,"handleLargeChannelWrap init");
                if (extra != null && callback != null){
                    Log.i(TAG,"extra!=null && callback != null");
                    // A new 20001 event stops the previous LargeChannel before replacing it, so
                    // two never read at once.
                    if (largeChannel != null){
                        largeChannel.stop();
                    }
                    // The new channel is keyed by the event id and reads from the event's extra
                    // bundle, delivering what it reads through the same callback.
                    largeChannel = new LargeChannel(eventId);
                    largeChannel.read(extra,callback);
                }else {
                    if (extra == null){
                        Log.i(TAG,"extra == null");
                    }
                    if (callback == null){
                        Log.i(TAG,"callback == null");
                    }
                }
            }
            break;
            case "20002":{
                Log.i(TAG,"handleLargeChannelWrap SMILE_CAMERA_ERROR_MSG");
                if (callback != null){
                   // The 20002 event is not forwarded as is: the callback sees data code 10003
                   // with the original event id and extra.
                   callback.onEvent(eventId,"10003",extra);
                }
            }
            break;
            case "20003":{
                Log.i(TAG,"handleLargeChannelWrap SMILE_CAMERA_RELEASE");
                if (callback != null){
                    // The LargeChannel is stopped here but the field keeps its reference, so a
                    // later 20001 event or a matching stopBPaaSService stops it again before
                    // replacing or dropping it.
                    if (largeChannel!= null){
                        largeChannel.stop();
                    }
                    callback.onEvent(eventId,"10004",extra);
                }
            }
            break;
            // All other event data codes, including those from init-free paths, go to the callback
            // exactly as received.
            default:{
                Log.i(TAG,"handleLargeChannelWrap default");
                Log.i(TAG, "onEvent eventId=" + eventId + ",data=" + data + ",extra");
                if (callback != null) {
                    callback.onEvent(eventId, data, extra);
                }
            }

        }
    }
}
