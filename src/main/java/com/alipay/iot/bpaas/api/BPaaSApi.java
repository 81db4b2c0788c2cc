/*
 * A process-wide facade that host code calls to set up a BPaaS client, invoke components, start
 * and stop services and subscribe to events. init validates its input, fills extInfo with the
 * appId, package name and version, and creates a single IBPaaSService-backed implementation on
 * first use. It then resolves an IPC timeout, initialises the implementation and hands it to
 * SubscriberManager. invoke, invokeInner and startBPaaSService need that implementation, so init
 * must run first; until then they report E69009 through the callback. Start and stop calls that
 * take a map may route through a component chosen by ComponentFactory from the params instead of
 * the implementation.
 */
package com.alipay.iot.bpaas.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.component.BpaasComponent;
import com.alipay.iot.bpaas.api.component.ComponentFactory;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.log.Logger;
import com.alipay.iot.bpaas.api.manager.SubscriberManager;
import com.alipay.iot.bpaas.api.remote.RemoteViewAPI;
import com.alipay.iot.bpaas.api.remote.RemoteViewAPIImpl;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.EventCallback;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;

import java.util.Map;

public class BPaaSApi {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to threads that read it without the lock.
     */
    private static volatile BPaaSApi sInstance;
    public static final String TAG = "BPaaSApi";
    public static final String KEY_SESSION_ID = "bpaasSessionId";
    public static final String KEY_COMPONENT_ID = "componentId";
    public static final String KEY_START_TIMESTAMP = "bpaasStartTimestamp";
    public static final String KEY_DISABLE_EVENT = "bpaasDisableEvent";
    public static final String KEY_BPAAS_MONITOR_ID = "bPaaSMonitorId";
    public static final String KEY_EXECUTOR = "bpaasExecutor";
    public static final String KEY_EXT_TYPE = "type";
    public static final String KEY_EXT_BOOTH_TOKEN = "boothToken";
    public static final String KEY_EXT_BOOTH_ROOT_VIEW = "bootRootView";

    public static final String KEY_EXT_TPL_APPID = "ext_tpl_app_id";
    public static final String KEY_EXT_TPL_APPVERSION = "ext_tpl_app_version";
    public static final String KEY_EXT_TPL_DISPLAYMODE = "ext_tpl_display_mode";

    public static final String TYPE_COMPONENT_BOOTH_VALUE = "booth";
    public static final String TYPE_COMPONENT_AD_CONTENT_VALUE = "AdContent";
    public static final String KEY_EXT_APP_PACKAGE_NAME = "packageName";
    public static final String KEY_EXT_APP_ID = "appId";
    public static final String KEY_EXT_APP_VERSION = "version";
    public static final String KEY_DISPLAY_X = "displayX";
    public static final String KEY_DISPLAY_Y = "displayY";
    public static final String KEY_DISPLAY_HEIGHT = "displayHeight";
    public static final String KEY_DISPLAY_WIDTH = "displayWidth";

    public static final String KEY_BPAAS_EXTINFO = "__bpaas_extInfo";

    private Context mAppContext;

    /**
     * Null until the first init call that passes validation, then reused by every later call.
     * Entry points read it without a lock, and init writes it under a lock on this, which is why
     * it is volatile.
     */
    private volatile IBPaaSApi mBPaaSApi;

    private RemoteViewAPI mRemoteViewAPI;

    /**
     * 动态传入ipc超时时间
     */

    public static final String KEY_BPAAS_IPC_TIME_OUT = "__bpaas_ipc_timeout__";
    /**
     * @deprecated 使用 KEY_BPAAS_IPC_TIME_OUT
     */
    @Deprecated
    public static final String KEY_EXT_TIME_OUT = "timeout";
    /**
     * 120 * 1000 = 120000. init uses this when extInfo has neither timeout key, or when the new
     * key holds an unparsable string or a type other than String, Integer or Long.
     */
    public static final long INIT_TIMEOUT_DEFAULT = 120 * 1000;

    public static final String KEY_IS_INNER_INVOKE = "bpaasInnerInvoke";
    public static final String KEY_IS_HIGH_FREQUENCY_ON_EVENT = "bpaasHighFrequencyOnEvent";
    public static final String KEY_IS_HIGH_FREQUENCY_ON_EVENT_SAMPLING_RATE = "bpaasHighFrequencyOnEventSamplingRate";


    private BPaaSApi() {
    }

    public static BPaaSApi getInstance() {
        if (sInstance == null) {
            synchronized (BPaaSApi.class) {
                if (sInstance == null) {
                    sInstance = new BPaaSApi();
                }
            }
        }
        return sInstance;
    }


    public static void setLogger(Logger logger) {
        BPaaSApiImpl.setLogger(logger);
    }

    /**
     * Before init there is no implementation, so the listener is only logged and not registered,
     * and no error is reported.
     */
    public void addIpcListener(IpcListener ipcListener) {
        Log.i(TAG, "addIpcListener listener=" + ipcListener + ",mBPaaSApiImpl=" + mBPaaSApi);
        if (mBPaaSApi != null) {
            mBPaaSApi.addIpcListener(ipcListener);
        }
    }


    public void removeIpcListener(IpcListener ipcListener) {
        Log.i(TAG, "removeIpcListener listener=" + ipcListener);
        if (mBPaaSApi != null) {
            mBPaaSApi.removeIpcListener(ipcListener);
        }
    }

    /**
     * Built lazily under the instance lock. If construction throws, the error is logged and the
     * field stays null, so this returns null and the next call tries again.
     */
    public synchronized RemoteViewAPI getRemoteViewAPI() {
        if (mRemoteViewAPI == null) {
            try {
                mRemoteViewAPI = new RemoteViewAPIImpl();
            } catch (Throwable t) {
                //例如RemoteViewAPI没有抽象方法时在jcl中就会出现这个类初始化失败异常
                Log.e(TAG, "create RemoteViewAPI error", t);
            }
        }
        return mRemoteViewAPI;
    }

    /**
     * 初始化相关的信息。
     *
     * @param context  context
     * @param appId    对应的服务appId
     * @param extInfo  扩展字段信息
     * @param callback 结果回调
     */
    public void init(Context context, String appId, Bundle extInfo, BPaaSInitCallback callback) {

        init(context, appId, null, extInfo, callback);
    }

    public void init(Context context, String appId, String appVersion, Bundle extInfo, BPaaSInitCallback callback) {
        Log.i(TAG, "init appId=" + appId + ",appVersion=" + appVersion + ",extInfo=" + extInfo);

        // appVersion is not checked here and may be null. Only a missing context or an empty appId
        // fails, with E69003 sent to the callback and no state changed.
        if (context == null || TextUtils.isEmpty(appId)) {
            Log.e(TAG, "context appId and appVersion can not be null!!");
            if (callback != null) {
                callback.onFail("E69003");
            }
            return;
        }

        // Saved on every valid init. The map overload of startBPaaSService reads the package name
        // from it.
        mAppContext = context.getApplicationContext();
        if (extInfo == null) {
            extInfo = new Bundle();
        }
        // appId and version always overwrite whatever the caller put in extInfo, and version is
        // written even when null. packageName is kept if the caller already supplied one.
        extInfo.putString(KEY_EXT_APP_ID, appId);
        if (!extInfo.containsKey(KEY_EXT_APP_PACKAGE_NAME)) {
            extInfo.putString(KEY_EXT_APP_PACKAGE_NAME, context.getPackageName());
        }
        extInfo.putString(KEY_EXT_APP_VERSION, appVersion);

        // The implementation is built from the context of the first valid init only. Later init
        // calls reuse it and just call its init again with the new appId and extInfo.
        if (null == mBPaaSApi) {
            synchronized (this) {
                if (null == mBPaaSApi) {
                    mBPaaSApi = new BPaaSApiImpl(context);
                }
            }
        }

        long initTimeout = INIT_TIMEOUT_DEFAULT;
        // The new key wins over the deprecated one. Example: the String "5000" gives 5000 and the
        // Integer 3000 gives 3000. A parse failure is logged and keeps 120000.
        if (extInfo.containsKey(KEY_BPAAS_IPC_TIME_OUT)) {
            try {
                Object object = extInfo.get(KEY_BPAAS_IPC_TIME_OUT);
                if (object instanceof String) {
                    initTimeout = Long.parseLong((String) object);
                } else if (object instanceof Integer) {
                    initTimeout = (int) object;
                } else if (object instanceof Long) {
                    initTimeout = (long) object;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }

            Log.i(TAG, "custom timeout " + initTimeout);
        } else {
            // The deprecated key is read only as a long, with 120000 as the fallback.
            initTimeout = extInfo.getLong(KEY_EXT_TIME_OUT, INIT_TIMEOUT_DEFAULT);
        }

        // AppInfo takes the context's package name, not a packageName the caller placed in
        // extInfo, though extInfo itself is passed along unchanged.
        AppInfo appInfo = new AppInfo(appId, context.getPackageName(), appVersion, extInfo);
        mBPaaSApi.init(appId, appInfo, extInfo, initTimeout, callback);

        // Repeated on each init, so SubscriberManager always holds the current implementation
        // before subscribe calls reach it.
        SubscriberManager.getInstance().setBPaaSApi(mBPaaSApi);
    }

    /**
     * 调用bpaas 组件
     *
     * @param componentId 组件id
     * @param params      参数
     * @param callback    回调结果
     */
    public void invoke(String appId, String componentId,
            Map<String, Object> params, String sessionId, BPaaSCallback callback) {

        Log.i(TAG, "invoke appId=" + appId + ",componentId=" + componentId + ",params=" + params + ",sessionId=" + sessionId);

        if (mBPaaSApi == null) {
            Log.e(TAG, "should init first!!");
            if (callback != null) {
                callback.onResponse(new BPaaSResponse(1001, "E69009", null, null));
            }
            return;
        }

        // An external invoke must carry a session. Null or empty gives E69016 through the callback
        // and nothing is sent.
        if (TextUtils.isEmpty(sessionId)) {
            Log.e(TAG, "sessionId cannot empty!!");
            if (callback != null) {
                callback.onResponse(new BPaaSResponse(1001, "E69016", null, null));
            }
            return;
        }

        // The false flag marks this as an external call. invokeInner passes true instead.
        mBPaaSApi.invoke(appId, componentId, params, sessionId, callback, false);
    }

    /**
     * 调用bpaas 组件
     *
     * @param componentId 组件id
     * @param params      参数
     * @param callback    回调结果
     */
    public void invokeInner(String appId, String componentId,
            Map<String, Object> params, BPaaSCallback callback) {

        if (mBPaaSApi == null) {
            Log.e(TAG, "should init first!!");
            if (callback != null) {
                callback.onResponse(new BPaaSResponse(1001, "E69009", null, null));
            }
            return;
        }

        // Skips the session check and passes an empty sessionId with the inner flag set to true.
        mBPaaSApi.invoke(appId, componentId, params, "", callback, true);
    }


    /**
     * Does not check that init ran. The manager only receives the implementation from init.
     */
    public void subscribe(String appId, String cid, Bundle extraBundle, EventCallback eventCallback) {
        SubscriberManager.getInstance().subscribe(appId, cid, extraBundle, eventCallback);
    }

    public void unsubscribe(String appId, String cid) {
        SubscriberManager.getInstance().unsubscribe(appId, cid);
    }


    /**
     * 开启一个BPaaS服务
     *
     * @param appId 对应的服务appId
     * @param code  对应的服务code，
     * @param param 普通参数
     * @param cb    服务回调
     * @return String token
     */
    public String startBPaaSService(String appId, String code, Bundle param, BPaaSCallback cb) {

        if (mBPaaSApi == null) {
            Log.e(TAG, "should init first!!");
            if (cb != null) {
                cb.onResponse(new BPaaSResponse(1001, "E69009", null, null));
            }
            // An empty string is returned as the token when init has not run, alongside the E69009
            // callback.
            return "";
        }
        return mBPaaSApi.startService(appId, code, param, cb);
    }


    public String startBPaaSService(String appId, String code,
            Map<String, Object> param,
            BPaaSCallback cb) {
        Log.i(TAG, "[startService] appId=" + appId + ",serviceCode=" + code + ",params=" + param + ",callback=" + cb);

        if (mBPaaSApi == null) {
            Log.e(TAG, "should init first!!");
            if (cb != null) {
                cb.onResponse(new BPaaSResponse(1001, "E69009", null, null));
            }
            return "";
        }
        // Without params, or with no "type" entry, the call takes the plain service path. The cast
        // assumes any "type" value is a String.
        String type = "";
        if (param != null) {
            type = (String) param.get("type");
            // Mutates the caller's map. mAppContext is set here because a non-null implementation
            // can only come from an init that also stored the context.
            param.put(KEY_EXT_APP_PACKAGE_NAME, mAppContext.getPackageName());
        }
        if (TextUtils.isEmpty(type)) {
            // Only this branch returns the implementation's token. The component branch below
            // returns an empty string, and its outcome reaches the caller only through cb.
            return mBPaaSApi.startService(appId, code, BPaaSUtils.map2Bundle(param), cb);
        } else {
            BpaasComponent component = ComponentFactory.getInstance().getComponent(mBPaaSApi, param);
            component.startService(appId, code, param, cb);
        }

        return "";
    }

    /**
     * 停止一个BPaaS服务
     *
     * @param sessionId token
     * @param appId     服务的appId
     * @param code      服务code
     * @param param     参数
     * @param cb        服务回调
     */

    public void stopBPaaSService(String appId, String code, Bundle param, String sessionId, BPaaSCallback cb) {
        Log.i(TAG, "stopBPaaSService appId=" + appId + ",serviceCode=" + code + ",params=" + param);
        Map<String, Object> realParam = BPaaSUtils.bundle2Map(param);

        // The component lookup happens before the init check, so a component matched from the
        // params handles the stop even when init has not run.
        BpaasComponent component = ComponentFactory.getInstance().getComponent(mBPaaSApi, realParam);

        if (component != null) {
            // On the component path the callback is not invoked and sessionId is not used.
            component.stopService(appId, code, realParam);
        } else {

            if (mBPaaSApi == null) {
                Log.e(TAG, "should init first!!");
                if (cb != null) {
                    cb.onResponse(new BPaaSResponse(1001, "E69009", null, null));
                }
                return;
            }
            mBPaaSApi.stopBPaaSService(sessionId, appId, code, param, cb);

        }


    }

    public void stopBPaaSService(String appId, String code, Map<String, Object> params, String sessionId, BPaaSCallback cb) {
        Log.i(TAG, "stopBPaaSService appId=" + appId + ",serviceCode=" + code + ",params=" + params);
        // Same lookup as the Bundle overload, done directly on the map.
        BpaasComponent component = ComponentFactory.getInstance().getComponent(mBPaaSApi, params);
        if (component != null) {
            component.stopService(appId, code, params);
        } else {

            // Falls back by converting the map to a Bundle. The Bundle overload converts it back
            // and repeats the component lookup before reaching the init check.
            stopBPaaSService(appId, code, BPaaSUtils.map2Bundle(params), sessionId, cb);

        }
    }

}
