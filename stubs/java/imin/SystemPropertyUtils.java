/*
 * Stand-in for SystemPropertyUtils of the iMin terminal SDK: reads Android system properties (through
 * android.os.SystemProperties, by reflection as the SDK does) and the device model.
 */
package imin;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemPropertyUtils {

    private static SystemPropertyUtils instance;

    public static synchronized SystemPropertyUtils getInstance() {
        if (instance == null) {
            instance = new SystemPropertyUtils();
        }
        return instance;
    }

    /** The property's value, or "" when it is unset or cannot be read. */
    public String getProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    public String getModel() {
        return Build.MODEL;
    }
}
