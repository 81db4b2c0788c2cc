/*
 * Handles device activation, status checks and unbind requests against a remote service, and turns
 * each reply into an integer code for the registered ActivationCallback. register, checkDevice and
 * queryStatus each send one HTTP call and route replies through a shared ResultHandler, while
 * startHourlyCheck schedules ExpiryChecker to repeat the status call. A valid status reply stores
 * a new expiry in FeatureExtractor and stamps OFFLINE_TIME in SettingStore. Failed or non-200
 * replies fall back to checkOfflineWindow, which allows use for a configured number of days after
 * that stamp.
 */
package com.welrarex.middleware.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.OsDeviceResult;
import com.welrarex.middleware.http.call.DeviceAuthCall;
import com.welrarex.middleware.http.call.DeviceInfoCall;
import com.welrarex.middleware.http.call.HttpCall;
import com.welrarex.middleware.http.call.UnbindCall;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middleware.utils.ThreadPoolExecutorUtils;
import com.welrarex.middleware.utils.TimeUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs activation and status checks over HTTP. Results go to listener, which must be
 * set before any call completes.
 */
public class LicenseManager {

    /**
     * Read by every callback without a null check, so it must be set before any reply arrives.
     */
    private ActivationCallback listener;
    private final String merchantId;
    private final String secret;
    private final String mode;
    private final String appVersion;

    private final ResultHandler resultHandler = new ResultHandler();
    /**
     * Handle of the hourly check. It is null when none is scheduled, which keeps startHourlyCheck
     * from scheduling twice.
     */
    private ScheduledFuture<?> scheduledCheck = null;

    public interface ActivationCallback {
        void onActivationCode(int err_code);

        void onUnbindResult(boolean success, int err_code);
    }

    /**
     * str, str2 and str3 become merchantId, secret and mode, which are passed unchanged to every
     * HTTP call.
     */
    public LicenseManager(Context context, String str, String str2, String str3) {
        this.merchantId = str;
        this.secret = str2;
        this.mode = str3;
        this.appVersion = readAppVersion(context);
    }

    /**
     * Falls back to the literal string when the package name is empty or the package lookup fails.
     */
    private String readAppVersion(Context context) {
        if (!TextUtils.isEmpty(context.getPackageName())) {
            PackageManager packageManager = context.getPackageManager();
            try {
                return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "3.6.3";
    }

    /**
     * Returns true while offline use is still allowed. That is always the case for mode "03" or a
     * zero day limit; otherwise it holds only while now is before OFFLINE_TIME plus the limit.
     */
    private boolean checkOfflineWindow() {
        if ("03".equals(this.mode)) {
            return true;
        }
        // The cast to long comes before the multiply, so large day counts stay in range: 30 days
        // is 2,592,000,000 ms, above Integer.MAX_VALUE. With the default of 1 day the limit is
        // 86,400,000 ms.
        long maxOfflineMillis = ((long) SettingStore.getIntOrDefault("OFFLINE_MAX_DAY", 1)) * 24 * 3600000;
        if (maxOfflineMillis != 0) {
            long lastOnline = SettingStore.getLong("OFFLINE_TIME");
            LogcatManager.printLogcat("上次通信时间%d, 允许离线使用%d,当前时间%d",
                    Long.valueOf(lastOnline),
                    Long.valueOf(maxOfflineMillis),
                    Long.valueOf(System.currentTimeMillis()));
            // Example: with last online at 1,000 and a one-day limit, this passes only while now
            // is below 86,401,000.
            return lastOnline + maxOfflineMillis > System.currentTimeMillis();
        }
        return true;
    }

    public void setListener(ActivationCallback callback) {
        listener = callback;
    }

    /**
     * The store details are saved before the call, so they persist even when activation fails; the
     * reply arrives through ResultHandler.onStatus.
     */
    public void register(String authToken, String storeName, String cashierName, String contactNumber) {
        SettingStore.putString("STORE_NAME", storeName);
        SettingStore.putString("USER_NAME", cashierName);
        SettingStore.putString("PHONE_NUMBER", contactNumber);
        DeviceAuthCall authCall = new DeviceAuthCall(merchantId, authToken, storeName, contactNumber, cashierName, appVersion, mode, secret);
        authCall.setHttpCallback(resultHandler);
        authCall.execute();
    }

    public void checkDevice() {
        DeviceInfoCall infoCall = new DeviceInfoCall(merchantId, appVersion, secret, mode);
        infoCall.setHttpCallback(resultHandler);
        infoCall.execute();
    }

    public String getMode() {
        return mode;
    }

    /**
     * Sends the same status call as checkDevice but sets no callback, so its reply never reaches
     * the listener.
     */
    public void reportUsage() {
        new DeviceInfoCall(merchantId, appVersion, secret, mode).execute();
    }

    public void startHourlyCheck() {
        // The first check runs one hour after scheduling, then every hour.
        if (scheduledCheck == null) {
            scheduledCheck = ThreadPoolExecutorUtils.scheduleAtFixedRate(new ExpiryChecker(), 1, 1, TimeUnit.HOURS);
        }
    }

    public void stopHourlyCheck() {
        ScheduledFuture<?> scheduledFuture = scheduledCheck;
        if (scheduledFuture != null) {
            // cancel(false) lets a check already running finish, and its reply can still reach the
            // listener.
            scheduledFuture.cancel(false);
            scheduledCheck = null;
        }
    }

    /**
     * Sends an UnbindCall; the outcome arrives in ResultHandler.onResult.
     */
    public void queryStatus() {
        UnbindCall unbindCall = new UnbindCall(merchantId, appVersion, secret, mode);
        unbindCall.setHttpCallback(resultHandler);
        unbindCall.execute();
    }

    public class ResultHandler implements DeviceAuthCall.StatusCallback, UnbindCall.UnbindCallback,
            DeviceInfoCall.DeviceInfoCallback {
        private ResultHandler() {
        }

        @Override
        public void onStatus(int status) {
            listener.onActivationCode(status);
        }

        @Override
        public void onSuccess(OsDeviceResult result) {
            // 1 remains the result when the reply is 200 but the token is empty, the device clock
            // is before server_date, or the new expiry has already passed.
            int res = 1;
            if (TextUtils.equals("200", result.data.code)) {
                SettingStore.putString("STORE_NAME", result.data.store_name);
                SettingStore.putString("USER_NAME", result.data.store_contact);
                SettingStore.putString("PHONE_NUMBER", result.data.store_mobile);
                if (!TextUtils.isEmpty(result.data.token) && System.currentTimeMillis() >=
                        TimeUtil.toMillis(result.data.server_date)) {
                    // The hex token is turned into bytes and Base64-encoded with flag 2 (NO_WRAP,
                    // no line breaks) before being handed to the native library. The expiry it
                    // yields is then read back through getExpireTime.
                    FeatureExtractor.setExpireTime(Base64.encodeToString(DeviceInfo2.hexToBytes(result.data.token.toUpperCase()), 2));
                    if (FeatureExtractor.getExpireTime() >= System.currentTimeMillis()) {
                        // OFFLINE_TIME is refreshed only on a confirmed valid expiry, which
                        // restarts the window used by checkOfflineWindow.
                        SettingStore.putLong("OFFLINE_TIME", System.currentTimeMillis());
                        ModelManager.getInstance().applyDeviceResult(result);
                        res = 0;
                    }
                } else {
                    FeatureExtractor.clearExpireTime();
                }
            } else if (!checkOfflineWindow()) {
                FeatureExtractor.clearExpireTime();
                res = 14;
            } else {
                res = 0;
            }
            listener.onActivationCode(res);
        }

        @Override
        public void onFailure(HttpCall.ErrorType errorType) {
            int res;
            // Network failures follow the same window rule as a non-200 reply.
            if (!checkOfflineWindow()) {
                FeatureExtractor.clearExpireTime();
                res = 14;
            } else {
                // the first two error kinds report status 3, all others status 4
                int ordinal = errorType.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    res = 4;
                } else {
                    res = 3;
                }
            }
            listener.onActivationCode(res);
        }

        @Override
        public void onResult(boolean result, int i) {
            // A successful unbind clears the stored expiry before the listener hears of it.
            if (result) {
                FeatureExtractor.clearExpireTime();
            }
            listener.onUnbindResult(result, i);
        }
    }

    /**
     * Repeats the status call on the hourly schedule. It stays silent only when a valid reply
     * confirms an expiry that had not already lapsed; every other outcome is reported to the
     * listener.
     */
    public class ExpiryChecker implements Runnable, DeviceInfoCall.DeviceInfoCallback {
        @Override
        public void run() {
            DeviceInfoCall infoCall = new DeviceInfoCall(merchantId, appVersion, secret, mode);
            infoCall.setHttpCallback(this);
            infoCall.execute();
        }

        @Override
        public void onSuccess(OsDeviceResult result) {
            // Read before this reply updates the native expiry, so it reflects the state as it
            // stood before the check.
            boolean expired = Middleware.getInstance().getMiddlewareInfo().getExpireTime() < System.currentTimeMillis();
            int res = 1;
            if (TextUtils.equals("200", result.data.code)) {
                SettingStore.putString("STORE_NAME", result.data.store_name);
                SettingStore.putString("USER_NAME", result.data.store_contact);
                SettingStore.putString("PHONE_NUMBER", result.data.store_mobile);
                if (!TextUtils.isEmpty(result.data.token) && System.currentTimeMillis() >= TimeUtil.toMillis(result.data.server_date)) {
                    FeatureExtractor.setExpireTime(Base64.encodeToString(DeviceInfo2.hexToBytes(result.data.token.toUpperCase()), 2));
                    if (FeatureExtractor.getExpireTime() >= System.currentTimeMillis()) {
                        SettingStore.putLong("OFFLINE_TIME", System.currentTimeMillis());
                        // still valid and was valid before: nothing to report
                        if (!expired) {
                            return;
                        }
                        res = 0;
                    }
                } else {
                    FeatureExtractor.clearExpireTime();
                }
            } else if (!checkOfflineWindow()) {
                FeatureExtractor.clearExpireTime();
                res = 14;
            } else {
                // Unlike the silent path above, a non-200 reply inside the window reports 0 on
                // every hourly run.
                res = 0;
            }
            listener.onActivationCode(res);
        }

        /**
         * Failures are ignored here; the next hourly run sends the call again.
         */
        @Override
        public void onFailure(HttpCall.ErrorType errorType) {
        }
    }

}
