/*
 * Collects device identifiers, builds an activation payload from them, and drives one shared Toast
 * for user messages, plus screen-size and dp/px helpers. getActiveDeviceJson calls the MAC,
 * Bluetooth, IP, serial and CPU-serial lookups below. If the serial fails isSerialValid it returns
 * an error. Otherwise it Base64-encodes a hand-built JSON string, passes two slices of that
 * through TextViewUtils.encode, and Base64-encodes the result again. The Toast methods share
 * currentToast and reuse it by changing only its text. Each of them, and cancelToast, returns at
 * once while toastEnabled is false.
 */
package com.mitator.auth.utils;

import app.log.layout.TextViewUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mitator.auth.bean.AuthActiveDeviceResponse;
import com.mitator.check.imageproc.R;
import com.mitator.check.jni.ImageProc;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MobileUtils {
    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * members.
     */
    private MobileUtils() {
        //不能被实例化
        throw new UnsupportedOperationException("不能被实例化");
    }


    /**
     * Placeholder returned when a lookup fails. isSerialValid rejects it in any letter case.
     */
    public static final String UNKNOWN = "unknown";
    /**
     * Read first by every Toast method and by cancelToast. While false they all return at once, so
     * a toast already on screen is not cancelled either.
     */
    private static boolean toastEnabled=true;
    /**
     * Shared Toast reused across calls. Later calls change only its text, so the duration it was
     * created with stays. Gravity, margin or a view set on it also carry over to later calls.
     */
    private static Toast currentToast;

    /**
     * 生成设备激活数据
     */
    public static AuthActiveDeviceResponse getActiveDeviceJson(Context context, String account, String password) {
        AuthActiveDeviceResponse response = new AuthActiveDeviceResponse();
        // The MAC lookup falls back to a fixed address, Bluetooth to null and IP to an empty
        // string. getSerial ends in "invalid" or an exception from its native step.
        String localMac = getLocalMac(context);
        String btAddress = getBtAddressByReflection();
        String ipAddress = getIPAddress();
        String serial = getSerial(context);
        String cpuSerial = getCPUSerial();
        // The CPU serial is sent under the "Secure.ANDROID_ID" key, not the real Android ID. When
        // it is UNKNOWN, a fixed placeholder is sent instead.
        if (UNKNOWN.equals(cpuSerial)) {
            cpuSerial = "SF-BUILD-ID";
        }
        String data;
        // A serial failing the same check as getSerial's sources, such as its "invalid" fallback,
        // gives code -6202, the serial appended to the localized message, and null data.
        if (!isSerialValid(serial)) {
            response.code = -6202;
            response.message = context.getString(R.string.sf_sdk_msg_invalid_serial) + ":" + serial;
            data = null;
        } else {
            String model = Build.MODEL;
            // Values are spliced in as-is. A model name containing Chinese characters is swapped
            // for a fixed placeholder, Build.ID is always a fixed placeholder, and a null MAC or
            // Bluetooth address appears as the text null.
            String json = "{\"Build.MODEL\":\"" + (SFUtils.containsChinese(model) ? "SF-MODEL-NAME" : model)
                    + "\",\"Build.CPU_ABI\":\"" + Build.SUPPORTED_ABIS[0]
                    + "\",\"Build.ID\":\"SF-BUILD-ID\",\"Build.VERSION.RELEASE\":\"" + Build.VERSION.RELEASE
                    + "\",\"Build.VERSION.SDK\":\"" + Build.VERSION.SDK
                    + "\",\"Build.SERIAL\":\"" + serial
                    + "\",\"Secure.ANDROID_ID\":\"" + cpuSerial
                    + "\",\"macAddress\":\"" + localMac
                    + "\",\"bluetoothAddress\":\"" + btAddress
                    + "\",\"netAddress\":\"" + ipAddress
                    + "\",\"account\":\"" + account
                    + "\",\"password\":\"" + password
                    + "\"}";
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so that newline
            // is among the last 19 characters split off below.
            String encoded = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
            // 最后19个字符与其余部分分开处理
            String tail = encoded.substring(encoded.length() - 19);
            // Example: a 120-character encoded string gives head = first 101 characters and tail =
            // last 19. The JSON always holds all its keys, so the encoding is well over 19
            // characters.
            String head = encoded.substring(0, encoded.length() - 19);
            // Tail is passed first and head second. The string form of the result is
            // Base64-encoded again, with the same line wrapping.
            data = Base64.encodeToString(TextViewUtils.encode(tail, head).toString().getBytes(), Base64.DEFAULT);
            // Code 0 with an empty message marks success; data then holds the double-encoded
            // payload.
            response.code = 0;
            response.message = "";
        }
        response.data = data;
        return response;
    }

    /**
     * 控制Toast显示
     */
    public static void controlShow(boolean isShow){
        // Affects later calls only. Disabling does not hide a toast already on screen.
        toastEnabled = isShow;
    }
    /**
     * Toast框取消显示
     */
    public static void cancelToast(){
        // When disabled, the cancel is skipped too, so currentToast stays set and visible.
        if(!toastEnabled) return;
        if ( currentToast != null ) {
            currentToast.cancel();
            // Clearing the reference makes the next show call build a fresh Toast with the new
            // context and duration.
            currentToast = null;
        }
    }
    /**
     * Toast吐司
     */
    public static void customToastAll(Context context, int msgId, int duration, View layout, boolean boolGravity,int gravity, int xOffset, int yOffset, boolean boolMargin, float horizontalMargin, float verticalMargin) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            // duration is used only when the Toast is first created. On reuse only the text
            // changes.
            currentToast = Toast.makeText(context, msgId, duration);
        } else {
            currentToast.setText(msgId);
        }
        if(layout!=null){
            // The layout is set on the shared toast, so later text-only calls keep showing this
            // view.
            currentToast.setView(layout);
        }
        if(boolMargin){
            currentToast.setMargin(horizontalMargin, verticalMargin);
        }
        if(boolGravity){
            currentToast.setGravity(gravity, xOffset, yOffset);
        }
        currentToast.show();
    }

    /**
     * Toast吐司
     */
    public static void customToastAll(Context context, CharSequence charSequence, int duration, View layout, boolean boolGravity, int gravity, int xOffset, int yOffset, boolean boolMargin, float horizontalMargin, float verticalMargin) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, charSequence, duration);
        } else {
            currentToast.setText(charSequence);
        }
        // Defaults to the shared toast. A layout switches to a separate toast that is used only
        // for this call.
        Toast toast = currentToast;
        if(layout!=null){
            // Unlike the msgId overload, the layout goes on a new Toast, so currentToast keeps its
            // default view. The shared one is cancelled so only one shows, and margin and gravity
            // below apply only to this new toast.
            toast = Toast.makeText(context, charSequence, duration);
            toast.setView(layout);
            currentToast.cancel();
        }
        if(boolMargin){
            toast.setMargin(horizontalMargin, verticalMargin);
        }
        if(boolGravity){
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }






    /**
     * Toast吐司
     */
    public static void customToastGravity(Context context, CharSequence charSequence ,int duration , int gravity, int xOffset, int yOffset) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, charSequence, duration);
        } else {
            currentToast.setText(charSequence);
        }
        // Gravity stays on the shared toast, so later calls that don't set it keep this position.
        currentToast.setGravity(gravity, xOffset, yOffset);
        currentToast.show();
    }

    public static void customToastView(Context context,CharSequence charSequence ,int duration, View layout) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, charSequence, duration);
        } else {
            currentToast.setText(charSequence);
        }
        // Same split as customToastAll: the layout goes on a separate toast, and the shared one is
        // cancelled but keeps its default view.
        if(layout!=null){
            Toast viewToast = Toast.makeText(context, charSequence, duration);
            viewToast.setView(layout);
            currentToast.cancel();
            viewToast.show();
            return;
        }
        currentToast.show();
    }



    /**
     * Dip转化为Px
     */
    public static int dp2px(Context context, float dp) {
        // applyDimension gives dp × density. Adding 0.5 before the int cast rounds positive
        // values, e.g. 10 dp at density 2.75 → 27.5 + 0.5 = 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Dip转化为Px
     */
    public static int dip2px(Context context, float dip) {


        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Same result as dp2px, computed straight from density, e.g. 3.3 dip × 3.0 = 9.9 → 10.4 →
        // 10.
        return (int) (displayMetrics.density * dip + 0.5f);
    }

    /**
     * Px转化为Dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px, e.g. 100 px at density 2.75 → 36.36 + 0.5 → 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Toast吐司Message
     */
    public static void show(Context context, CharSequence text, int duration) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, text, duration);
        } else {
            currentToast.setText(text);
        }
        currentToast.show();
    }

    /**
     * Toast吐司msgId
     */
    public static void show(Context context, int msgId, int duration) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, msgId, duration);
        } else {
            currentToast.setText(msgId);
        }
        currentToast.show();
    }

    /**
     * 自定义图片和文字的Toast吐司
     */
    public static void showToastWithImageAndText(Context context, CharSequence text, int imageResourceId, int duration, int gravity, int xoffset, int yoffset) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast= Toast.makeText(context, text, duration);
        } else {
            currentToast.setText(text);
        }
        currentToast.setGravity(gravity, xoffset, yoffset);
        // The cast expects the default toast view to be a LinearLayout. When getView returns null,
        // as it does for text toasts on newer platform targets, the image is skipped and text
        // alone shows.
        LinearLayout toastView = (LinearLayout) currentToast.getView();
        ImageView imageCodeProject = new ImageView(context);
        imageCodeProject.setImageResource(imageResourceId);
        // Index 0 puts the image before the text. The view is shared, so an image from an earlier
        // call is replaced.
        if (toastView != null) {
            if (toastView.getChildAt(0) instanceof ImageView) {
                toastView.removeViewAt(0);
            }
            toastView.addView(imageCodeProject, 0);
        }
        currentToast.show();
    }

    /**
     * 短时显示Toast吐司CharSequence
     */
    public static void showShort(Context context, CharSequence text) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            currentToast.setText(text);
        }
        currentToast.show();
    }

    /**
     * 短时显示Toast吐司Resource
     */
    public static void showShort(Context context, int msgId) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
        } else {
            currentToast.setText(msgId);
        }
        currentToast.show();
    }

    /**
     * 长时显示Toast吐司CharSequence
     */
    public static void showLong(Context context, CharSequence text) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            currentToast.setText(text);
        }
        currentToast.show();
    }

    /**
     * 长时显示Toast吐司Resource
     */
    public static void showLong(Context context, int msgId) {
        if(!toastEnabled) return;
        if ( currentToast == null ) {
            currentToast = Toast.makeText(context, msgId, Toast.LENGTH_LONG);
        } else {
            currentToast.setText(msgId);
        }
        currentToast.show();
    }



    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Taken from the resources' current metrics, so width and height swap when the device
        // rotates.
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    //隐藏系统输入法
    public static void hideSystemKeyBoard(Context context, View view){
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( view.getWindowToken(), 0);
    }


    /**
     * 获取设备序列号
     * 1，优先取Build.SERIAL
     * 2，如果系统版本在Android 8到10之间，使用Build.getSerial()获取
     * 3，否则使用系统属性获取设备序列号
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceSn (Context context) {
        // Differs from getSerial: a failure returns "--", and there is no CPU or native fallback.
        // An exception in the first or third stage stops the search instead of moving on.
        try {
            // On newer releases this field usually reads "unknown". isSerialValid rejects that, so
            // the next source is tried.
            String serial = Build.SERIAL;
            if (isSerialValid(serial)) {
                Log.v("info", "getSerial 1 serial:" + serial);
                return serial;
            }
        }catch (Exception e) {
            e.printStackTrace();
            return "--";
        }

        try {
            // Only Android 8 through 10 are tried here. Build.getSerial throws SecurityException
            // without the needed permission; it is caught and logged so the property lookups still
            // run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                String serial = Build.getSerial();
                if (isSerialValid(serial)) {
                    Log.v("info", "getSerial 2 serial:" + serial);
                    return serial;
                }
            }
        } catch (Throwable e) {
            Log.v("info", "getSerial 2 serial exception:" + e.getMessage());
        }
        try {
            // getSystemProperty returns "default" for a missing key or a failed lookup.
            // isSerialValid rejects that, so the next key is tried.
            String serial = getSystemProperty("ro.boot.serialno");
            if (isSerialValid(serial)) {
                Log.v("info", "getSerial 3 serial:" + serial);
                return serial;
            }
            serial = getSystemProperty("ro.serialno");
            if (isSerialValid(serial)) {
                Log.v("info", "getSerial 4 serial:" + serial);
                return serial;
            }
            serial = getSystemProperty("sys.serialno");
            if (isSerialValid(serial)) {
                Log.v("info", "getSerial 4-2 serial:" + serial);
                return serial;
            }
        }catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
        // "--" passes isSerialValid, so that check cannot tell it from a real serial.
        return "--";
    }

    /**
     * Tries the same sources as getDeviceSn, in the same order, then adds the CPU serial from
     * /proc/cpuinfo and the native lookup. It returns the first value that passes isSerialValid,
     * else "invalid".
     */
    @SuppressLint("MissingPermission")
    public static String getSerial(Context context) {
        // Not wrapped in a try here, unlike in getDeviceSn.
        String serial = Build.SERIAL;
        if (isSerialValid(serial)) {
            Log.v("info", "getSerial 1 serial:" + serial);
            return serial;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                serial = Build.getSerial();
                if (isSerialValid(serial)) {
                    Log.v("info", "getSerial 2 serial:" + serial);
                    return serial;
                }
            }
        } catch (Throwable e) {
            Log.v("info", "getSerial 2 serial exception:" + e.getMessage());
        }
        serial = getSystemProperty("ro.boot.serialno");
        if (isSerialValid(serial)) {
            Log.v("info", "getSerial 3 serial:" + serial);
            return serial;
        }
        serial = getSystemProperty("ro.serialno");
        if (isSerialValid(serial)) {
            Log.v("info", "getSerial 4 serial:" + serial);
            return serial;
        }
        serial = getSystemProperty("sys.serialno");
        if (isSerialValid(serial)) {
            Log.v("info", "getSerial 4-2 serial:" + serial);
            return serial;
        }
        // getCPUSerial returns UNKNOWN on failure, which is rejected, so the native lookup runs
        // next.
        serial = getCPUSerial();
        if (isSerialValid(serial)) {
            Log.v("info", "getSerial 5 serial:" + serial);
            return serial;
        }
        // This call is outside any try, so an exception from it reaches the caller,
        // getActiveDeviceJson included.
        serial = ImageProc.getNativeSerial(context);
        if (isSerialValid(serial)) {
            Log.v("info", "getSerial 6 serial:" + serial);
            return serial;
        }
        // "invalid" fails isSerialValid, so getActiveDeviceJson reports -6202 for it.
        return "invalid";
    }

    /**
     * Rejects null, blank, "unknown", "null", "invalid" and "default" in any case, and anything
     * containing "12345". Only the blank test trims: " unknown " passes, "A12345Z" fails, and "--"
     * passes.
     */
    public static boolean isSerialValid(String serial) {
        if (serial == null
                || TextUtils.isEmpty(serial.trim())
                || MobileUtils.UNKNOWN.equalsIgnoreCase(serial)
                || "null".equalsIgnoreCase(serial)
                || "invalid".equalsIgnoreCase(serial)
                || "default".equalsIgnoreCase(serial)
                || serial.contains("12345"))
            return false;
        return true;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Runs cat /proc/cpuinfo and returns the trimmed text after the first colon on the first line
     * containing "serial" in any case. Example: "Serial : 00ab" gives "00ab". A line with no colon
     * yields the whole line trimmed.
     */
    public static String getCPUSerial() {
        String str = UNKNOWN;
        String cpuAddress = UNKNOWN;
        Process pp = null;
        try {
            pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader isr = new InputStreamReader(pp.getInputStream());
            LineNumberReader lnr = new LineNumberReader(isr);
            // Counts from 1 to 99, so at most 99 lines are read before giving up.
            for (int i = 1; i < 100; i++) {
                String line = lnr.readLine();
                if (line == null) {
                    break;
                }
                if (line.toLowerCase().contains("serial")) {
                    cpuAddress = line.substring(line.indexOf(":") + 1).trim();
                    break;
                }
            }
            // An empty value after the colon leaves the result UNKNOWN.
            if (!TextUtils.isEmpty(cpuAddress)) {
                str = cpuAddress;
            }
        } catch (Exception e) {
            Log.v("authsdk", "mobile get cp id exception:" + e.getMessage());
        } finally {
            // Runs even when reading throws, closing the output stream before destroying the
            // process.
            if (pp != null) {
                try {
                    pp.getInputStream().close();
                } catch (Exception ignored) {
                }
                pp.destroy();
            }
        }
        return str;
    }

    /**
     * 【2】根据 wifi 信息获取本地 mac
     */
    public static String getLocalMac(Context context) {
        // Returned when the lookup throws. Newer Android versions also return this same value from
        // getMacAddress to apps.
        String macAddress = "02:00:00:00:00:00";
        try {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            macAddress = wifiMan.getConnectionInfo().getMacAddress();
        } catch (Throwable t) {
            Log.v("authsdk", "mobile get mac exception:" + t.getMessage());
        }

        return macAddress;
    }

    /**
     * 【3】获取蓝牙地址
     */
    public static String getBtAddressByReflection() {
        String result = null;
        try {
            // Null on devices without Bluetooth. Field.get then throws NullPointerException for
            // this instance field, which is caught below and leaves the result null.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Field field = BluetoothAdapter.class.getDeclaredField("mService");
            // 参数值为true，禁用访问控制检查
            if (null != field) {
                field.setAccessible(true);
                Object bluetoothManagerService = field.get(bluetoothAdapter);
                if (null == bluetoothManagerService) {
                    return null;
                }
                // Resolves a public getAddress on the service object's runtime class. Any
                // reflection failure is caught and yields null.
                Method address = bluetoothManagerService.getClass().getMethod("getAddress");
                if (null != address) {
                    Object o = address.invoke(bluetoothManagerService);
                    if (o != null) {
                        result = o.toString();
                    }
                }

            }

        } catch (Exception e) {
            Log.v("authsdk", "mobile get bt addr exception:" + e.getMessage());
        }
        return result;
    }

    /**
     * 【4】获得本机IP
     */
    public static String getIPAddress() {
        try {
            // Returns the first non-loopback IPv6 address, uppercased with its zone suffix cut.
            // Example: "fe80::1a2b%wlan0" → "FE80::1A2B". IPv4 addresses are passed over, and a
            // null interface list throws inside the try.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // Only IPv6 text contains a colon, so dotted IPv4 addresses fail this test
                        // and are skipped.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (!isIPv4) {
                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                            return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.v("authsdk", "mobile get ip exception:" + e.getMessage());
        }
        // Empty when no IPv6 address exists or any step throws.
        return "";

    }


    /**
     * 【4】获取系统属性值
     */
    @SuppressWarnings("rawtypes")
    private static String getSystemProperty(String keyName) {
        // Calls the hidden SystemProperties.get(key, default) with "default" as the fallback, so a
        // missing key and a failed reflection both yield "default".
        String ret = "default";
        Class SystemPropertiesClass = null;
        try {
            SystemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = SystemPropertiesClass.getMethod("get", new Class[]{String.class, String.class});
            // get is static, so the receiver argument passed to invoke is ignored.
            ret = (String) getMethod.invoke(SystemPropertiesClass, new Object[]{keyName, "default"});
        } catch (Exception e) {
            Log.v("authsdk", "mobile get property exception:" + e.getMessage());
        }

        return ret;
    }

    /**
     * 生成唯一流水号uuid
     */
    public static String getUUID() {
        // Random (version 4) UUID in its 36-character hyphenated form.
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

}
