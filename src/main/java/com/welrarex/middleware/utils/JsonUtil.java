package com.welrarex.middleware.utils;

import android.text.TextUtils;

import com.welrarex.middleware.log.LogcatManager;

import java.lang.reflect.Type;

import json.adapter.j_2;

public class JsonUtil {

    /**
     * One shared instance serves every call.
     */
    static final j_2 jsonHelper = new j_2();

    /**
     * Returns null for empty input or for any parse failure, and logs the failure.
     */
    public static <T> T fromJson(String jsonstring, Class<T> clazz) {
        if (!TextUtils.isEmpty(jsonstring)) {
            try {
                return jsonHelper.c(jsonstring, clazz);
            } catch (Exception e) {
                LogcatManager.printLogcat(e);
            }
        }
        return null;
    }

    /**
     * Same contract as the Class overload, but failures here are swallowed without logging.
     */
    public static <T> T fromJson(String jsonstring, Type type) {
        if (!TextUtils.isEmpty(jsonstring)) {
            try {
                return jsonHelper.d(jsonstring, type);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String toJson(Object obj) {
        return jsonHelper.i(obj);
    }

}
