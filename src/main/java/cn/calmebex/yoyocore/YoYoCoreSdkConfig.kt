/*
 * Holds the SDK's settings with defaults: thread count, server port, recognition thresholds, proxy
 * details, sync interval and many feature switches. It copies them through a Parcel. writeToParcel
 * and the parcel constructor share one field order, with booleans as a byte of 1 or 0, so adding
 * or moving a field needs the same change in both. rootPath is private and falls back to a
 * directory under external storage when empty. matchLearningReal is reached only through its own
 * pair of methods.
 */
package cn.calmebex.yoyocore

import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import cn.calmebex.yoyocore.seald.ProductLineSealed

import java.io.File

class YoYoCoreSdkConfig() : Parcelable {
    var sdkDistinguishThreadNum: Int = 2

    var webServerPort: Int = 8000

    /*是否只加载3288*/
    var isOnlyLoad3288 = false

    /**
     * Private so that reads go through getRootPath, which fills in the default path.
     */
    private var rootPath: String? = null

    /*识别速度*/
    var distinguishSpeed: Int = 0

    /*识别的最小克数*/
    var minimumIdentificationGram: Int = 20

    /*动态加载so*/
    var isLoadSoDynamically: Boolean = false

    /*匹配规则初始化返回给AI最大数量*/
    var aiMatchingNumber: Int = 5


    /*匹配规则返回给AI时，是否真实匹配数据 */
    private var matchLearningReal = true

    /*产品线 */
    var productLine = ProductLineSealed.SDK.line

    /**
     * JvmName makes the Java getter isDebug() instead of getDebug().
     */
    @get:JvmName("isDebug")
    var debug = false

    /*每个渠道SKU超出限制*/
    var skuOutLimit = 0

    var isScreenLandscape = true

    /*
     * 默认代理服务器IP
     *
     * 默认代理服务器端口
     *
     * 默认代理账号
     */
    var defaultProxyIp: String = "127.0.0.0"

    var defaultProxyPort: Int = 8080

    var defaultProxyAccount: String = "default"

    var isDownloadIcon: Boolean = true

    var isMatchIcon: Boolean = true

    /*
     * 默认代理密码
     *
     */
    var defaultProxyPassword: String = "default"

    /*是否使用代理*/
    var isUseProxy: Boolean = false

    /*默认同步时间*/
    var defaultSyncTime: Long = 300000

    /*是否Demo*/
    var isDemo: Boolean = false

    /*是否开启自动同步*/
    @get:JvmName("isOpenAutoSync")
    var openAutoSync: Boolean = false

    /*   是否开启扫码激活*/
    var isOpenScanCodeActivation: Boolean = true

    /* 是否需要上传交易数据*/
    var isNeedUploadTrans: Boolean = true

    /* 是否需要初始化搜索关键字*/
    var isInitSearchKey: Boolean = true

    /* 是否需要结果融合 */
    var isMergeResult: Boolean = true

    /* 是否需要实时学习上传*/
    var isRealLearningImageUpload: Boolean = true

    /**
     * Each value is read at the position writeToParcel wrote it, and any nonzero byte reads as
     * true.
     */
    constructor(parcel: Parcel) : this() {
        isLoadSoDynamically = parcel.readByte() != 0.toByte()
        sdkDistinguishThreadNum = parcel.readInt()
        webServerPort = parcel.readInt()
        isOnlyLoad3288 = parcel.readByte() != 0.toByte()
        // A null rootPath stays null here, unlike the proxy strings below.
        rootPath = parcel.readString()
        distinguishSpeed = parcel.readInt()
        minimumIdentificationGram = parcel.readInt()
        aiMatchingNumber = parcel.readInt()
        matchLearningReal = parcel.readByte() != 0.toByte()
        productLine = parcel.readInt()
        debug = parcel.readByte() != 0.toByte()
        skuOutLimit = parcel.readInt()
        isScreenLandscape = parcel.readByte() != 0.toByte()
        defaultProxyIp = parcel.readString() ?: ""
        defaultProxyPort = parcel.readInt()
        defaultProxyAccount = parcel.readString() ?: ""
        isDownloadIcon = parcel.readByte() != 0.toByte()
        isMatchIcon = parcel.readByte() != 0.toByte()
        defaultProxyPassword = parcel.readString() ?: ""
        isUseProxy = parcel.readByte() != 0.toByte()
        defaultSyncTime = parcel.readLong()
        isDemo = parcel.readByte() != 0.toByte()
        openAutoSync = parcel.readByte() != 0.toByte()
        isOpenScanCodeActivation = parcel.readByte() != 0.toByte()
        isNeedUploadTrans = parcel.readByte() != 0.toByte()
        isInitSearchKey = parcel.readByte() != 0.toByte()
        isMergeResult = parcel.readByte() != 0.toByte()
        isRealLearningImageUpload = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /*为空时使用外部存储下的默认目录*/
    fun getRootPath(): String? {
        // TextUtils.isEmpty treats null and empty alike, so the default path is built on first use
        // and cached in rootPath. For example, if external storage is /storage/emulated/0, the
        // result is "/storage/emulated/0/Yoyo/sdk/" with a trailing separator.
        if (TextUtils.isEmpty(rootPath)) {
            try {
                rootPath = Environment.getExternalStorageDirectory().path + File.separator + "Yoyo/sdk" + File.separator
            } catch (e: Exception) {
                // Since rootPath is left empty after a failure, every later call tries to build
                // the path again.
                rootPath = ""
                e.printStackTrace()
            }
        }
        return rootPath
    }

    fun setRootPath(path: String) {
        // An empty argument resets rootPath to the external-storage default instead of storing
        // empty.
        if (path.isNotEmpty()) {
            rootPath = path
        } else {
            try {
                rootPath = Environment.getExternalStorageDirectory().path + File.separator + "Yoyo/sdk" + File.separator
            } catch (e: Exception) {
                // Unlike getRootPath, a failure here leaves rootPath as it was.
                e.printStackTrace()
            }
        }
    }

    /**
     * Reader for the private matchLearningReal flag; writes go through matchLearningRealMapRule.
     */
    fun isMatchLearningRealMapRule(): Boolean {
        return matchLearningReal
    }

    fun matchLearningRealMapRule(matchLearningReal: Boolean) {
        this.matchLearningReal = matchLearningReal
    }

    /**
     * Writes 28 values in the order the parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isLoadSoDynamically) 1 else 0)
        parcel.writeInt(sdkDistinguishThreadNum)
        parcel.writeInt(webServerPort)
        parcel.writeByte(if (isOnlyLoad3288) 1 else 0)
        // The raw field is written, so an unset rootPath is sent as null and the receiver's
        // getRootPath builds its own default.
        parcel.writeString(rootPath)
        parcel.writeInt(distinguishSpeed)
        parcel.writeInt(minimumIdentificationGram)
        parcel.writeInt(aiMatchingNumber)
        parcel.writeByte(if (matchLearningReal) 1 else 0)
        parcel.writeInt(productLine)
        parcel.writeByte(if (debug) 1 else 0)
        parcel.writeInt(skuOutLimit)
        parcel.writeByte(if (isScreenLandscape) 1 else 0)
        parcel.writeString(defaultProxyIp)
        parcel.writeInt(defaultProxyPort)
        parcel.writeString(defaultProxyAccount)
        parcel.writeByte(if (isDownloadIcon) 1 else 0)
        parcel.writeByte(if (isMatchIcon) 1 else 0)
        parcel.writeString(defaultProxyPassword)
        parcel.writeByte(if (isUseProxy) 1 else 0)
        parcel.writeLong(defaultSyncTime)
        parcel.writeByte(if (isDemo) 1 else 0)
        parcel.writeByte(if (openAutoSync) 1 else 0)
        parcel.writeByte(if (isOpenScanCodeActivation) 1 else 0)
        parcel.writeByte(if (isNeedUploadTrans) 1 else 0)
        parcel.writeByte(if (isInitSearchKey) 1 else 0)
        parcel.writeByte(if (isMergeResult) 1 else 0)
        parcel.writeByte(if (isRealLearningImageUpload) 1 else 0)
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<YoYoCoreSdkConfig> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreSdkConfig {
            return YoYoCoreSdkConfig(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreSdkConfig?> {
            return arrayOfNulls(size)
        }
    }
}
