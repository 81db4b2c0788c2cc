/*
 * Connects this process to the remote rendering engine and creates view delegates that render
 * through it. init stores the context and starts the engine with one shared callback object, which
 * routes the engine's thread requests to AsyncTaskExecutor, its log lines to Log, and a lost
 * service connection to RemoteViewManager. createRemoteViewDelegate uses the context set by init:
 * it pairs a RemoteViewCallbackWrapper with a new CLRemoteRocketView and registers the resulting
 * delegate with RemoteViewManager.
 */
package com.alipay.iot.bpaas.api.remote;

import android.content.ComponentName;
import android.content.Context;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.asynctask.AsyncTaskExecutor;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.iotiny.cl.ICLNativeCallback;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.base.render.CLRenderMode;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;
import com.alipay.iot.iotiny.cl.remote.CLRemoteRocketView;
import com.alipay.iot.iotiny.cl.remote.RemoteRocketEngine;
import com.alipay.iot.iotiny.cl.remote.RemoteRocketEngineCallbackAbs;

import java.util.concurrent.atomic.AtomicBoolean;

public class RemoteViewAPIImpl implements RemoteViewAPI {
    private final static String TAG = RemoteViewAPIImpl.class.getSimpleName();

    private static final String TARGET_PACKAGE_NAME = "com.alipay.zoloz.smile";

    private Context mContext;

    /**
     * Set only from the engine's async init result; together with initResult it decides whether a
     * repeated init call starts the engine again.
     */
    private volatile AtomicBoolean initSuccess = new AtomicBoolean(false);

    /**
     * Return code of the last synchronous engine init call; -1 until init runs.
     */
    private volatile int initResult = -1;

    private RemoteRocketEngineCallbackAbs mRemoteNativeCallback = new RemoteRocketEngineCallbackAbs() {
        @Override
        public void onServiceConnectChanged(ComponentName name, boolean connected) {
            Log.i(TAG, "onServiceConnectChanged name:" + name + ",connected:" + connected);
            // A lost connection removes every delegate from the manager.
            if (!connected) {
                RemoteViewManager.getInstance().clearDelegate();
            }
        }

        @Override
        public void fetchPkg(ICLRocket.StartAppRequest request, ICLCallback<ICLNativeCallback.Pkg> cb) {
        }

        @Override
        public int executeOn(int threadType, Runnable r) {
            // Type 1 runs on the executor as an IO-named task, type 2 as a CPU-named task; any
            // other type is refused with -1 and the runnable is not run.
            switch (threadType) {
                case 1:
                    AsyncTaskExecutor.getInstance().execute(r, "Remote-RocketIO");
                    break;
                case 2:
                    AsyncTaskExecutor.getInstance().execute(r, "Remote-RocketCPU");
                    break;
                default:
                    return -1;
            }
            return 0;
        }

        @Override
        public void onLog(int level, String tag, String log) {
            // Engine levels 0 to 5 map to verbose, debug, info, warn, error and error; other
            // levels are dropped.
            switch (level) {
                case 1:
                    Log.d(tag, log);
                    break;
                case 2:
                    Log.i(tag, log);
                    break;
                case 0:
                    Log.v(tag, log);
                    break;
                case 3:
                    Log.w(tag, log);
                    break;
                case 4:
                case 5:
                    Log.e(tag, log);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int i, String s, int i1, int i2, String s1) {
            Log.i(TAG, String.format("onError:i=%d i1=%d i2=%d s=%s s1=%s", i, i1, i2, s, s1));
        }

        @Override
        public void onReport(String s) {
            Log.i(TAG, "onReport:" + s);
        }
    };

    private boolean isBinding() {
        return RemoteRocketEngine.getInstance().isBound();
    }

    private void tryReBindService() {
        boolean isBinding = isBinding();
        Log.i(TAG, "tryReBindService isBinding:" + isBinding);
        if (!isBinding) {
            RemoteRocketEngine.getInstance().tryBindRocketService();
        }
    }

    @Override
    public BPaaSRemoteViewDelegate createRemoteViewDelegate(RemoteViewCallback callback) {
        // Bind state is only logged; the view is created even when the service is not bound.
        boolean isBinding = isBinding();
        Log.i(TAG, "createRemoteView isBinding:" + isBinding);
        RemoteViewCallbackWrapper wrapper = new RemoteViewCallbackWrapper(callback);
        // Only surface maps to surface rendering; any other mode, and a null caller callback,
        // gives texture.
        CLRenderMode mode = wrapper.getRenderMode() == RenderMode.surface ? CLRenderMode.surface : CLRenderMode.texture;
        CLRemoteRocketView view = new CLRemoteRocketView(mContext, mode, wrapper.getCLViewCallback());
        view.setRemoteRocketListener(wrapper.getRemoteRocketListener());
        BPaaSRemoteViewDelegate delegate = new BPaaSRemoteViewDelegate(view);
        delegate.setRemoteViewCallbackWrapper(wrapper);
        RemoteViewManager.getInstance().addDelegate(delegate);
        return delegate;
    }

    @Override
    public void init(Context context, BPaaSInitCallback cb) {
        // The context is stored before the null check, so a null context clears it and skips
        // engine init.
        mContext = context;
        Log.i(TAG, "init initSuccess:" + initSuccess + ",initResult:" + initResult);
        if (mContext == null) {
            return;
        }
        // Engine init runs again unless an earlier call returned 0 and the async callback reported
        // success.
        if (initResult != 0 || !initSuccess.get()) {
            // remote init
            initResult = RemoteRocketEngine.getInstance().init(mContext, false, TARGET_PACKAGE_NAME, mRemoteNativeCallback, new ICLCallback<Boolean>() {
                @Override
                public void onFailed(int errorCode, int subCode, String subMsg) {
                    initSuccess.set(false);
                    Log.e(TAG, "init onFailed code:" + errorCode + ",subCode:" + subCode + ",subMsg:" + subMsg);
                    if (cb != null) {
                        // Failure goes on as one string, e.g. codes 3 and 7 with message "x" give
                        // "3,7,x".
                        cb.onFail(String.valueOf(errorCode + "," + subCode + "," + subMsg));
                    }
                }

                @Override
                public void onSuccess(Boolean success) {
                    Log.i(TAG, "init onSuccess:" + success);
                    initSuccess.set(success);
                    if (cb != null) {
                        cb.onSuccess();
                    }
                }
            }, null);
            Log.i(TAG, "initRemoteRocket result:" + initResult);
            // On -16 with no success reported yet, the service is rebound unless the engine is
            // already bound.
            if (initResult == -16 && !initSuccess.get()) {
                tryReBindService();
            }
        }
    }
}
