/*
 * Reads hardware identifiers and build facts for the device through one lazily created shared
 * instance. The public profile methods first derive a platform id by matching the model and
 * several system properties against the DeviceType values. They then dispatch on that id to one
 * platform-specific reader for the CPU id or the flash id. Each reader runs a cat command on a
 * kernel file and keeps the text it gets, falling back to an empty string when the command fails
 * or no platform matches. System properties are read by reflection.
 */
package com.alipay.iot.sdk.utils;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

public class DeviceManager {

    /**
     * Shared instance, created on the first getInstance call and returned on every later one.
     */
    private static DeviceManager mInstance;
    private static final String TAG = "DeviceManger";

    /**
     * Reads the first 64 bytes of the device-tree devinfo node and hex-encodes bytes 52 to 59 as
     * the id.
     */
    private String getCpuIdFromMtk() {
        String cpuAddress = "";
        InputStream is = null;
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/device-tree/chosen/atag,devinfo");
            if (pp != null) {
                byte[] bytes = new byte[64];
                is = pp.getInputStream();
                // The count returned by read is not checked, so positions a short read never fills
                // stay zero and each encodes as "0".
                is.read(bytes, 0, 64);
                StringBuilder sb = new StringBuilder();
                for (int i = 52; i < 60; i++) {
                    // toHexString adds no zero padding, so 0x0a gives "a" and 0xff gives "ff". The
                    // eight bytes therefore yield between 8 and 16 characters.
                    sb.append(Integer.toHexString(bytes[i] & 0xff));
                }
                if (sb.length() > 0) {
                    cpuAddress = sb.toString();
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing node or a command that cannot start, leaves
            // cpuAddress as the empty string.
            AlipayIoTLogger.e(TAG, "getCpuIdFromMtk Exception: " + ex.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getCpuIdFromMtk Exception: " + e.getMessage());
                }
            }
        }
        Log.i(TAG, "getCpuIdFromMtk cpuAddress: " + cpuAddress);
        isValidCPUValue(cpuAddress);
        return cpuAddress;
    }

    /**
     * Scans up to 99 lines of /proc/cpuinfo for the first line containing "Serial" and keeps the
     * trimmed text after its first colon. For example, "Serial\t\t: 1a2b3c" gives "1a2b3c".
     */
    private String getCpuIdFromRK() {
        String cpuAddress = "";
        boolean foundCpuId = false;
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            if (pp != null) {
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                String str;
                //read lines one by one
                for (int i = 1; i < 100 && !foundCpuId; i++) {
                    str = input.readLine();
                    if (str != null) {
                        if (str.contains("Serial")) {
                            //get the CPU Id elements
                            int index = str.indexOf(":");
                            //cutting the CPU Id string out from the line
                            cpuAddress = str.substring(index + 1, str.length());
                            // When the line has no colon, indexOf returns -1, so the substring
                            // starts at 0 and the whole trimmed line is kept.
                            cpuAddress = cpuAddress.trim();
                            foundCpuId = true;
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            AlipayIoTLogger.e(TAG, "getCpuIdFromRK Exception: " + ex.getMessage());
        } finally {
            // Both readers wrap the same process stream, so the first close releases it. Closing
            // an already-closed reader again is allowed.
            if (ir != null) {
                try {
                    ir.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getCpuIdFromRK Exception: " + e.getMessage());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getCpuIdFromRK Exception: " + e.getMessage());
                }
            }
        }

        Log.i(TAG, "getCpuIdFromRK cpuAddress: " + cpuAddress);
        // This reader returns an empty string when the value fails isValidCPUValue. For example,
        // "0000000000000000" becomes "".
        if (isValidCPUValue(cpuAddress)) {
            return cpuAddress;
        } else {
            return "";
        }
    }

    /**
     * Takes the first line of the soc0 serial_number file untrimmed. An empty file leaves the id
     * empty.
     */
    private String getCpuIdFromQcom() {
        String cpuAddress = "";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/devices/soc0/serial_number");
            if (pp != null) {
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                String str = input.readLine();
                if (str != null) {
                    cpuAddress = str;
                }
            }
        } catch (Exception ex) {
            AlipayIoTLogger.e(TAG, "getCpuIdFromQcom Exception: " + ex.getMessage());
        } finally {
            if (ir != null) {
                try {
                    ir.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getCpuIdFromQcom Exception: " + e.getMessage());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getCpuIdFromQcom Exception: " + e.getMessage());
                }
            }
        }

       Log.i(TAG, "getCpuIdFromQcom cpuAddress: " + cpuAddress);
       isValidCPUValue(cpuAddress);
       return cpuAddress;
    }

    /**
     * Reads the first line of the cid file for block device mmcblk1, untrimmed. The other flash
     * readers differ only in the path they read.
     */
    private String getFlashIdFromRK() {
        String flashIdStr = "";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/block/mmcblk1/device/cid");
            if (pp != null) {
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                String str = input.readLine();
                if (str != null) {
                    flashIdStr = str;
                }
            }
        } catch (Exception ex) {
            AlipayIoTLogger.e(TAG, "getFlashIdFromRK Exception: " + ex.getMessage());
        } finally {
            if (ir != null) {
                try {
                    ir.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getFlashIdFromRK Exception: " + e.getMessage());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getFlashIdFromRK Exception: " + e.getMessage());
                }
            }
        }

        Log.i(TAG, "getFlashIdFromRK flashIdStr: " + flashIdStr);
        isValidValue(flashIdStr);
        return flashIdStr;
    }

    /**
     * Same as getFlashIdFromRK, but reads the cid of block device mmcblk0.
     */
    private String getFlashIdFromMtk() {
        String flashIdStr = "";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/block/mmcblk0/device/cid");
            if (pp != null) {
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                String str = input.readLine();
                if (str != null) {
                    flashIdStr = str;
                }
            }
        } catch (Exception ex) {
            AlipayIoTLogger.e(TAG, "getFlashIdFromMtk Exception: " + ex.getMessage());
        } finally {
            if (ir != null) {
                try {
                    ir.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getFlashIdFromMtk Exception: " + e.getMessage());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getFlashIdFromMtk Exception: " + e.getMessage());
                }
            }
        }

        Log.i(TAG, "getFlashIdFromMtk flashIdStr: " + flashIdStr);
        isValidValue(flashIdStr);
        return flashIdStr;
    }

    /**
     * Same pattern, reading the cid under the mmc bus device mmc0:0001.
     */
    private String getFlashIdFromQcom() {
        String flashIdStr = "";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/bus/mmc/devices/mmc0:0001/cid");
            if (pp != null) {
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                String str = input.readLine();
                if (str != null) {
                    flashIdStr = str;
                }
            }
        } catch (Exception ex) {
            AlipayIoTLogger.e(TAG, "getFlashIdFromQcom Exception: " + ex.getMessage());
        } finally {
            if (ir != null) {
                try {
                    ir.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getFlashIdFromQcom Exception: " + e.getMessage());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    AlipayIoTLogger.e(TAG, "getFlashIdFromQcom Exception: " + e.getMessage());
                }
            }
        }

        Log.i(TAG, "getFlashIdFromQcom flashIdStr: " + flashIdStr);
        isValidValue(flashIdStr);
        return flashIdStr;
    }

    public String getProductModel() {
        return Build.MODEL;
    }

    public String getProductManufacture() {
        return Build.MANUFACTURER;
    }

    /**
     * Prefers a custom build version property. When that property is unset, empty or whitespace
     * only, falls back to Build.VERSION.RELEASE.
     */
    public String getBuildVersionRelease() {
        String androidOSVersion = getSystemProperty("ro.alipayiot.build.version", "");
        if (isBlank(androidOSVersion)) {
            androidOSVersion = Build.VERSION.RELEASE;
        }
        return androidOSVersion;
    }

    /**
     * Recomputes the platform id on every call, so each call repeats the property lookups before
     * reading the file.
     */
    public String getFlashIdProfile() {
        return getFlashId(platformIdAdapter());
    }

    /**
     * Maps the platform id to one of three readers: F1 and RK share one, F4, QCOM and SUNMI a
     * second, and MARIO and MTK the third. An id equal to none of these yields an empty string.
     */
    private String getFlashId(int platformId) {
        Log.i(TAG, "getFlashId based platformId: " + platformId);
        String flashId = "";
        if (platformId == DeviceType.F1.id() || platformId == DeviceType.RK.id()) {
            flashId = getFlashIdFromRK();
        } else if (platformId == DeviceType.F4.id() || platformId == DeviceType.QCOM.id()
                || platformId == DeviceType.SUNMI.id()) {
            flashId = getFlashIdFromQcom();
        } else if (platformId == DeviceType.MARIO.id() || platformId == DeviceType.MTK.id()) {
            flashId = getFlashIdFromMtk();
        }

        Log.i(TAG, "getFlashId flashId: " + flashId);
        return flashId;
    }

    public String getCpuIdProfile() {
        return getCpuId(platformIdAdapter());
    }

    /**
     * Uses the same id grouping as getFlashId, so a device gets both its identifiers from the same
     * family of readers.
     */
    private String getCpuId(int platformId) {
        Log.i(TAG, "getCpu based platformId: " + platformId);
        String cpuId = "";
        if (platformId == DeviceType.F1.id() || platformId == DeviceType.RK.id()) {
            cpuId = getCpuIdFromRK();
        } else if (platformId == DeviceType.F4.id() || platformId == DeviceType.QCOM.id()
                || platformId == DeviceType.SUNMI.id()) {
            //sunmi platform use qcom way
            cpuId = getCpuIdFromQcom();
        } else if (platformId == DeviceType.MARIO.id() || platformId == DeviceType.MTK.id()) {
            cpuId = getCpuIdFromMtk();
        }
        Log.i(TAG, "getCpu cpuId: " + cpuId);

        return cpuId;
    }

    private static String buildSeed(String build) {
        StringBuilder result = new StringBuilder();
        for (int i = 12; i < build.length() - 1; i++) {
            result.append(build.charAt(i));
        }

        return result.toString();
    }

    /**
     * Calls SystemProperties.get(key, default) through reflection. The class is passed as the
     * invoke receiver, which a static method ignores. Any lookup or invocation failure returns
     * defaultValue unchanged.
     */
    private String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class<?>[]{String.class, String.class});
            value = (String) getMethod.invoke(clazz, new Object[] {key, defaultValue});
        } catch (Exception e) {
            Log.d(TAG, "get system property failed: " + e.getMessage(), e);
        }
        return value;
    }

    /**
     * Returns true for null, empty or all-whitespace text, as judged by Character.isWhitespace.
     * For example, " \t" is blank but " a " is not. The loop returns false at the first
     * non-whitespace character.
     */
    public boolean isBlank(String str) {
        boolean bl = false;
        if (str != null) {
            int strLen = str.length();
            if (strLen != 0) {
                for (int i = 0; i < strLen; ++i) {
                    if (Character.isWhitespace(str.charAt(i))) continue;
                    bl = false;
                    return bl;
                }
                bl = true;
                return bl;
            }
        }
        bl = true;
        return bl;
    }

    /**
     * Picks the first DeviceType, in values() order, whose device equals the model or whose
     * platform occurs inside one of four properties. Those properties are ro.build.product,
     * ro.board.platform, ro.product.device and ro.product.name. The result is -1 when none
     * matches.
     */
    private int platformIdAdapter() {
        int platformId = -1;
        String product_device = getProductModel();
        String product_build = getSystemProperty("ro.build.product", "");
        String board_platform = getSystemProperty("ro.board.platform", "");
        String product_device_2 = getSystemProperty("ro.product.device", "");
        String product_name = getSystemProperty("ro.product.name", "");

        // The guard leaves out board_platform. When the model and the other three properties are
        // all empty, no type is tried even if ro.board.platform is set.
        if (!product_device.isEmpty() || !product_build.isEmpty() || !product_device_2.isEmpty() || !product_name.isEmpty()) {
            // Matching uses substring tests and stops at the first hit. So when one type's
            // platform occurs inside another's, the type listed earlier in values() wins.
            for (DeviceType deviceType : DeviceType.values()) {
                if (product_device.equals(deviceType.device()) || product_build.contains(deviceType.platform())
                        || board_platform.contains(deviceType.platform())
                        || product_device_2.contains(deviceType.platform())
                        || product_name.contains(deviceType.platform())) {
                    platformId = deviceType.id();
                    break;
                }
            }
        }

        Log.d(TAG, "platformId = " + platformId);
        return platformId;
    }

    /**
     * Lazily creates the shared instance and reuses it afterwards.
     */
    public static DeviceManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceManager();
        }

        return mInstance;
    }

    /**
     * Accepts a non-blank id only if some character differs from the first. For example, "aaaa"
     * and "0000" are rejected and "a0a0" is accepted. A one-character id has nothing to compare
     * against, so it is rejected.
     */
    private boolean isValidCPUValue(String cpuId) {
        if (isBlank(cpuId)){
            return false;
        }
        char[] cc = cpuId.toCharArray();
        char c = cc[0];
        if (!cpuId.isEmpty()) {
            for (int i = 1; i < cpuId.length(); i++) {
                if(cpuId.charAt(i) != c)
                    return true;
            }
        }
        return false;
    }

    /**
     * Accepts any value that is not null, empty or whitespace only.
     */
    private boolean isValidValue(String value) {
        if (isBlank(value)) {
            return false;
        }
        return true;
    }
}
