/*
 * Activates, deactivates and checks a device license against a remote license service, and reports
 * every outcome through one registered callback. Callers get the process-wide instance and call
 * setAuthInfo, which builds the client, and setAuthCallback before activeDevice, deactivateDevice
 * or checkLicense. Those public methods check their inputs and the busy flag on the caller's
 * thread, then run the network work on a new thread through the static helpers that take an
 * instance. Activation writes the server response to an inner and an outer license file and
 * confirms it with the native ImageProc check. Deactivation, and a server check that reports an
 * error, set the native deactivated flag and delete both files.
 */
package com.mitator.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mitator.auth.bean.AuthActiveDeviceResponse;
import com.mitator.auth.bean.SFAuthInfo;
import com.mitator.auth.utils.DeviceUtils;
import com.mitator.auth.utils.LogUtils;
import com.mitator.auth.utils.MobileUtils;
import com.mitator.auth.utils.NetworkUtils;
import com.mitator.auth.utils.SFUtils;
import com.mitator.check.jni.ImageProc;
import com.mitator.saas.fresh.config.FreshSaasClientConfig;
import com.mitator.saas.fresh.exception.BusinessException;
import com.mitator.saas.fresh.exception.ExceptionCode;
import com.mitator.saas.fresh.sdk.FreshSaasClient;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class SFAsyncAuthManager {

    /**
     * Used by setAuthInfo as the server URL when the supplied auth info has an empty authIp.
     */
    public static final String AUTH_IP = "https://api.license-server.example";

    static {
        Charset.forName("UTF-8");
    }

    private static SFAsyncAuthManager instance;

    private final static Object lock = new Object();

    private FreshSaasClient freshClient;

    private SFAuthInfo authInfo;

    private Context appContext;

    private SFAsyncAuthCallback authCallback;

    /**
     * Set true for the length of a background activation or deactivation and cleared in its
     * finally block. While it is true, a new request fails with BUSY.
     */
    private boolean busy;

    private SFAsyncAuthManager(Context context) {
        appContext = context.getApplicationContext();
        busy = false;
    }

    /**
     * Sets the native deactivated flag before deleting the files, so checkLicense fails fast with
     * LICENSE_NOT_ACTIVATED even if a delete fails. The delete results are only logged.
     */
    private void clearLicenseFiles() {
        int setResult = ImageProc.setDeActivated(appContext, true);
        boolean innerDeleted = SFUtils.deleteFile(new File(ImageProc.getLicenseInfoFilePathInner(appContext)));
        boolean outerDeleted = SFUtils.deleteFile(new File(ImageProc.getLicenseInfoFilePathOuter(appContext)));
        LogUtils.print("sf fresh de activate native set:" + setResult + ", r1:" + innerDeleted + ", r2:" + outerDeleted);
    }

    /**
     * Needs setAuthInfo to have run first, because product number and version are read from
     * authInfo. Store, license and device numbers come from the native ImageProc state.
     */
    private void fillDeviceInfo(AndroidDeviceVM androidDeviceVM, String info) {
        String storeNo = ImageProc.getStoreNo(appContext);
        String licenseNo = ImageProc.getLicenseNo(appContext);
        androidDeviceVM.setStoreNo(storeNo);
        androidDeviceVM.setLicenseNo(licenseNo);
        androidDeviceVM.setProductNo(authInfo.productNo);
        androidDeviceVM.setInfo(info);
        androidDeviceVM.setDeviceNo(ImageProc.getDeviceTag(appContext));
        androidDeviceVM.setProductVersion(authInfo.productVersion);
        AndroidDeviceVM.DeviceOS deviceOS = new AndroidDeviceVM.DeviceOS();
        deviceOS.setBluetooth(DeviceUtils.getBtAddressByReflection());
        deviceOS.setMac(DeviceUtils.getMacAddress(appContext));
        // The OS string also records the current local time, formatted as yyyy-MM-dd HH:mm:ss.
        deviceOS.setOs(DeviceUtils.getModel() + ", " + DeviceUtils.getManufacturer() + ", time:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        String sDTotalSize = DeviceUtils.getSDTotalSize(appContext);
        deviceOS.setDisk("SDCard:" + DeviceUtils.getSdAvaliableSize(appContext) + "/" + sDTotalSize);
        String romTotalSize = DeviceUtils.getRomTotalSize(appContext);
        deviceOS.setMemory("Rom:" + DeviceUtils.getRomAvailableSize(appContext) + "/" + romTotalSize);
        String iPAddress = NetworkUtils.getIPAddress(true);
        // Prefers the address from NetworkUtils.getIPAddress(true) and falls back to the local
        // address only when that result is null or empty.
        deviceOS.setIp(TextUtils.isEmpty(iPAddress) ? NetworkUtils.getLocalIpAddress(appContext) : iPAddress);
        deviceOS.setProcessor(String.valueOf(Runtime.getRuntime().availableProcessors()));
        androidDeviceVM.setOs(deviceOS);
    }

    /**
     * Static accessor so the anonymous background threads can read the current callback at the
     * moment they report.
     */
    public static SFAsyncAuthCallback getAuthCallback(SFAsyncAuthManager instance) {
        return instance.authCallback;
    }

    /**
     * Returns its argument, so a call can be used as a value.
     */
    public static boolean setBusy(SFAsyncAuthManager instance, boolean z) {
        instance.busy = z;
        return z;
    }

    public static void deactivate(SFAsyncAuthManager instance) {
        // Throws NullPointerException at once when instance is null.
        instance.getClass();
        AndroidDeviceVM androidDeviceVM = new AndroidDeviceVM();
        instance.fillDeviceInfo(androidDeviceVM, "");
        int deactivate = instance.freshClient.deactivate(androidDeviceVM);
        LogUtils.print("sf fresh de activate res:" + deactivate);
        // A client result of 0 means success; any other value reports LICENSE_DEACTIVATION_FAIL.
        if (deactivate == 0) {
            instance.clearLicenseFiles();
            if (instance.authCallback != null) {
                instance.authCallback.onDeactivateSuccess();
                return;
            }
            return;
        }
        if (instance.authCallback != null) {
            instance.authCallback.onDeactivateFailed(SFAuthErrorCode.LICENSE_DEACTIVATION_FAIL);
        }
    }

    /**
     * Runs on a background thread. When z is true this is a trial activation.
     */
    public static void activate(SFAsyncAuthManager instance, boolean z) {
        AuthActiveDeviceResponse activeDeviceJson = MobileUtils.getActiveDeviceJson(instance.appContext, "", "");
        if (activeDeviceJson.code != 0) {
            LogUtils.print("auth manager failed msg:" + activeDeviceJson.message + ", code:" + activeDeviceJson.code);
            if (instance.authCallback != null) {
                instance.authCallback.onActivateFailed(SFAuthErrorCode.LICENSE_ACTIVATION_FAIL.setMessage(activeDeviceJson.getMessage()));
            }
        }
        AndroidDeviceVM androidDeviceVM = new AndroidDeviceVM();
        // Device info carries the data string from the active-device response. The store, license,
        // product number and version set after it overwrite the values read from the native state.
        instance.fillDeviceInfo(androidDeviceVM, activeDeviceJson.data);
        androidDeviceVM.setStoreNo(instance.authInfo.storeNo);
        if (z) {
            // trial activations use a generated license number
            String uuid = UUID.randomUUID().toString();
            // A UUID string has 36 characters, so dropping the first 4 and adding TRIL keeps the
            // length at 36. checkLicense recognises trial licenses by this prefix.
            instance.authInfo.licenseNo =  "TRIL" + uuid.substring(4);
        }
        androidDeviceVM.setLicenseNo(instance.authInfo.licenseNo);
        androidDeviceVM.setProductNo(instance.authInfo.productNo);
        androidDeviceVM.setProductVersion(instance.authInfo.productVersion);
        String activate = instance.freshClient.activate(androidDeviceVM, z);
        String licenseInfoFilePathOuter = ImageProc.getLicenseInfoFilePathOuter(instance.appContext);
        String licenseInfoFilePathInner = ImageProc.getLicenseInfoFilePathInner(instance.appContext);
        // The same server response goes to both the outer and the inner license path before the
        // native check reads it.
        SFUtils.write2File(instance.appContext, activate, licenseInfoFilePathOuter);
        SFUtils.write2File(instance.appContext, activate, licenseInfoFilePathInner);
        int check = ImageProc.check(instance.appContext);
        // Only a native check result of 0 clears the deactivated flag. Any other value is sent to
        // the callback as Code:<value>.
        if (check == 0) {
            ImageProc.setDeActivated(instance.appContext, false);
            if (instance.authCallback != null) {
                instance.authCallback.onActivateSuccess();
            }
        } else {
            LogUtils.print("sf fresh act check result:" + check);
            if (instance.authCallback != null) {
                instance.authCallback.onActivateFailed(SFAuthErrorCode.LICENSE_ACTIVATION_FAIL.setMessage("Code:" + check));
            }
        }
        LogUtils.print("sf fresh activate end");
    }

    /**
     * Server check with a local fallback. deactivated starts true and becomes false when the
     * server reports no error or when the call throws. So an unreachable server leads to the local
     * file check and not to deactivation.
     */
    public static void verifyLicense(SFAsyncAuthManager instance) {
        boolean deactivated = true;
        instance.getClass();
        try {
            ArrayList arrayList = new ArrayList();
            AndroidDeviceVM androidDeviceVM = new AndroidDeviceVM();
            instance.fillDeviceInfo(androidDeviceVM, "");
            ExceptionCode checkLicenseError = instance.freshClient.checkLicenseError(androidDeviceVM);
            if (checkLicenseError != ExceptionCode.SUCCESS) {
                arrayList.add(checkLicenseError);
                LogUtils.print("check deac res:" + checkLicenseError.getErrorInfo());
            }
            LogUtils.print("check deac res list:" + arrayList);
            // Any server error code clears the license files and ends in LICENSE_DEACTIVED. Only
            // the first code is logged.
            if (arrayList.isEmpty()) {
                deactivated = false;
            } else {
                instance.clearLicenseFiles();
                LogUtils.print("check license end:" + ((ExceptionCode) arrayList.get(0)).getCode());
            }
        } catch (BusinessException e) {
            LogUtils.print("check deac fail1:" + e.getCode());
            deactivated = false;
        } catch (Throwable e2) {
            LogUtils.print("check deac fail2:" + e2.getMessage());
            deactivated = false;
        }

        if (deactivated) {
            if (instance.authCallback != null) {
                instance.authCallback.onCheckFailed(SFAuthErrorCode.LICENSE_DEACTIVED);
            }
        } else {
            // When the outer license file is missing, the code first calls
            // ImageProc.moveV2LicenseFile and then tries the legacy path on the sdcard, before the
            // native check runs.
            File file = new File(ImageProc.getLicenseInfoFilePathOuter(instance.appContext));
            if (!file.exists()) {
                ImageProc.moveV2LicenseFile(instance.appContext);
                if (!file.exists()) {
                    SFUtils.moveFile(new File("/sdcard/.mitator/a.dat"), file);
                    file.exists();
                }
            }
            int check = ImageProc.check(instance.appContext);
            if (check == 0) {
                if (instance.authCallback != null) {
                    instance.authCallback.onCheckSuccess();
                }
                return;
            } else {
                LogUtils.print("check license before move checkResult:" + check);
                if (instance.authCallback != null) {
                    instance.authCallback.onCheckFailed(SFAuthErrorCode.LICENSE_INVALID.setMessage("Code:" + check));
                    return;
                }
                return;
            }
        }
    }

    /**
     * The application context is stored globally before locking, so SFAuthErrorCode.toString can
     * localise messages once any instance has been requested. Creation is synchronized on lock, so
     * only one instance is built.
     */
    public static SFAsyncAuthManager getInstance(Context context) {
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = context.getApplicationContext();
        }
        synchronized (lock) {
            if (instance == null) {
                SFAsyncAuthManager manager = new SFAsyncAuthManager(context);
                instance = manager;
            }
        }
        return instance;
    }

    /**
     * Trial activation skips the auth-info check. The busy check and the callback for invalid
     * input both run on the caller's thread.
     */
    public void activeDevice(final boolean isTrial) {
        LogUtils.print("sf fresh activate start:" + authInfo + ", istrial:" + isTrial);
        if (!isTrial && SFAuthInfo.isInvalid(authInfo)) {
            if (authCallback != null) {
                authCallback.onActivateFailed(SFAuthErrorCode.PARAM_ERROR);
                return;
            }
            return;
        }
        if (busy) {
            if (authCallback != null) {
                authCallback.onActivateFailed(SFAuthErrorCode.BUSY);
                return;
            }
            return;
        }
        // Any throwable from activate is turned into LICENSE_ACTIVATION_FAIL with its message, and
        // busy is reset in finally.
        new Thread() {
            @Override
            public void run() {
                try {
                    setBusy(SFAsyncAuthManager.this, true);
                    activate(SFAsyncAuthManager.this, isTrial);
                } catch (Throwable th) {
                    LogUtils.print("sf fresh activate exception:" + Log.getStackTraceString(th));
                    if (getAuthCallback(SFAsyncAuthManager.this) != null) {
                        getAuthCallback(SFAsyncAuthManager.this).onActivateFailed(SFAuthErrorCode.LICENSE_ACTIVATION_FAIL.setMessage(th.getMessage()));
                    }
                } finally {
                    setBusy(SFAsyncAuthManager.this, false);
                }
            }
        }.start();
    }

    /**
     * Decision order: the native deactivated flag, then a local-only check for TRIL license
     * numbers, then a server check on a background thread.
     */
    public void checkLicense() {
        if (ImageProc.isDeActivated(appContext)) {
            LogUtils.print("sf fresh check license deactivate");
            if (this.authCallback != null) {
                this.authCallback.onCheckFailed(SFAuthErrorCode.LICENSE_NOT_ACTIVATED);
                return;
            }
            return;
        }
        String licenseNo = ImageProc.getLicenseNo(appContext);
        // Trial licenses are checked only by the native check, with no server request.
        if (!TextUtils.isEmpty(licenseNo) && licenseNo.startsWith("TRIL")) {
            LogUtils.print("sf fresh check license trial");
            int check = ImageProc.check(appContext);
            if (check == 0) {
                if (authCallback != null) {
                    authCallback.onCheckSuccess();
                    return;
                }
                return;
            } else {
                LogUtils.print("check license trial checkResult:" + check);
                if (authCallback != null) {
                    authCallback.onCheckFailed(SFAuthErrorCode.LICENSE_INVALID.setMessage("Code:" + check));
                    return;
                }
                return;
            }
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    verifyLicense(SFAsyncAuthManager.this);
                } catch (Exception e) {
                    LogUtils.print("sf fresh check exception:" + Log.getStackTraceString(e));
                    if (getAuthCallback(SFAsyncAuthManager.this) != null) {
                        getAuthCallback(SFAsyncAuthManager.this).onCheckFailed(SFAuthErrorCode.LICENSE_INVALID.setMessage(e.getMessage()));
                    }
                }
            }
        }.start();
    }

    /**
     * Returns the native check code when it is not 0, -1 on a parse or other error, or else the
     * days left including today. For example, 36 hours before the expiration date's midnight is
     * 129,600,000 ms; integer division by 86,400,000 gives 1, plus 1 gives 2.
     */
    public int checkRemainingGrace() {
        try {
            int check = ImageProc.check(appContext);
            if (check != 0) {
                return check;
            }
            // getExpirationDay is parsed as a yyyyMMdd string, giving local midnight at the start
            // of that day.
            return Integer.valueOf((int) ((((Long.valueOf(new SimpleDateFormat("yyyyMMdd").parse(String.valueOf(ImageProc.getExpirationDay(appContext))).getTime()).longValue() - new Date().getTime()) / 24) / 60) / 60 / 1000)).intValue() + 1;
        } catch (Exception e) {
            LogUtils.print("sf auth manager check remaining exception:" + e.getMessage());
            return -1;
        }
    }

    public void deactivateDevice() {
        LogUtils.print("sf fresh de activate start:" + authInfo);
        // Unlike activation, this needs a non-null authInfo with both productNo and appAuth
        // non-empty.
        if (authInfo == null || TextUtils.isEmpty(authInfo.productNo) || TextUtils.isEmpty(authInfo.appAuth)) {
            if (authCallback != null) {
                authCallback.onDeactivateFailed(SFAuthErrorCode.PARAM_ERROR);
                return;
            }
            return;
        }
        if (busy) {
            if (authCallback != null) {
                authCallback.onDeactivateFailed(SFAuthErrorCode.BUSY);
                return;
            }
            return;
        }
        // Any throwable is turned into LICENSE_DEACTIVATION_FAIL with its message, and busy is
        // reset in finally.
        new Thread() {
            @Override
            public void run() {
                try {
                    setBusy(SFAsyncAuthManager.this, true);
                    deactivate(SFAsyncAuthManager.this);
                } catch (Throwable e) {
                    LogUtils.print("sf fresh de activate exception:" + Log.getStackTraceString(e));
                    if (getAuthCallback(SFAsyncAuthManager.this) != null) {
                        getAuthCallback(SFAsyncAuthManager.this).onDeactivateFailed(SFAuthErrorCode.LICENSE_DEACTIVATION_FAIL.setMessage(e.getMessage()));
                    }
                } finally {
                    setBusy(SFAsyncAuthManager.this, false);
                }
            }
        }.start();
    }

    public int getExpirationDay() {
        return ImageProc.getExpirationDay(appContext);
    }

    public void setAuthCallback(SFAsyncAuthCallback callback) {
        this.authCallback = callback;
    }

    public void setAuthInfo(SFAuthInfo info) {
        // The client is rebuilt, and busy is reset, only when the info differs by equals. An equal
        // info just replaces the reference and keeps the existing client.
        if (this.authInfo == null || !this.authInfo.equals(info)) {
            this.authInfo = info;
            this.busy = false;
            FreshSaasClientConfig freshSaasClientConfig = new FreshSaasClientConfig();
            // Writes the default URL into the supplied info object itself.
            if (TextUtils.isEmpty(this.authInfo.authIp)) {
                this.authInfo.authIp = AUTH_IP;
            }
            freshSaasClientConfig.setServerUrl(this.authInfo.authIp);
            freshSaasClientConfig.setConnectTimeOutInSeconds(15);
            // The server gets appAuth with a Basic prefix, while the native layer gets its MD5
            // digest.
            freshSaasClientConfig.setAppAuth("Basic " + this.authInfo.appAuth);
            this.freshClient = new FreshSaasClient(freshSaasClientConfig);
            ImageProc.setAppAuth(SFUtils.md5(info.appAuth));
        } else {
            this.authInfo = info;
        }
    }
}
