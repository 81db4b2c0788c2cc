package com.welterex.common.commonutils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import json.adapter.j_2;
import json.adapter.p_2;
import json.adapter.q_2;
import json.adapter.v_2;

/**
 * Serializer shared by every method here. Failures end in a printed stack trace and a null result,
 * so callers must handle null.
 */
public final class JsonUtils {
    public final static j_2 gson = new j_2();
    public static String toJson(Object entity) {
        // A null entity is not passed to i(); it takes its own path that writes q_2.a into a
        // StringWriter.
        if (entity == null){
            q_2 jsonElement = q_2.a;
            j_2 gson2 = gson;
            StringWriter stringWriter = new StringWriter();
            try {
                gson2.k(jsonElement, gson2.h(stringWriter));
            } catch (IOException e) {
                // The StringWriter path can still declare IOException, so it is rethrown as p_2
                // rather than returned as null.
                throw new p_2(e);
            }
            return stringWriter.toString();
        }
        try {
            return gson.i(entity);
        } catch (v_2 e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * The result is typed Object, so the caller has to cast it. Parse failure gives null.
     */
    public static <T> Object fromJson(String jsonString, Class<T> tClass) {
        try {
            return gson.d(jsonString, tClass);
        } catch (v_2 e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static Object fromJsonByType(Class tClass, String jsonString){
        try {
            return gson.d(jsonString, tClass);
        } catch (v_2 e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never returns null: a null entity or a failed conversion both give an empty map.
     */
    public static Map<String,Object> toMap(Object entity) {
        // 判断entity是否为null
        if (entity == null) {
            return new HashMap<>();
        }

        try {
            // Converts by round-tripping through a JSON string, so only what i() writes ends up in
            // the map.
            return gson.d(gson.i(entity), new TypeToken<Map<String, Object>>(){}.getType());
        } catch (v_2 e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }
}
