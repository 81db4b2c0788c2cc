/*
 * Stores and reads simple string and int settings in the app's default SharedPreferences, opened
 * lazily from AppContextHolder.context on first use. The aliases all end in putString2, putInt2,
 * getString or getStringWithDefault, so they differ only in name and argument order.
 */
package com.welterex.common.commonutils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.base.AppContextHolder;

public final class SpUtils {
    public static SharedPreferences sharedPreferences;

    /**
     * Reads the sp_is_self_mode flag as an int, which is 0 when unset.
     */
    public static int isSelfMode() {
        if (sharedPreferences == null){
            initPreferences();
        }
        return sharedPreferences.getInt("sp_is_self_mode",0);
    }

    public static void initPreferences() {
        if (sharedPreferences==null){
            // AppContextHolder.context must be set before the first access to preferences.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context);
        }
    }

    public static void saveString(String key,String value){
        putString2(key,value);
    }

    public static String getStringValue(String key) {
        return getString(key);
    }

    public static void putString2(String key,String value) {
        if (sharedPreferences == null) {
            initPreferences();
        }
        // commit writes to disk synchronously, blocking the caller until it is done, and its
        // boolean result is ignored.
        sharedPreferences.edit().putString(key,value).commit();

    }
    /**
     * value comes before key here, the reverse of putString2, and both putInt overloads funnel
     * into this method.
     */
    public static void putInt2(int value,String key) {
        if (sharedPreferences == null) {
            initPreferences();
        }
        sharedPreferences.edit().putInt(key,value).commit();

    }

    public static int getInt(String key) {
        if (sharedPreferences == null) {
            initPreferences();
        }
        // Missing keys read as 0 here, and as an empty string in getString.
        return sharedPreferences.getInt(key, 0);
    }

    public static String getString(String key) {
        if (sharedPreferences == null) {
            initPreferences();
        }
        return sharedPreferences.getString(key, "");
    }

    public static String getStringWithDefault(String key, String defautlValue) {
        if (sharedPreferences == null) {
            initPreferences();
        }
        return sharedPreferences.getString(key, defautlValue);
    }

    public static void init() {
        initPreferences();
    }

    public static void put(String key, String value) {
        putString2(key, value);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static void saveValue(String key, String value) {
        putString2(key, value);
    }

    public static void putInt(String key, int value) {
        putInt2(value, key);
    }

    public static void putInt(int value, String key) {
        putInt2(value, key);
    }

    public static String getSharedPreferencesValue(String key) {
        return getString(key);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getStringWithDefault(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getStringWithDefault(key, defaultValue);
    }
}
