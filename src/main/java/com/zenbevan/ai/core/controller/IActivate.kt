/*
 * Declares activation, trial activation, deactivation and status queries, along with getters and
 * setters for the clear and upload timers.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.bean.ShopInfo
import java.util.Timer

interface IActivate {
    fun getClearTimer(): Timer?
    fun setClearTimer(timer: Timer?)
    fun getUploadTimer(): Timer?
    fun setUploadTimer(timer: Timer?)
    fun activate(cdKey:String?,shopInfo: ShopInfo?):Boolean
    fun trialActivate(shopInfo: ShopInfo?):Boolean
    fun unActivate():Boolean
    fun getActivateStatus():Boolean
    fun getActivateStatusCode():Int
    fun onLoadedDeviceInfo()
}
