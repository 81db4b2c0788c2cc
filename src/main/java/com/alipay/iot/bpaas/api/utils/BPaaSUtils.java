/*
 * Helpers that convert between Android Bundles, plain Maps and fastjson JSON objects, plus small
 * checks on the app package and on log sampling. bundle2Json and toJSONArray both use wrap, which
 * recurses into nested Bundles, arrays, lists and maps to produce JSON-ready values. In the other
 * direction, json2Bundle and map2Bundle store values through putBundle, which keeps only strings,
 * integers, floats, doubles, booleans and longs. The four Bundle, Map and JSON converters log
 * errors and return what they have built so far instead of throwing.
 */
package com.alipay.iot.bpaas.api.utils;

import app.log.layout.MiscUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.iot.bpaas.api.log.Log;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class BPaaSUtils {

    /**
     * Reads the FLAG_DEBUGGABLE bit of this app's own ApplicationInfo. If the package lookup
     * fails, the checked exception is rethrown as a RuntimeException.
     */
    public static boolean isDebug(Context context) {
        String pkg = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            int flags = pm.getPackageInfo(pkg, 0).applicationInfo.flags;
            return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(MiscUtils.concat3("Failed to getPackageInfo(", pkg, ", 0)"), e);
        }
    }

    public static String sessionId(String namespace, String serviceName) {
        // Example: namespace "pay" and service "scan" give "session_pay_scan_" followed by a
        // random UUID, so repeated ids for the same service still differ. Null arguments appear as
        // the text "null".
        return "session_" + namespace + "_" + serviceName + "_" + UUID.randomUUID().toString();
    }

    public static JSONObject bundle2Json(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        JSONObject jo = new JSONObject();
        Set<String> keys = bundle.keySet();

        // Each key gets its own try, so a value that fails to convert is logged and skipped while
        // the other keys are still copied. Null values are left out.
        for (String k : keys) {
            try {
                Object v = bundle.get(k);
                if (v == null) {
                    continue;
                }
                v = wrap(v);
                jo.put(k, v);
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return jo;
    }

    public static final Map<String, Object> bundle2Map(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();

        if (bundle == null) {
            return map;
        }

        try {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // Values are copied as they are, without wrap, so nested Bundles stay Bundles. An
                // exception stops the loop and returns the keys copied so far.
                map.put(key, bundle.get(key));
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return map;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Throwable e) {
            // Any failure, including a missing package, yields an empty string rather than null.
            return "";
        }
    }

    public static boolean isPrintLog(Bundle extras) {
        boolean isPrintLog = true;
        try {
            if (extras != null) {
                // Sampling applies only when the high-frequency flag is set; otherwise every call
                // logs. With a rate of 0.1 about one call in ten logs. A missing rate reads as 0,
                // and since Math.random() is never below 0, nothing is logged.
                if (extras.getBoolean("bpaasHighFrequencyOnEvent", false)) {
                    float samplingRate = extras.getFloat("bpaasHighFrequencyOnEventSamplingRate");
                    double random = Math.random();
                    isPrintLog = (random < samplingRate);
                }
            }
        } catch (Exception e) {
            Log.e("BPaasUtils-isPrintLog", e);
        }
        return isPrintLog;
    }

    public static Bundle json2Bundle(JSONObject json) {
        if (json == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = json;
            Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                Object value = jsonObject.get(key);
                // Values go through putBundle, so only its six scalar types are kept. Nested JSON
                // objects and arrays are dropped here, unlike map2Bundle, which recurses into
                // Maps.
                putBundle(bundle, key, value);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return bundle;
    }

    public static final Bundle map2Bundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();

        if (map == null) {
            return bundle;
        }

        try {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                Object value = map.get(key);
                // A nested Map becomes a nested Bundle under the same key, recursively. For
                // example, {"a":{"b":1}} yields a Bundle whose "a" entry is a Bundle holding the
                // int b=1.
                if (value instanceof Map) {
                    bundle.putBundle(key, map2Bundle((Map) value));
                } else {
                    putBundle(bundle, key, value);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return bundle;
    }

    public static void putBundle(Bundle bundle, String key, Object value) {
        // Any other type, null included, is ignored without error; a Short or a Byte, for example,
        // is not stored.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        }
    }

    public static JSONArray toJSONArray(Object array) {
        JSONArray jsonArray = new JSONArray();

        // Only arrays are accepted. Array.get boxes primitive elements, so an int[] and an
        // Object[] are handled the same way.
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive array: " + array.getClass());
        }
        final int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            final Object val = Array.get(array, i);
            // Null elements are skipped, so positions can shift: {"a", null, "b"} becomes
            // ["a","b"].
            if (val != null) {
                jsonArray.add(wrap(val));
            }
        }
        return jsonArray;
    }

    public static Object wrap(Object object) {
        if (object == null) {
            return object;
        }

        // Bundles are checked first and converted by bundle2Json, which calls back into wrap for
        // each value, so nesting is handled recursively.
        if (object instanceof Bundle) {
            return bundle2Json((Bundle) object);
        } else if (object instanceof JSONArray) {
            return object;
        } else if (object instanceof JSONObject) {
            return object;
        } else if (object.equals(org.json.JSONObject.NULL)) {
            return object;
        } else {
            try {
                if (object instanceof List) {
                    return new JSONArray((List) object);
                }
                if (object.getClass().isArray()) {
                    return toJSONArray(object);
                }
                if (object instanceof Map) {
                    return new JSONObject((Map) object);
                }
                // Boxed primitives and strings are already valid JSON values, so they are returned
                // as they are.
                if (object instanceof Boolean || object instanceof Byte || object instanceof Character || object instanceof Double || object instanceof Float || object instanceof Integer || object instanceof Long || object instanceof Short || object instanceof String) {
                    return object;
                }
                // Other java.* types, such as a BigDecimal or a Date, become their toString text.
                // Any remaining type, or an exception during conversion, yields null.
                if (object.getClass().getPackage().getName().startsWith("java.")) {
                    return object.toString();
                }
            } catch (Exception e) {
                Log.e(e);
            }

            return null;
        }
    }

}
