/*
 * Declares the camera contract that CameraController implements: camera list and info, parameters,
 * frames, the recognition area and camera switching.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.bean.RecogAreaInfo
import com.zenbevan.ai.lib.bean.CameraFrame
import com.zenbevan.ai.lib.bean.CameraInfo
import com.zenbevan.ai.lib.bean.CameraParamater

interface ICamera {
    fun setCameraInfo(cameraInfo: CameraInfo):Boolean
    fun getCameraList():List<CameraInfo>
    fun getCameraParamaters():List<CameraParamater>
    fun setCameraParamaters(cameraParamater: CameraParamater):Boolean
    fun setRecogArea(recogAreaInfo: RecogAreaInfo?):RecogAreaInfo
    fun getFrame(): CameraFrame?
    fun switchCamera(switchType:Int):Boolean
}
