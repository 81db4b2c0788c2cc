/*
 * Runs a native background service as a child process and tracks its state in AppConfig.posMode.
 * buildDeviceInfo collects settings and hardware details into a JSON string, which is passed to
 * the service as its command-line argument. startServices stops any running process, chooses the
 * port from saved settings and hands the launch to a worker thread or executor, and runKposService
 * then starts the process and blocks on its output. The process field is shared by both, so a run
 * that ends after a newer one has started does not reset the newer state.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.symetor.core.collection.TakeoutEventHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.NetworkInterface;
import java.util.HashMap;

import api.AppConfig;
import app.ai2.ActivityTaskRunnable;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import app.base.AppContextHolder;
import crypto.HashUtils;
import storage.AppEventHelper;

public final class KposServiceManager {
    /**
     * Created on the first getInstance call and shared after that.
     */
    public static KposServiceManager instance;

    /**
     * The process treated as live; cleanup in runKposService resets posMode only while this is
     * null or still its own process.
     */
    public Process process;
    /**
     * Static, so a port chosen by one startServices call stays in place until a later call
     * replaces it; it is also sent to the service as "port".
     */
    public static int port = 8000;

    public boolean active = true;

    /**
     * Set until the default port 8000 has been tried once after a busy port.
     */
    public boolean tryDefaultPort = true;

    /**
     * Besides building the JSON, this has side effects: it moves a stored language value, sets
     * AppConfig.changeAmount, and caches the MAC string in sp_host_mac on first use.
     */
    public static String buildDeviceInfo() {
        int i;
        // A non-empty value stored under the empty key is copied to sp_lang and then overwritten
        // with an empty string, so this copy runs once for each such stored value.
        String stringValue = SpUtils.getStringValue("");
        if (!TextUtils.isEmpty(stringValue)) {
            SpUtils.saveString("sp_lang", SpUtils.getStringValue(""));
            SpUtils.saveString("", "");
        }
        // When this preference is "1", device_type below is reported as the secondary self-service
        // type instead of "Android POS".
        AppConfig.changeAmount = SpUtils.getStringValue("1");
        String dataPath = AppEventHelper.getDataPath();
        HashMap hashMap = new HashMap();
        AppContextHolder appContextHolder = AppContextHolder.instance;
        String str = "prod";
        // runmode is "prod" when no developer URL is saved, otherwise the saved developer mode;
        // str is then reused as the MAC default.
        hashMap.put("runmode", TextUtils.isEmpty(SpUtils.getString("CONSTANT_DEVELOPER_URL")) ? str : SpUtils.getString("CONSTANT_DEVELOPER_MODE"));
        hashMap.put("product_id", "Retail-Android");
        hashMap.put("product_name", "零售Android版");
        hashMap.put("product_version", "" + PackageUtils.getAppVersionName(AppContextHolder.instance));
        hashMap.put("host_name", Build.MODEL);
        hashMap.put("device_id", DeviceInfoUtils.getDeviceId(AppContextHolder.instance));
        // The MAC string is worked out once and cached, so later calls read sp_host_mac instead of
        // querying the network interface.
        if (TextUtils.isEmpty(SpUtils.getStringValue("sp_host_mac"))) {
            str = "0C:25:76:1C:19:28";
            try {
                byte[] bArr = NetworkInterface.getByInetAddress(DeviceInfoUtils.getLocalIpAddress()).getHardwareAddress();
                if (bArr != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    int length = bArr.length;
                    // Each byte becomes two upper-case hex digits joined by colons, for example
                    // bytes 0x0A and 0xFF give "0A:FF"; the mask with 255 stops negative bytes
                    // from sign-extending, so byte -1 becomes 255 and then "ff".
                    for (i = 0; i < length; i++) {
                        if (i != 0) {
                            stringBuffer.append(':');
                        }
                        String hexString = Integer.toHexString(bArr[i] & 255);
                        if (hexString.length() == 1) {
                            hexString = '0' + hexString;
                        }
                        stringBuffer.append(hexString);
                    }
                    str = stringBuffer.toString().toUpperCase();
                }
                // Unregistered devices without a real MAC use part of the hashed device id instead
                if (!TextUtils.equals("1", SpUtils.getStringValue("register"))) {
                    if (TextUtils.equals("0C:25:76:1C:19:28", str)) {
                        String hashed = HashUtils.hash(DeviceInfoUtils.getDeviceId(AppContextHolder.instance));
                        // Keeps the 16 characters at indices 8 through 23 of the hash.
                        str = hashed.substring(8, 16 + 8);
                    }
                }
                SpUtils.saveString("sp_host_mac", str);
            } catch (Exception e) {
                if (!TextUtils.equals("1", SpUtils.getStringValue("register"))) {
                    if (TextUtils.equals("0C:25:76:1C:19:28", str)) {
                        String hashed = HashUtils.hash(DeviceInfoUtils.getDeviceId(AppContextHolder.instance));
                        str = hashed.substring(8, 16 + 8);
                    }
                }
                SpUtils.saveString("sp_host_mac", str);
            } catch (Throwable th) {
                // Even on an Error, a value is cached before the throwable is passed on.
                SpUtils.saveString("sp_host_mac", !TextUtils.equals("1", SpUtils.getStringValue("register")) ? TextUtils.equals("0C:25:76:1C:19:28", str) ? HashUtils.hash(DeviceInfoUtils.getDeviceId(AppContextHolder.instance)).substring(8, 16 + 8) : str : str);
                throw th;
            }
        } else {
            str = SpUtils.getStringValue("sp_host_mac");
        }
        String lang = str;
        hashMap.put("host_mac", lang);
        // Uses a fixed address when no local IP is found; getLocalIpAddress is queried a second
        // time to read the host address.
        hashMap.put("host_ip", DeviceInfoUtils.getLocalIpAddress() == null ? "192.168.1.1" : DeviceInfoUtils.getLocalIpAddress().getHostAddress());
        hashMap.put("port", "" + port);
        hashMap.put("screen_width", "" + ScreenUtils2.getScreenWidth(AppContextHolder.instance));
        hashMap.put("screen_height", "" + ScreenUtils2.getRealScreenHeight(AppContextHolder.instance));
        hashMap.put("device_type", TextUtils.equals("1", AppConfig.changeAmount) ? "android_secondary_self" : "Android POS");
        hashMap.put("device_model", Build.MANUFACTURER);
        hashMap.put("data_path", dataPath);
        // host_all_mac is the comma-joined list of every MAC, or host_mac when that list joins to
        // an empty string.
        hashMap.put("host_all_mac", TextUtils.isEmpty(NumberUtils.join(",", DeviceInfoUtils.getMacAddresses())) ? (String) hashMap.get("host_mac") : NumberUtils.join(",", DeviceInfoUtils.getMacAddresses()));
        hashMap.put("lang", SpUtils.getStringWithDefault("sp_lang", "zh"));
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        // Free bytes equal available blocks times block size, for example 1000 blocks of 4096
        // bytes give 4096000.
        long availableBlocksLong = statFs.getAvailableBlocksLong() * blockSizeLong;
        hashMap.put("os_type", "Android");
        hashMap.put("os_version", Build.VERSION.RELEASE);
        hashMap.put("disk_free_space", String.valueOf(availableBlocksLong));
        return JsonUtils.toJson(hashMap);
    }

    /**
     * Blocks until the service closes its output, so call it off the main thread. posMode becomes
     * 1 at launch and 2 after the first output line, and the finally block leaves it at 3 unless a
     * newer process has taken over.
     */
    public final void runKposService() {
        // This is the message logged when reading is interrupted; the generic catch replaces it
        // with the exception text.
        String str = "主动中断服务";
        Process exec = null;
        BufferedReader bufferedReader = null;
        try {
            try {
                LogUtils2.logWithTag("execCmd", "-----execCmd---start--");
                InputStreamReader inputStreamReader;
                // The native service receives the device description as its only argument
                String[] command = {"data/data/com.garsavel.kpos/lib/libkpossrv.so", buildDeviceInfo()};
                LogUtils2.logWithTag("execCmd", "" + command[0] + "----" + command[1]);
                // The process is published before reading starts, so startServices can destroy it
                // from another thread, which ends the read loop.
                exec = Runtime.getRuntime().exec(command);
                this.process = exec;
                InputStream inputStream = exec.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                AppConfig.posMode = 1;
                EventBusHelper.dispatch(new EventBusMessageBean<>("starting_service_success"));
                // Output lines are only drained, not parsed; the first line read switches posMode
                // to 2.
                while (true) {
                    if (bufferedReader.readLine() == null) {
                        break;
                    }
                    if (AppConfig.posMode != 2) {
                        AppConfig.posMode = 2;
                    }
                }
                // waitFor is called only after the output closes, so it returns the exit code
                // straight away for the log.
                LogUtils2.logWithTag("execCmd", "后台服务结束" + "-" + "code:" + exec.waitFor());
                // A newer process may already be stored; only this run's own process is destroyed
                // and cleared.
                if (this.process == exec) {
                    LogUtils2.logWithTag("stopKposServices", "finish");
                    this.process.destroy();
                    this.process = null;
                }
                // The finally block still runs after this return; with process now null, it sets
                // posMode to 3.
                return;
            } catch (InterruptedIOException unused) {
            } catch (Exception e) {
                e.printStackTrace();
                str = "后台服务启动异常:" + e;
            }
            LogUtils2.logWithTag("execCmd", str);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
            if (exec != null) {
                // The process is destroyed on every exit path, including after it has already
                // ended.
                exec.destroy();
            }
            // If a newer process replaced this one, posMode is left to that run.
            if (this.process == null || this.process == exec) {
                this.process = null;
                AppConfig.posMode = 3;
            }
        }
    }

    /**
     * Port choice: a saved CONSTANT_PORT above 0 is applied first, then a non-empty developer port
     * overrides it; for example, 9000 with developer port "8100" gives 8100, and with neither
     * saved the previous port stays.
     */
    public final void startServices(Context context) {
        if (this.process != null) {
            LogUtils2.logWithTag("stopKposServices", "finish");
            this.process.destroy();
            this.process = null;
        }
        int i = SpUtils.getInt("CONSTANT_PORT");
        if (i > 0) {
            port = i;
        }
        AppContextHolder appContextHolder = AppContextHolder.instance;
        String string = SpUtils.getString("CONSTANT_DEVELOPER_URL");
        String string2 = SpUtils.getString("CONSTANT_DEVELOPER_PORT");
        if (!TextUtils.isEmpty(string2)) {
            port = NumberUtils.toInt(string2);
        }
        // Without a developer URL the launch goes to a new thread given the port; otherwise
        // TaskRunnable runs on the async executor.
        if (TextUtils.isEmpty(string)) {
            TakeoutEventHandler kposStartServiceThread = new TakeoutEventHandler(7, this, context);
            ActivityTaskRunnable autoTransferRunnable = new ActivityTaskRunnable(context, kposStartServiceThread, port, 3);
            Thread thread = new Thread(autoTransferRunnable);
            thread.start();
        } else {
            AppExecutors.getInstance().executeAsync(new TaskRunnable(this, 1));
        }
    }

    /**
     * The first call creates the instance, and later calls return the same one.
     */
    public static KposServiceManager getInstance() {
        if (instance == null) {
            instance = new KposServiceManager();
        }
        return instance;
    }
}
