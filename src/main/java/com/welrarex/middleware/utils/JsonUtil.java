/*
 * Gson wrappers that turn JSON text into objects and objects back into JSON through one shared
 * Gson instance.
 */
package com.welrarex.middleware.utils;

import android.text.TextUtils;

import com.welrarex.middleware.log.LogcatManager;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public class JsonUtil {

    static final Gson jsonHelper = new Gson();

    public static <T> T fromJson(String jsonstring, Class<T> clazz) {
        // Null or empty input and parse failures give null; this overload logs the failure, while
        // the Type overload drops it silently.
        if (!TextUtils.isEmpty(jsonstring)) {
            try {
                return jsonHelper.fromJson(jsonstring, clazz);
            } catch (Exception e) {
                LogcatManager.printLogcat(e);
            }
        }
        return null;
    }

    public static <T> T fromJson(String jsonstring, Type type) {
        if (!TextUtils.isEmpty(jsonstring)) {
            try {
                return jsonHelper.fromJson(jsonstring, type);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String toJson(Object obj) {
        return jsonHelper.toJson(obj);
    }

}
