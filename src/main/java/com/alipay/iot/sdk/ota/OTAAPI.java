/*
 * Defines the client-side contract for over-the-air updates. Through it a caller can check for
 * updates, register packages with callbacks, trigger installs, set download directories and
 * auto-update flags, report firmware status, and follow download progress. UpdateInfo is the value
 * object carried to callbacks, built from the service's OtaPb.UpdateInfo message. A registered
 * OTAUpdateCallback is called first with handleUpdateBeforeDownload and then with handleUpdate,
 * whose OTAInstallType result picks how the install runs. Each method carries an IoTTargetApi
 * annotation naming the lowest service version that supports it.
 */
package com.alipay.iot.sdk.ota;

import com.alipay.iot.api.fota.IDownloadStateListener;
import com.alipay.iot.api.pojo.DownloadResult;
import com.alipay.iot.sdk.IoTAPI;
import com.alipay.iot.sdk.firmware.bean.FirmwareReportInfo;
import com.alipay.iot.sdk.internal.annotation.IoTTargetApi;
import com.alipay.iot.service.proto.OtaPb;

import logging.AppLogger;

/**
 * Extends IoTAPI, so an implementation is obtained and managed like the SDK's other API handles.
 * Callers should check the minServiceVersion on each method before calling it against an older
 * service.
 */
public interface OTAAPI extends IoTAPI {

    /**
     * 安装升级类型
     */
    enum OTAInstallType {
        /**
         * These values are what handleUpdate and onOtaUpdateChanged return, and what
         * installUpdate(String, OTAInstallType) accepts. Per the callback contracts, returning
         * null instead of one of them means the default install path is used.
         */
        SYSTEM_INTENT, PM_COMMAND, PACKAGE_MANAGER, AUTO, MANUAL
    }
    /**
     * OTA 升级信息
     */
    class UpdateInfo {

        /**
         * 包名
         */
        public String packageName;

        /**
         * 包定义的版本号
         */
        public String version;

        /**
         * 下载地址
         */
        public String storePath;

        /**
         * 下载内容的摘要
         */
        public String digest;

        /**
         * 签名
         */
        public String signature;

        /**
         * 下载内容的解密秘钥
         */
        public String decryptKey;

        /**
         * 安装升级后是否覆盖数据
         */
        public boolean reset;

        /**
         * Copied unchanged from the message's silentType integer; this class gives it no meaning
         * of its own.
         */
        public int silentType;

        /**
         * Copied unchanged from the message's performMode integer.
         */
        public int performMode;

        /**
         * 更新提示标题
         */
        public String tipsTitle;

        /**
         * 更新提示内容
         */
        public String tipsText;

        /**
         * 升级任务ID
         */
        public String taskId;

        /**
         * 升级任务开始时间戳
         */
        public long startTimestamp;

        /**
         * 升级包大小
         */
        public long packageSize;

        /**
         * 下载URL
         */
        public String downloadUrl;

        /**
         * Filled from the message getter getUpgradingTime, so the field and the message use
         * different names for the same value.
         */
        public int upgradeTiming;

        /**
         * fota场景
         * app应用升级（Android APP）：app
         * 操作系统升级（Android OS）:firmware
         * 物模型：tsl
         * 安全组件（TEE）：quick
         * size_controller
         */
        public String otaInfoType;

        /**
         * Copied as-is from the message's runtime string.
         */
        public String runtime;

        /**
         * 当前断点位置
         */
        public long offset;

        /**
         * 下载头部扩展字段
         */
        public String headerKeyValues;

        /**
         * Writes every field in declaration order as "name: value" pairs, which includes the
         * signature and decryptKey values.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("UpdateInfo[");
            builder.append("packageName: ").append(packageName);
            builder.append(",version: ").append(version);
            builder.append(",storePath: ").append(storePath);
            builder.append(",digest: ").append(digest);
            builder.append(",signature: ").append(signature);
            builder.append(",decryptKey: ").append(decryptKey);
            builder.append(",reset: ").append(reset);
            builder.append(",silentType: ").append(silentType);
            builder.append(",performMode: ").append(performMode);
            builder.append(",tipsTitle: ").append(tipsTitle);
            builder.append(",tipsText: ").append(tipsText);
            builder.append(",taskId: ").append(taskId);
            builder.append(",startTimestamp: ").append(startTimestamp);
            builder.append(",packageSize: ").append(packageSize);
            builder.append(",downloadUrl: ").append(downloadUrl);
            builder.append(",upgradeTiming: ").append(upgradeTiming);
            builder.append(",otaInfoType: ").append(otaInfoType);
            builder.append(",runtime: ").append(runtime);
            builder.append(",offset: ").append(offset);
            builder.append(",headerKeyValues: ");
            // The last field and the closing bracket are handed to AppLogger.d together with the
            // builder, and whatever string that call returns becomes the toString result.
            return AppLogger.d(builder, headerKeyValues, ']');
        }

        /**
         * The no-argument constructor leaves every field at its Java default: null strings, zero
         * numbers and false for reset.
         */
        public UpdateInfo() {}

        /**
         * Maps a protobuf message field by field; info must be non-null or the first getter throws
         * NullPointerException.
         */
        public UpdateInfo(OtaPb.UpdateInfo info) {
            this.packageName = info.getPackageName();
            this.version = info.getVersion();
            this.storePath = info.getStorePath();
            this.digest = info.getDigest();
            this.signature = info.getSignature();
            this.decryptKey = info.getDecryptKey();
            // The message stores reset as a number, so any nonzero value counts as true. For
            // example, 1 or 2 gives true and only 0 gives false.
            this.reset = (info.getReset() != 0);
            this.silentType = info.getSilentType();
            this.performMode = info.getPerformMode();
            this.tipsTitle = info.getTipsTitle();
            this.tipsText = info.getTipsText();
            this.taskId = info.getTaskId();
            this.startTimestamp = info.getStartTimestamp();
            this.packageSize = info.getPackageSize();
            this.downloadUrl = info.getDownloadUrl();
            // Protobuf string getters return "" when a field is unset, so an empty URL becomes
            // null here. Callers can then test downloadUrl against null alone. The other string
            // fields keep "" rather than null.
            if (null != this.downloadUrl && this.downloadUrl.length() == 0) {
                this.downloadUrl = null;
            }

            // The protobuf getter name differs from the field name; this line is the only link
            // between upgradeTiming and the message.
            this.upgradeTiming = info.getUpgradingTime();
            this.otaInfoType = info.getOtaInfoType();
            this.runtime = info.getRuntime();
            // offset is the resume position copied from the service, so a download can continue
            // from where it stopped instead of starting at zero.
            this.offset = info.getOffset();
            this.headerKeyValues = info.getHeaderKeyValues();
        }

    }

    /**
     * OTA 升级回调
     */
    interface OTAUpdateCallback {

        /**
         * 下载升级包之前的回调。回调在{@link #handleUpdate(UpdateInfo)}之前。
         * @param info 升级信息
         */
        void handleUpdateBeforeDownload(UpdateInfo info);

        /**
         * 更新包下载完成回调
         *
         * @param info 待更新的内容信息
         * @return 返回升级方式, 返回null代表采用默认升级方式
         * 安装自动升级. 返回AUTO
         * 自定义安装:
         * <ul>
         * <li>使用默认安装命令: {@code OTAInstallType.SYSTEM_INTENT } </li>
         * <li>使用默认pm命令: {@code OTAInstallType.PM_COMMAND } </li>
         * <li>使用PackageManager接口: {@code OTAInstallType.PACKAGE_MANAGER } </li>
         * <li>手动安装(不触发安装命令): {@code OTAInstallType.MANUAL } </li>
         * </ul>
         */
        OTAInstallType handleUpdate(UpdateInfo info);
    }

    /**
     * OTA 升级回调
     */
    interface OTAGlobalUpdateCallback {

        /**
         * 更新包下载完成回调
         *
         * @param info 待更新的内容信息
         * @return 返回升级方式, 返回null代表采用默认升级方式
         * 安装自动升级. 返回AUTO
         * 自定义安装:
         * <ul>
         * <li>使用默认安装命令: {@code OTAInstallType.SYSTEM_INTENT } </li>
         * <li>使用默认pm命令: {@code OTAInstallType.PM_COMMAND } </li>
         * <li>使用PackageManager接口: {@code OTAInstallType.PACKAGE_MANAGER } </li>
         * <li>手动安装(不触发安装命令): {@code OTAInstallType.MANUAL } </li>
         * </ul>
         */
        OTAInstallType onOtaUpdateChanged(UpdateInfo info);
    }

    /**
     * 检测OTA升级
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    void checkUpdate();

    /**
     * 检测可执行升级
     */
    @IoTTargetApi(minServiceVersion = "2.9.0")
    int checkOtaExecuteUpdate();

    /**
     * @param packageName 需要升级的安装包名，比如：com.alipay.iot.eaa
     * @param version 需要升级的安装包版本，比如：10000
     * @param storePath 下载地址
     * @param signature 下载内容的签名
     * @param autoInstall 是否自动安装
     * @param decryptKey 下载内容的解密秘钥
     * @param callback 升级完成回调
     * @return 注册注销等命令错误检测
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    int register(String packageName, String version, String storePath,
                 String signature,
                 boolean autoInstall,
                 String decryptKey,
                 OTAUpdateCallback callback);

    /**
     * @param packageName 需要注销升级的安装包名，比如：com.alipay.iot.eaa
     * @param version 需要注销升级的安装包版本，比如：10000
     * @return 注册注销等命令错误检测
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    int unregister(String packageName, String version);

    /**
     * 安装补丁升级
     * @param packageName 安装包名
     * @param installType 安装类型
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    void installUpdate(String packageName, OTAInstallType installType);

    /**
     * 安装补丁升级
     */
    @IoTTargetApi(minServiceVersion = "2.9.0")
    void installUpdate();

    /**
     * 设置升级包的默认下载目录（如果不设置，会使用机器自带的默认目录），如果比如升级包较大使用默认可能存储不下的时候
     * 使用
     * @param packageName 安装包名
     * @param dir 路径名
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    void setDownloadDir(String packageName, String dir);

    /**
     * 设置升级包的默认通知升级包名
     *
     * @param packageName 安装包名
     * @param notifyUpdate 是否通知
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    void setNotifyUpdate(String packageName, boolean notifyUpdate);

    /**
     * 设置安装包是否自动更新
     * @param packageName 需要设置的安装包名
     * @param autoUpdate 是否自动更新
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    void setAutoUpdate(String packageName, boolean autoUpdate);

    /**
     * 发送反馈
     * @param reportInfo 安装上报信息
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    void sendFirmwareOtaStatus(FirmwareReportInfo reportInfo);

    /**
     * 注册OTA升级全局通知方式
     */
    @IoTTargetApi(minServiceVersion = "2.9.0")
    void registerOtaGlobalNotification(OTAGlobalUpdateCallback globalCallback);

    /**
     * 注册OTA进度通知
     * @param packageName 包名
     * @param listener 监听器
     */
    @IoTTargetApi(minServiceVersion = "3.3.2")
    void registerOtaProcessNotification(String packageName, OTAUpdateInfoHandleListener listener);

    /**
     * 反注册OTA进度通知
     * @param packageName 包名
     */
    @IoTTargetApi(minServiceVersion = "3.3.2")
    void unregisterOtaProcessNotification(String packageName);

    /**
     * OTA下载进度回调
     */
    abstract class OTAUpdateDownloadListener extends IDownloadStateListener.Stub {
        /**
         * The parent class is the AIDL-generated Stub, so an instance is a Binder object that the
         * service side can call with each DownloadResult. Redeclaring the method as abstract
         * forces every subclass to supply its own handling.
         */
        @Override
        public abstract void onDownloadStateChanged(DownloadResult downloadResult);
    }

    /**
     * 注册OTA下载全局通知方式
     * @param listener 监听器
     */
    @IoTTargetApi(minServiceVersion = "3.3.2")
    int registerOtaDownloadListener(String packageName, OTAUpdateDownloadListener listener);

    /**
     * 反注册OTA下载全局通知
     * @param packageName 包名
     */
    @IoTTargetApi(minServiceVersion = "3.3.2")
    int unregisterOtaDownloadListener(String packageName);

    /**
     * Starts an app download for the given package, version and storage path, and returns an int
     * result code. It needs service version 3.5.1 or newer.
     */
    @IoTTargetApi(minServiceVersion = "3.5.1")
    int startFotaAppDownload(String packageName, String version, String storePath);

    /**
     * The auto-download setting is applied per package name and returns an int result.
     */
    @IoTTargetApi(minServiceVersion = "3.5.1")
    int setOtaAutoDownload(String packageName, boolean autoDownload);

    /**
     * The query takes no package name, so it cannot say which package's auto-download flag it
     * reports.
     */
    @IoTTargetApi(minServiceVersion = "3.5.1")
    boolean isOtaAutoDownload();

    /**
     * Sets the auto-install flag for one package and returns an int result, in the same shape as
     * setOtaAutoDownload.
     */
    @IoTTargetApi(minServiceVersion = "3.5.1")
    int setOtaAutoInstall(String packageName, boolean autoInstall);

    /**
     * Like isOtaAutoDownload, this query takes no package argument even though the matching setter
     * is keyed by package.
     */
    @IoTTargetApi(minServiceVersion = "3.5.1")
    boolean isOtaAutoInstall();
}
