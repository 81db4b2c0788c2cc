/*
 * Handles a device license for an SDK. It activates the device against a remote service, writes
 * the returned license data to two local files and validates them through native checks in
 * ImageProc. The single instance comes from getInstance and needs setAuthInfo called first,
 * because activation, verification and deactivation read authInfo and use the saasClient built
 * there. Activation and deactivation both gather device details into an AndroidDeviceVM through
 * fillDeviceInfo before calling the client. checkLicense handles trial licenses locally; otherwise
 * it runs a remote status check on a separate thread, waits at most three seconds, then runs the
 * local native check.
 */
package com.mitator.auth;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mitator.auth.bean.AuthActiveDeviceResponse;
import com.mitator.auth.bean.SFAuthInfo;
import com.mitator.auth.utils.DeviceUtils;
import com.mitator.auth.utils.LogUtils;
import com.mitator.auth.utils.MobileUtils;
import com.mitator.auth.utils.NetworkUtils;
import com.mitator.auth.utils.SFUtils;
import com.mitator.check.jni.ImageProc;
import com.mitator.saas.fresh.config.FreshSaasClientConfig;
import com.mitator.saas.fresh.exception.ExceptionCode;
import com.mitator.saas.fresh.sdk.FreshSaasClient;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SFAuthManager {

    /**
     * Created lazily under lock in getInstance; later calls return the same object whatever
     * context they pass.
     */
    private static SFAuthManager instance;

    /**
     * Default server URL, used by setAuthInfo when the supplied authIp is empty.
     */
    public static final String AUTH_IP = "https://api.vendor.example";

    /**
     * Assigned only through setAuthInfo, which also builds saasClient, so both stay null until
     * that call.
     */
    private SFAuthInfo authInfo;
    private FreshSaasClient saasClient;
    private Context appContext;

    static {
        Charset.forName("UTF-8");
    }

    private SFAuthManager(Context context) {
        // Keeps the application context rather than the caller's context, so the singleton does
        // not hold on to an Activity.
        this.appContext = context.getApplicationContext();
    }

    private SFAuthErrorCode doActivate(boolean isTrial){
        String deviceInfo = "";
        String androidId = "";
        // Empty device info and Android id strings are passed here; a non-zero response code stops
        // activation with the server's message.
        AuthActiveDeviceResponse response = MobileUtils.getActiveDeviceJson(appContext, deviceInfo, androidId);
        int code = response.code;
        if(code != 0){
            LogUtils.print("auth manager failed msg:"+response.message+", code:"+response.code);
            return SFAuthErrorCode.LICENSE_ACTIVATION_FAIL.setMessage(response.message);
        }

        AndroidDeviceVM deviceVM = new AndroidDeviceVM();
        // fillDeviceInfo sets store and license numbers from native storage, and the lines below
        // overwrite them with the values from authInfo.
        fillDeviceInfo(deviceVM, response.data);

        deviceVM.setStoreNo(authInfo.storeNo);
        if(isTrial){
           String trialPrefix= "TRIL-";
           String uuid = UUID.randomUUID().toString().toUpperCase();
           // A UUID is laid out 8-4-4-4-12, so characters 4 to 17 keep the hyphens at positions 8
           // and 13; for example, "1234ABCD-EF01-2345-…" becomes "TRIL-ABCD-EF01-2345".
           // checkLicense relies on the "TRIL" prefix to route trial licenses to the local-only
           // check.
           String trialLicense = trialPrefix+uuid.substring(4, 18);
           this.authInfo.licenseNo = trialLicense;
           LogUtils.print("sf auth mgr trial license:"+this.authInfo.licenseNo+", uuid:"+uuid);
        }
        deviceVM.setLicenseNo(authInfo.licenseNo);
        deviceVM.setProductNo(authInfo.productNo);

        String licenseData = saasClient.activate(deviceVM, isTrial);

        String licenseFilePath = ImageProc.getLicenseInfoFilePathOuter(appContext);
        String backupLicenseFilePathInner = ImageProc.getLicenseInfoFilePathInner(appContext);
        // The same license data goes to the outer path and to an inner backup path, and the native
        // check below reads what was just written.
        SFUtils.write2File(appContext, licenseData, licenseFilePath);
        SFUtils.write2File(appContext, licenseData, backupLicenseFilePathInner);
        final int checkResult = ImageProc.check(appContext);
        if(checkResult == 0){
            // Only a zero check result clears the native deactivated flag that clearLocalLicense
            // sets.
            ImageProc.setDeActivated(appContext, false);
            return SFAuthErrorCode.SUCCESS;
        }else {
            LogUtils.print("sf fresh act check result:"+checkResult);
            return SFAuthErrorCode.LICENSE_ACTIVATION_FAIL.setMessage("Code:"+checkResult);
        }

    }

    public static FreshSaasClient getSaasClient(SFAuthManager manager) {
        return manager.saasClient;
    }

    private void clearLocalLicense(){
        // The deactivated flag is set before the files are deleted; the deletion results are only
        // logged, so a failed delete is not reported to callers.
        int deactivated = ImageProc.setDeActivated(appContext, true);
        String backupLicenseFilePathInner = ImageProc.getLicenseInfoFilePathInner(appContext);
        File licenseFile = new File(backupLicenseFilePathInner);
        boolean r1 = SFUtils.deleteFile(licenseFile);

        String licenseFilePath = ImageProc.getLicenseInfoFilePathOuter(appContext);
        File f2 = new File(licenseFilePath);
        boolean r2 = SFUtils.deleteFile(f2);
        LogUtils.print("sf fresh de activate native set:"+deactivated+", r1:"+r1+", r2:"+r2);
    }

    public static void fillDeviceInfo(SFAuthManager manager, AndroidDeviceVM deviceVM, String jsonInfo) {
        manager.fillDeviceInfo(deviceVM, jsonInfo);
    }

    private void fillDeviceInfo(AndroidDeviceVM deviceVM, String jsonInfo){
        String nativeStoreNo = ImageProc.getStoreNo(appContext);
        String nativeLicenseNo = ImageProc.getLicenseNo(appContext);
        deviceVM.setStoreNo(nativeStoreNo);
        deviceVM.setLicenseNo(nativeLicenseNo);
        deviceVM.setProductNo(authInfo.productNo);
        deviceVM.setInfo(jsonInfo);
        String deviceTag = ImageProc.getDeviceTag(appContext);
        deviceVM.setDeviceNo(deviceTag);
        String productVersion = authInfo.productVersion;
        deviceVM.setProductVersion(productVersion);
        AndroidDeviceVM.DeviceOS deviceOS = new AndroidDeviceVM.DeviceOS();
        String sdd = DeviceUtils.getBtAddressByReflection();
        deviceOS.setBluetooth(sdd);
        String macAddress = DeviceUtils.getMacAddress(appContext);
        deviceOS.setMac(macAddress);
        // The OS string also carries the local time at which the details were collected.
        String os = DeviceUtils.getModel()+", " + DeviceUtils.getManufacturer()+", time:"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        deviceOS.setOs(os);
        String disk_info = "SDCard:";
        String sdTotalSize = DeviceUtils.getSDTotalSize(appContext);
        String sdAvaliableSize = DeviceUtils.getSdAvaliableSize(appContext);
        // Gives "SDCard:" followed by available size, a slash, then total size; memory below uses
        // the same available/total layout.
        deviceOS.setDisk(disk_info+sdAvaliableSize+"/"+sdTotalSize);

        String memory_info =  "Rom:";
        String romTotalSize = DeviceUtils.getRomTotalSize(appContext);
        String romAvailableSize = DeviceUtils.getRomAvailableSize(appContext);
        deviceOS.setMemory(memory_info+romAvailableSize+"/"+romTotalSize);

        String localIpAddress = NetworkUtils.getIPAddress(true);
        // Falls back to the context-based lookup only when getIPAddress(true) returns null or an
        // empty string.
        if(TextUtils.isEmpty(localIpAddress)){
            deviceOS.setIp(NetworkUtils.getLocalIpAddress(appContext));
        }else {
            deviceOS.setIp(localIpAddress);
        }

        String processorNum = String.valueOf(Runtime.getRuntime().availableProcessors());
        deviceOS.setProcessor(processorNum);

        deviceVM.setOs(deviceOS);
    }

    private SFAuthErrorCode verifyLicense(){
        SFAuthErrorCode errorCode = SFAuthErrorCode.SUCCESS;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ArrayList<ExceptionCode> resList = new ArrayList<>();
        // The check thread adds its result to resList and counts down the latch; await returns
        // after the count-down or after three seconds, whichever comes first.
        LicenseCheckThread checkThread = new LicenseCheckThread(this,resList, countDownLatch);
        checkThread.start();
        try {
            countDownLatch.await(3, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs in finally, so the remote check is stopped whether it finished, timed out or
            // was interrupted.
            saasClient.stopCheck();
        }

        // Pauses 500 ms after stopping the check before resList is read.
        SystemClock.sleep(500);
        // An empty list, as after a timeout with no result, is treated as success and falls
        // through to the local check.
        if(!resList.isEmpty()){
            ExceptionCode exceptionCode = resList.get(0);
            if(exceptionCode != ExceptionCode.SUCCESS){
                LogUtils.print("check deac res:"+exceptionCode);
                // Any non-success remote result deletes the local license, but only
                // LICENSE_DEACTIVATION returns early; other codes still go on to the native check.
                clearLocalLicense();
                if(exceptionCode == ExceptionCode.LICENSE_DEACTIVATION){
                    errorCode = SFAuthErrorCode.LICENSE_DEACTIVED;
                }
            }
        }

        if(errorCode != SFAuthErrorCode.SUCCESS){
            return errorCode;
        }

        File v2File = new File(ImageProc.getLicenseInfoFilePathOuter(appContext));
        // When the outer license file is missing, a native move is tried first and then a move
        // from a fixed external-storage path.
        if(!v2File.exists()){
            ImageProc.moveV2LicenseFile(appContext);
            if(!v2File.exists()){
                SFUtils.moveFile(new File("/sdcard/.vendor/a.dat"), v2File);
                v2File.exists();
            }
        }

        final int checkResult = ImageProc.check(appContext);
        if(checkResult == 0){
            return SFAuthErrorCode.SUCCESS;
        }else {
            LogUtils.print("check license checkResult:"+checkResult);
            // Maps native codes: -1002 is expired, -1007 is not activated, and any other non-zero
            // code is invalid.
            if (checkResult == -1002) {
                return SFAuthErrorCode.LICENSE_EXPIRED;
            } else if(checkResult == -1007) {
                return SFAuthErrorCode.LICENSE_NOT_ACTIVATED;
            } else {
                return SFAuthErrorCode.LICENSE_INVALID;
            }
        }

    }

    public static SFAuthManager getInstance(Context context){
         // The holder's context is set only on the first call and outside the lock; the instance
         // itself is created under lock.
         if(AppContextHolder.appContext == null){
            AppContextHolder.appContext = context.getApplicationContext();
        }
        synchronized (lock) {
            if(instance == null){
                instance = new SFAuthManager(context);
            }
        }
        return instance;
    }

    /**
     * Activates the device, optionally with a generated trial license.
     * @return the activation result
     */
    public SFAuthErrorCode activeDevice(boolean isTrial){
        LogUtils.print("sf fresh activate start:"+authInfo+", istrial:"+isTrial);
        // Trial activation skips the authInfo validity check. If authInfo is null, reading it in
        // doActivate throws, and that exception is returned as an activation failure below.
        if(!isTrial && SFAuthInfo.isInvalid(authInfo)){
            return SFAuthErrorCode.PARAM_ERROR;
        }
        try {
            SFAuthErrorCode  errorCode = doActivate(isTrial);
            return errorCode;

        } catch (Exception e) {
            LogUtils.print("activate dev exception:"+e.getMessage());
            return SFAuthErrorCode.LICENSE_ACTIVATION_FAIL.setMessage(e.getMessage());
        }
    }


    private static final Object lock = new Object();


    /**
     * check license
     * @return the check result
     */
    public SFAuthErrorCode checkLicense(){
        // A locally set deactivated flag returns at once, with no native or remote check.
        if(ImageProc.isDeActivated(appContext)){
            LogUtils.print("sf fresh check license deactivate");
            return SFAuthErrorCode.LICENSE_NOT_ACTIVATED;
        }
        String licenseNo = ImageProc.getLicenseNo(appContext);
        // Trial licenses use only the native check, and a non-zero code is converted through
        // convertCheckResultCode.
        if(!TextUtils.isEmpty(licenseNo) && licenseNo.startsWith("TRIL")){
            LogUtils.print("sf fresh check license trial");
            final int checkResult = ImageProc.check(appContext);
            if(checkResult == 0){
                return SFAuthErrorCode.SUCCESS;
            }else {
                LogUtils.print("check license trial checkResult:"+checkResult);
                SFAuthErrorCode authErrorCode = SFAuthErrorCode.convertCheckResultCode(checkResult);
                return authErrorCode;
            }
        }
        try {
            // Non-trial licenses go through the remote check followed by the local one in
            // verifyLicense.
            SFAuthErrorCode  errorCode = verifyLicense();
            return errorCode;
        } catch (Exception e) {
            LogUtils.print("activate check exception:"+e.getMessage());
            return SFAuthErrorCode.UNKNOWN.setMessage(e.getMessage());
        }
    }

    public int checkRemainingGrace(){
        try {
            int checkResult = ImageProc.check(appContext);
            // A non-zero native code is passed back as is, so a negative result can be either a
            // native code or the -1 returned on exception.
            if(checkResult != 0){
                return checkResult;
            }
            int expirationDay = ImageProc.getExpirationDay(appContext);

            Date curDate = new Date();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The expiration day is an int laid out as yyyyMMdd, parsed to midnight at the start
            // of that day.
            Date endDate = sdf.parse(String.valueOf(expirationDay));
            Long time= curDate.getTime();
            Long endTime = endDate.getTime();

            // Integer division truncates toward zero. If the end is 36 hours away, the result is 1
            // and the method returns 2; 10 hours past that midnight gives -36000000/86400000 = 0,
            // so it returns 1.
            long remainDays = (endTime - time) / 24 / 60 / 60 / 1000;

            return (int) remainDays+1;
        } catch (Exception e) {
            LogUtils.print("sf auth manager check remaining exception:"+e.getMessage());

        }
        return -1;

    }

    public SFAuthErrorCode deactivateDevice(){
        LogUtils.print("sf fresh de activate start:"+authInfo);
        // Unlike activation, deactivation needs both productNo and appAuth to be set.
        if(authInfo == null || TextUtils.isEmpty(authInfo.productNo) || TextUtils.isEmpty(authInfo.appAuth)){
            return SFAuthErrorCode.PARAM_ERROR;
        }

        try {
            AndroidDeviceVM deviceVM = new AndroidDeviceVM();

            // An empty info string is sent, since deactivation collects no server-side device
            // JSON.
            fillDeviceInfo(deviceVM, "");
            int res = saasClient.deactivate(deviceVM);
            LogUtils.print("sf fresh de activate res:"+res);
            SFAuthErrorCode errorCode;
            // Local license files are removed only when the server reports success; otherwise they
            // stay in place.
            if (res == 0) {
                clearLocalLicense();
                errorCode = SFAuthErrorCode.SUCCESS;
            }else {
                errorCode = SFAuthErrorCode.LICENSE_DEACTIVATION_FAIL;
            }
            return errorCode;
        } catch (Exception e) {
            LogUtils.print("activate deact exception:"+e.getMessage());
            return SFAuthErrorCode.LICENSE_DEACTIVATION_FAIL.setMessage(e.getMessage());
        }
    }

    public int getExpirationDay(){
        return ImageProc.getExpirationDay(appContext);
    }

    public void setAuthInfo(SFAuthInfo authInfo) {
        // The client is rebuilt only when the new info differs by equals; otherwise only the
        // reference is replaced.
        if(this.authInfo == null || !this.authInfo.equals(authInfo)){
            this.authInfo = authInfo;
            FreshSaasClientConfig clientConfig = new FreshSaasClientConfig();
            if(TextUtils.isEmpty(this.authInfo.authIp)){
                // Writes the default URL into the caller's own SFAuthInfo object after the equals
                // comparison.
                this.authInfo.authIp=AUTH_IP;
            }
            clientConfig.setServerUrl(this.authInfo.authIp);
            clientConfig.setConnectTimeOutInSeconds(15);
            clientConfig.setAppAuth("Basic "+this.authInfo.appAuth);
            saasClient = new FreshSaasClient(clientConfig);
            // The native side receives the MD5 of appAuth, while the HTTP client sends "Basic "
            // followed by the raw value.
            ImageProc.setAppAuth(SFUtils.md5(authInfo.appAuth));
        }else {
            this.authInfo = authInfo;
        }

    }
}
