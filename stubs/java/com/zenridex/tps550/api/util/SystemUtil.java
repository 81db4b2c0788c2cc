/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: the terminal's identity from its system properties. On a device that is not such a
 * terminal, as here, the internal model is empty and the device type matches no model (-1).
 */
package com.zenridex.tps550.api.util;

import java.lang.reflect.Method;

public class SystemUtil {

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getInternalModel() {
        return getProperty("ro.internal.model", "");
    }

    public static int getDeviceType() {
        String model = getInternalModel();
        for (StringUtil.DeviceModelEnum m : StringUtil.DeviceModelEnum.values()) {
            if (m.name().equals(model)) {
                return m.ordinal();
            }
        }
        return -1;
    }

    public static String getHardReaderSerialMsg(int index) {
        return getProperty("persist.zenridex.hardreader" + index, "");
    }
}
