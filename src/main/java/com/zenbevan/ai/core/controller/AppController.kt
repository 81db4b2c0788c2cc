/*
 * Forwards app-level lifecycle and settings calls to the SDK's app() interface. Requests are
 * serialized to JSON, and JSON results are parsed into a list of AlgoModel, DeviceData and
 * AppVersion. Callbacks are wrapped in IResponse or IFeedbackProgressListener stubs that the SDK
 * calls back through. Nothing is cached: the SDK is fetched on every call, and Boolean methods
 * return false when it or its app() is null.
 */
package com.zenbevan.ai.core.controller

import android.annotation.SuppressLint
import com.google.gson.reflect.TypeToken
import com.zenbevan.ai.core.bean.AlgoModel
import com.zenbevan.ai.core.bean.AppVersion
import com.zenbevan.ai.core.bean.DeviceData
import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.ai.lib.FeedbackProgressListener
import com.zenbevan.ai.lib.Response
import com.zenbevan.ai.lib.call.App
import com.zenbevan.sdk.client.ZenbeVanSDKService
import com.zenbevan.sdk.server.IFeedbackProgressListener
import com.zenbevan.sdk.server.IResponse

@SuppressLint("StaticFieldLeak")
object AppController : BaseController(), IApp {

    override fun getAppType(): String? {
        return null
    }

    /**
     * A stub is always handed to the SDK, even when listener is null; progress value and message
     * are then passed on to nobody.
     */
    override fun feedback(isCancel: Boolean, listener: FeedbackProgressListener?): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.feedback(
            isCancel,
            object : IFeedbackProgressListener.Stub() {
                override fun onProgress(i: Int, s: String?) {
                    listener?.onProgress(i, s)
                }
            }) ?: false
    }

    override fun getAiModels(): MutableList<AlgoModel>? {
        // The TypeToken keeps the List<AlgoModel> element type that erasure would otherwise lose.
        // The inner return leaves getAiModels with the parsed list, and a null SDK or app() yields
        // null.
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()
            ?.let { app ->
                return GsonUtils.fromJson(app.aiModels(), object : TypeToken<List<AlgoModel>>() {}.type)
            }
    }

    /**
     * Unlike the Boolean methods there is no ?: fallback here. The possibly null JSON string goes
     * straight to GsonUtils.fromJson, and that call decides the result; getVersion works the same
     * way.
     */
    override fun getDeviceInfo(): DeviceData {
        return GsonUtils.fromJson(
            ZenbeVanSDKService.getZenbeVanSDK()?.app()?.deviceInfo(),
            DeviceData::class.java
        )
    }

    override fun getVersion(): AppVersion {
        return GsonUtils.fromJson(ZenbeVanSDKService.getZenbeVanSDK()?.app()?.version(), AppVersion::class.java)
    }

    override fun init(initRequest: App.InitCall.Data): Boolean {
        // originInfo and initConfigure are serialized as two separate JSON strings. The Boolean
        // returned is whatever the SDK's init returns. The activation result comes separately
        // through the stub: it is parsed into Response<Boolean?> and passed to onActivateListener,
        // and it is dropped when no listener is set.
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.init(
            GsonUtils.toJson(initRequest.originInfo),
            GsonUtils.toJson(initRequest.initConfigure),
            object : IResponse.Stub(){
                override fun response(s: String?) {
                    initRequest.onActivateListener?.onActivate(GsonUtils.fromJson(s, object : TypeToken<Response<Boolean?>?>(){}.type))
                }
            }
        ) ?: false
    }

    override fun release(): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.release() ?: false
    }

    override fun setAutoSwitchCamera(value: Boolean): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setAutoSwitchCamera(value) ?: false
    }

    override fun setMiniRecogWeight(miniRecogWeight: Int): Boolean {
        return false
    }

    override fun setOperator(value: String): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setOperator(value) ?: false
    }

    override fun setOutputScoreLimit(outputScoreLimit: Float): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setOutputScoreLimit(outputScoreLimit) ?: false
    }

    override fun setPreSwitch(value: Int): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setPreSwitch(value) ?: false
    }

    override fun setRecogInterval(intervalTime: Long): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setRecogInterval(intervalTime) ?: false
    }

    /**
     * The miniRecogWeight argument is forwarded unchanged as the SDK's recog-interval weight.
     */
    override fun setRecogIntervalWeight(miniRecogWeight: Int): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setRecogIntervalWeight(miniRecogWeight) ?: false
    }

    override fun setWithDemoMode(value: Boolean): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setDemoMode(value) ?: false
    }

    override fun setWithLiveLearn(value: Boolean): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.setWithLiveLearn(value) ?: false
    }

    override fun updateNetworkStatus(): Boolean {
        return false
    }

    override fun updateShopInfo(shopName: String, scaleAlias: String): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.updateShopInfo(shopName, scaleAlias) ?: false
    }

}
