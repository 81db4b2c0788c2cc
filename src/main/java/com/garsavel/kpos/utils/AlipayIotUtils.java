/*
 * Checks that the Alipay IoT service and the face-scan component are installed, offers to install
 * or upgrade them from downloaded packages, starts the IoT SDK, and opens the BPaaS cashier page
 * for a payment. initIot runs both package checks first and calls APIManager.initialize only when
 * both packages are already installed. The public static flags iotInitializing and iotReady guard
 * against repeat starts, and IotInitCallback also updates them. Each check requests the latest
 * package through its own lazily created PackageDownloadController, and results reach the user as
 * a strong-notify install dialog or as a message posted to the UI thread.
 */
package com.garsavel.kpos.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.BPaaSApi;
import com.alipay.iot.sdk.APIManager;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.ui.ListenerDispatcher;
import auth.StrongNotifyHelper;
import cn.calmebex.yoyocore.utils.yoyo.AiTaskRunnable;
import app.base.AppContextHolder;

import java.util.UUID;

import com.alibaba.fastjson.JSONObject;

/**
 * 阿里的iot设备的初始化和支付调用
 */
public final class AlipayIotUtils {

    /**
     * iot与智能组件是否初始化成功
     */
    public static boolean iotReady;

    /**
     * 是否正在初始化
     */
    public static boolean iotInitializing;

    /**
     * iot下载和安装
     */
    public static PackageDownloadController iotInstaller;

    /**
     * 扫脸安装
     */
    public static PackageDownloadController smileInstaller;

    /**
     * Shared instance created lazily by getInstance; being public and non-final, it can also be
     * read or replaced directly.
     */
    public static AlipayIotUtils instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AlipayIotUtils getInstance() {
        if (instance == null) {
            instance = new AlipayIotUtils();
        }
        return instance;
    }

    /**
     * iot初始化
     */
    public final void initIot(Context context) {

        LogUtils2.logWithTag("AlipayUtils_initTouch", "iot sdk start init");
        // Skips everything while an earlier initialize is still pending, so the SDK is not started
        // twice.
        if (!iotInitializing) {
            if (!iotReady) {
                // The && short-circuits: checkSmileInstalled and its download request run only
                // when the IoT service is already installed. Both checks return the installed
                // state at call time, not the outcome of the download they start, so a missing
                // package makes this call return without initializing and another call is needed
                // after installation.
                boolean checkInstallResult = checkIotInstalled(context) && checkSmileInstalled(context);
                if (checkInstallResult) {
                    // Set before initialize so calls made while the SDK starts are skipped; it is
                    // cleared here on a thrown exception and otherwise stays set until other code
                    // clears it, as IotInitCallback does.
                    iotInitializing = true;
                    try {
                        APIManager.getInstance().initialize(AppContextHolder.context, "YOUR_ALIPAY_APP_ID", new ListenerDispatcher(this, 16));
                    } catch (Exception ex) {
                        // Reset so a later initIot call can retry after a failed start.
                        iotInitializing = false;
                        LogUtils2.logWithTag("AlipayUtils_initTouch", "iot sdk init fail = " + ex);
                    }
                }
            } else {
                iotInitializing = false;
                LogUtils2.logWithTag("AlipayUtils_initTouch", "iot_abcp,已经初始化成功,跳过流程");
            }
        } else {
            LogUtils2.logWithTag("AlipayUtils_initTouch", "iot_abcp,正在初始化中,跳过流程");
        }
    }

    /**
     * 调用支付页
     */
    public static void startCashier(String amount, AlipayPayCallback callback) {
        // onStart is invoked first, before the service request is built or sent.
        callback.onStart();
        Bundle bundle = new Bundle();
        bundle.putString("bpaasExecutor", "nfc");
        // IPC timeout of 5 * 60 * 1000 = 300000 ms, five minutes.
        bundle.putLong("__bpaas_ipc_timeout__", 5 * 60 * 1000);
        bundle.putString("page", "cashier");
        bundle.putString("operateType", "show");
        JSONObject jsonObject = new JSONObject();
        // The amount string is passed through unchanged inside a JSON object, e.g. "12.50" becomes
        // params {"amount":"12.50"}.
        jsonObject.put("amount", amount);
        bundle.putString("params", jsonObject.toJSONString());
        // The result goes to AlipayPayCallback2, which gets both the caller's callback and the
        // amount.
        BPaaSApi.getInstance().startBPaaSService("YOUR_ALIPAY_APP_ID", "BPaaSCashier", bundle, new AlipayPayCallback2(callback, amount));
    }

    /**
     * 检测iot是否安装
     */
    public final boolean checkIotInstalled(Context context) {
        // The downloader is built once with the first context passed and reused by later checks.
        if (iotInstaller == null) {
            iotInstaller = new PackageDownloadController(context);
        }
        // This installed state, read before the download starts, is what the method returns; the
        // download below runs in both cases.
        boolean appInstalled = PackageUtils.isPackageInstalled(context, "com.alipay.iot.service");
        if (appInstalled) {
            LogUtils2.logWithTag("AlipayUtils_checkIotIsInstall", "iot已安装");
            iotInstaller.downloadPackage("iot", "alipay", new PackageDownloadController.PackageDownloadCallback() {
                @Override
                public void onSuccess(PackageDownloadBean bean) {
                    // A response without a file path is reported to the user.
                    if (bean == null || bean.data == null || TextUtils.isEmpty(bean.data.file_path)) {
                        showMessage(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.label_iot_install), AppUtils.getStringRes(R.string.tip_install_file_not_exist));
                        return;
                    }
                    // An upgrade is offered only when the downloaded APK's version code is
                    // strictly greater than the installed one, e.g. 120 against 118 prompts while
                    // 118 against 118 does not.
                    if (PackageUtils.getApkVersionCode(context, bean.data.file_path)
                            > PackageUtils.getPackageVersionCode(context, "com.alipay.iot.service")) {
                        showUpgradeDialog(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.label_iot_install),
                                AppUtils.getStringRes(R.string.tip_iot_service_not_install_install_now), bean);
                    }

                }

                @Override
                public void onError(String error) {
                    showMessage(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.label_iot_install), error);
                }
            });
        } else {
            LogUtils2.logWithTag("AlipayUtils_checkIotIsInstall", "iot未安装");
            // Not installed: a successful download goes straight to the install dialog, which does
            // its own file path check.
            iotInstaller.downloadPackage("iot", "alipay", new PackageDownloadController.PackageDownloadCallback() {
                @Override
                public void onSuccess(PackageDownloadBean bean) {
                    showUpgradeDialog(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.label_iot_install),
                            AppUtils.getStringRes(R.string.tip_iot_service_not_install_install_now), bean);
                }

                @Override
                public void onError(String error) {
                    // Download errors are shown as given under the install title.
                    showMessage(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.label_iot_install), error);
                }
            });
        }
        return appInstalled;
    }

    /**
     * 安装或更新提示弹窗
     */
    public static void showUpgradeDialog(AlipayIotUtils instance, Context context, String installTips,
                                         String installContents, PackageDownloadBean bean) {
        // Without a file path no dialog appears; the problem is only logged.
        if (bean == null || bean.data == null || TextUtils.isEmpty(bean.data.file_path)) {
            LogUtils2.logWithTag("showUpgradeDialog", "安装文件不存在");
            return;
        }
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = installTips;
        configBean.content = installContents;
        // Two buttons: cancel bound to the Esc key and install bound to Enter.
        configBean.btCount = 2;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        configBean.bt1KeyStr = "Esc";
        configBean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
        configBean.bt2KeyStr = "Enter";
        // A random UUID gives each notification its own key.
        configBean.uuKey = UUID.randomUUID().toString();
        // ApkInstallTask holds the package and context and is set as the notification's callback.
        configBean.commonStrongCallBack = new ApkInstallTask(bean, context);
        StrongNotifyHelper.getInstance().showNotify(context, configBean);
    }

    /**
     * 检测扫脸组件是否安装
     */
    public final boolean checkSmileInstalled(Context context) {
        // Same flow as checkIotInstalled for the face-scan package, with its own downloader and
        // messages.
        if (smileInstaller == null) {
            smileInstaller = new PackageDownloadController(context);
        }
        boolean appInstalled = PackageUtils.isPackageInstalled(context, "com.alipay.zoloz.smile");
        if (appInstalled) {
            LogUtils2.logWithTag("AlipayUtils_checkSmileIsInstall", "smile已安装");
            smileInstaller.downloadPackage("face", "alipay", new PackageDownloadController.PackageDownloadCallback() {
                @Override
                public void onSuccess(PackageDownloadBean bean) {
                    if (bean == null || bean.data == null || TextUtils.isEmpty(bean.data.file_path)) {
                        showMessage(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.tip_smile_install), AppUtils.getStringRes(R.string.tip_install_file_not_exist));
                        return;
                    }
                    if (PackageUtils.getApkVersionCode(context, bean.data.file_path)
                            > PackageUtils.getPackageVersionCode(context, "com.alipay.zoloz.smile")) {
                        showUpgradeDialog(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.tip_smile_install),
                                AppUtils.getStringRes(R.string.tip_smile_service_not_install_install_now), bean);
                    }
                }

                @Override
                public void onError(String error) {
                    showMessage(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.tip_smile_install), error);
                }
            });
        } else {
            LogUtils2.logWithTag("AlipayUtils_checkSmileIsInstall", "smile未安装");
            smileInstaller.downloadPackage("face", "alipay", new PackageDownloadController.PackageDownloadCallback() {
                @Override
                public void onSuccess(PackageDownloadBean bean) {
                    showUpgradeDialog(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.tip_smile_install),
                            AppUtils.getStringRes(R.string.tip_smile_service_not_install_install_now), bean);
                }

                @Override
                public void onError(String error) {
                    showMessage(AlipayIotUtils.this, context, AppUtils.getStringRes(R.string.tip_smile_install), error);
                }
            });
        }
        return appInstalled;
    }

    /**
     * 显示信息
     */
    public static void showMessage(AlipayIotUtils instance, Context context, String tv, String message) {
        // Only an Activity context can post to its UI thread here; with any other context the
        // message is not shown.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new AiTaskRunnable(tv, message, context, 6));
        }
    }
}
