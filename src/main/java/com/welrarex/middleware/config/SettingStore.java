/*
 * Wraps a single MMKV instance named MIDDLEWARE behind static typed get and put methods. init must
 * run before any other call, because it opens that instance and kv is null until then. On the
 * first init, a fixed set of keys is copied once from the default MMKV instance. Each init also
 * rewrites a nonzero MODEL_VERSION read as a double into an int.
 */
package com.welrarex.middleware.config;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SettingStore {


    /**
     * Reads from the default instance through the local kv, which shadows the field, and writes
     * through SettingStore.kv, so it works only after init has assigned that field. Strings and
     * the long go through the put helpers, while ints and the double are encoded directly to keep
     * their types.
     */
    private static void importLegacyKeys() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.contains("CROP")) {
            SettingStore.putString("CROP", kv.decodeString("CROP"));
        }
        if (kv.contains("TOKEN")) {
            SettingStore.putString("TOKEN", kv.decodeString("TOKEN"));
        }
        if (kv.contains("TOKEN_TIME")) {
            SettingStore.putLong("TOKEN_TIME", kv.decodeLong("TOKEN_TIME"));
        }
        if (kv.contains("CAMERA_VID")) {
            SettingStore.kv.encode("CAMERA_VID", kv.decodeInt("CAMERA_VID"));
        }
        if (kv.contains("CAMERA_PID")) {
            SettingStore.kv.encode("CAMERA_PID", kv.decodeInt("CAMERA_PID"));
        }
        if (kv.contains("MODEL_VERSION")) {
            SettingStore.kv.encode("MODEL_VERSION", kv.decodeDouble("MODEL_VERSION"));
        }
        if (kv.contains("CAMERA_TYPE")) {
            SettingStore.kv.encode("CAMERA_TYPE", kv.decodeInt("CAMERA_TYPE"));
        }
        if (kv.contains("TRC")) {
            SettingStore.kv.encode("TRC", kv.decodeInt("TRC"));
        }
        if (kv.contains("TSRC")) {
            SettingStore.kv.encode("TSRC", kv.decodeInt("TSRC"));
        }
        if (kv.contains("BRIGHTNESS")) {
            SettingStore.kv.encode("BRIGHTNESS", kv.decodeInt("BRIGHTNESS"));
        }
        if (kv.contains("ACTIVATION_SERIAL")) {
            SettingStore.putString("ACTIVATION_SERIAL", kv.decodeString("ACTIVATION_SERIAL"));
        }
        if (kv.contains("BLUETOOTH_MAC")) {
            SettingStore.putString("BLUETOOTH_MAC", kv.decodeString("BLUETOOTH_MAC"));
        }
        if (kv.contains("WLAN0_MAC")) {
            SettingStore.putString("WLAN0_MAC", kv.decodeString("WLAN0_MAC"));
        }
    }

    public static void init(Context context, String rootDir) {
        // Initializes MMKV only when no root directory is set yet. If MMKV was already
        // initialized, rootDir is ignored.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context, rootDir);
        }
        kv = MMKV.mmkvWithID("MIDDLEWARE");
        // The import flag defaults to true when absent, so the copy runs on the first init, and
        // the false written afterwards stops it from running again.
        if (kv.decodeBool("import", true)) {
            importLegacyKeys();
            kv.encode("import", false);
        }

        // older versions stored the model version as a double
        double model = kv.decodeDouble("MODEL_VERSION", 0);
        if(model != 0){
            kv.remove("MODEL_VERSION");
            // The cast truncates, so 3.0 becomes 3 and 2.9 becomes 2. Removing the key first
            // clears the double before the int is stored.
            kv.encode("MODEL_VERSION", (int)model);
        }
    }

    private static MMKV kv;

    public static void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    /**
     * No default is passed here, so a missing key yields MMKV's own default.
     */
    public static int getInt(String key) {
        return kv.decodeInt(key);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }
    public static long getLong(String key) {
        return kv.decodeLong(key);
    }

    public static void putString(String key, String value) {
        kv.encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    public static String getString(String key) {
        return kv.decodeString(key);
    }
    public static String getStringOrDefault(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public static void remove(String key) {
        kv.remove(key);
    }

}
