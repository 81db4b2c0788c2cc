/*
 * Declares application-level operations: the app type, version, AI models and device info, plus
 * init and release. It also covers feedback with an optional progress listener and a set of
 * recognition, camera, demo, operator and shop settings. Every setter and action reports success
 * as a Boolean.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.bean.AlgoModel
import com.zenbevan.ai.core.bean.AppVersion
import com.zenbevan.ai.core.bean.DeviceData
import com.zenbevan.ai.lib.FeedbackProgressListener
import com.zenbevan.ai.lib.call.App

interface IApp {
    fun getAppType(): String?
    fun getVersion(): AppVersion?
    fun getAiModels(): MutableList<AlgoModel>?
    fun getDeviceInfo(): DeviceData?
    fun init(initRequest: App.InitCall.Data):Boolean
    fun release():Boolean
    fun feedback(isCancel:Boolean,listener: FeedbackProgressListener?):Boolean
    fun updateNetworkStatus():Boolean
    fun setMiniRecogWeight(miniRecogWeight: Int):Boolean
    fun setRecogInterval(intervalTime: Long):Boolean
    fun setRecogIntervalWeight(miniRecogWeight: Int):Boolean
    fun setAutoSwitchCamera(value:Boolean):Boolean
    fun setWithLiveLearn(value:Boolean):Boolean
    fun setWithDemoMode(value:Boolean):Boolean
    fun setOutputScoreLimit(outputScoreLimit: Float):Boolean
    fun setOperator(value:String):Boolean
    fun updateShopInfo(shopName:String,scaleAlias:String):Boolean
    fun setPreSwitch(value:Int):Boolean
}
