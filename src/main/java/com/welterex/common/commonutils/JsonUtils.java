package com.welterex.common.commonutils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

/**
 * Serializer shared by every method here. Failures end in a printed stack trace and a null result,
 * so callers must handle null.
 */
public final class JsonUtils {
    public final static Gson gson = new Gson();
    public static String toJson(Object entity) {
        // A null entity is not passed to toJson(Object); it takes its own path that writes
        // JsonNull.INSTANCE into a StringWriter.
        if (entity == null){
            JsonNull jsonElement = JsonNull.INSTANCE;
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(jsonElement, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                // The StringWriter path can still declare IOException, so it is rethrown as
                // JsonIOException rather than returned as null.
                throw new JsonIOException(e);
            }
            return stringWriter.toString();
        }
        try {
            return gson.toJson(entity);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * The result is typed Object, so the caller has to cast it. Parse failure gives null.
     */
    public static <T> Object fromJson(String jsonString, Class<T> tClass) {
        try {
            return gson.fromJson(jsonString, tClass);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static <T> T fromJsonByType(Class<T> tClass, String jsonString){
        try {
            return gson.fromJson(jsonString, tClass);
        } catch (JsonParseException e) {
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
            // Converts by round-tripping through a JSON string, so only what toJson writes ends up
            // in the map.
            return gson.fromJson(gson.toJson(entity), new TypeToken<Map<String, Object>>(){}.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }
}
