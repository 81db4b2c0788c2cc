/*
 * Forwards activation calls to the SDK's app() interface, sending ShopInfo as a JSON string. It
 * returns false or 0 whenever the SDK or its app() is absent. It also holds two Timer references
 * that callers store and read back through the matching setters and getters. This object never
 * creates, schedules or cancels those timers itself.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.bean.ShopInfo
import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.sdk.client.ZenbeVanSDKService
import java.util.Timer

object ActivateController : BaseController(), IActivate {

    /**
     * Both timers start null and change only through setUploadTimer and setClearTimer.
     */
    private var uploadTimer: Timer? = null
    private var clearTimer: Timer? = null

    override fun activate(cdKey: String?, shopInfo: ShopInfo?): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.activate(
            cdKey,
            GsonUtils.toJson(shopInfo)
        ) ?: false
    }

    override fun getActivateStatus(): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.activateStatus() ?: false
    }

    override fun getActivateStatusCode(): Int {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.activateStatusCode ?: 0
    }

    override fun getClearTimer(): Timer? {
        return clearTimer
    }

    override fun getUploadTimer(): Timer? {
        return uploadTimer
    }

    override fun onLoadedDeviceInfo() {

    }

    override fun setClearTimer(clearTimer: Timer?) {
        this.clearTimer = clearTimer
    }

    override fun setUploadTimer(uploadTimer: Timer?) {
        this.uploadTimer = uploadTimer
    }

    override fun trialActivate(shopInfo: ShopInfo?): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.app()?.trialActivate(
            GsonUtils.toJson(shopInfo)
        ) ?: false
    }

    override fun unActivate(): Boolean {
        return false
    }

}
