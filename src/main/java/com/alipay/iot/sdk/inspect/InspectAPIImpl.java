/*
 * Relays inspection callbacks between native code and Java. Callers register an InspectCallback
 * per key, and the first registration initializes the native side. callbackFromNative sends a key
 * to the matching callbacks, and report flattens an object's fields into a string for
 * nativeReport. The callback map and init flag are static, so all instances share them under the
 * class lock.
 */
package com.alipay.iot.sdk.inspect;

import android.content.Context;

import com.alipay.iot.sdk.InitFinishCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class InspectAPIImpl implements InspectAPI {
    private static final String TAG = "InspectAPIImpl";
    private static native void nativeInitInspect();
    private static native void nativeUninitInspect();
    private static native void nativeReport(String key, String data);

    private static Map<String, InspectCallback> callbackMap = new HashMap<>();

    // An empty key or "all" notifies every registered callback.
    public static void callbackFromNative(String key) {
        // Callbacks run while the class lock is held; key must be non-null because isEmpty is
        // called on it.
        synchronized (InspectAPIImpl.class) {
            if (key.isEmpty() || key.equals("all")) {
                for (Map.Entry<String, InspectCallback> entry : callbackMap.entrySet()) {
                    entry.getValue().onInspectCallback(entry.getKey());
                }
                return;
            }
            InspectCallback callback = callbackMap.get(key);
            if (callback != null) {
                callback.onInspectCallback(key);
            }
        }
    }
    @Override
    public void initialize(Context context, String appkey) {}

    @Override
    public void finallize() {
        // inited is not reset and callbackMap keeps its entries, so a later registerCallback will
        // not call nativeInitInspect again.
        nativeUninitInspect();
    }

    @Override
    public void initialize(Context context, String appKey, InitFinishCallback callback) {
        initialize(context, appKey);
        if (callback != null) {
            callback.initFinished(true);
        }
    }

    private static boolean inited = false;

    @Override
    public void registerCallback(String key, InspectCallback callback) {
        synchronized (InspectAPIImpl.class) {
            if (!inited) {
                nativeInitInspect();
                inited = true;
            }
            // A second registration for the same key replaces the first.
            callbackMap.put(key, callback);
        }
    }
    @Override
    public void report(String key, Object obj) {
        StringBuilder sb = new StringBuilder();
        Class<?> class_data = obj.getClass();
        // Only fields declared on obj's own class are read, statics included, and a null obj
        // throws; a field not accessible from here throws IllegalAccessException, which is printed
        // and the field skipped. Fields a=1 and b="x" give "a=1^b=x".
        for (Field field : class_data.getDeclaredFields()) {
            try {
                if (!field.getName().contains("$change") && !field.getName().contains("serialVersionUID")) {
                    sb.append(field.getName() + "=" + String.valueOf(field.get(obj)) + "^");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (sb.length() > 0) {
            // drop the trailing separator
            String data = sb.substring(0, sb.length() - 1);
            nativeReport(key, data);
        }
    }
}
