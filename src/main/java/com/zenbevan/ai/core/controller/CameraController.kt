/*
 * Forwards camera operations to the camera service of the SDK, which is looked up again on every
 * call. Most methods return an empty list, null or false when the SDK or its camera service is
 * missing. Lists and settings cross as JSON strings handled by GsonUtils. Frame pixels instead
 * come back through a memory-file channel callback and are joined with the size and format that
 * the call returns.
 */
package com.zenbevan.ai.core.controller

import android.os.ParcelFileDescriptor
import com.google.gson.reflect.TypeToken
import com.zenbevan.ai.core.bean.RecogAreaInfo
import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.ai.lib.bean.CameraFrame
import com.zenbevan.ai.lib.bean.CameraInfo
import com.zenbevan.ai.lib.bean.CameraParamater
import com.zenbevan.sdk.client.ZenbeVanSDKService
import com.zenbevan.sdk.client.parseData
import com.zenbevan.sdk.server.IMemoryFileChannel

object CameraController : BaseController(), ICamera {
    override fun getCameraList(): List<CameraInfo> {
        // With no SDK or camera service, the result is an empty list rather than null.
        val camera = ZenbeVanSDKService.getZenbeVanSDK()?.camera() ?: return emptyList()

        // The anonymous TypeToken keeps the generic element type, so Gson builds CameraInfo
        // objects instead of plain maps.
        return GsonUtils.fromJson<List<CameraInfo>>(
            camera.cameraList(),
            object : TypeToken<List<CameraInfo>>() {}.type
        )
    }

    override fun setCameraInfo(cameraInfo: CameraInfo): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.camera()?.setCameraInfo(GsonUtils.toJson(cameraInfo)) ?: false
    }

    override fun getCameraParamaters(): List<CameraParamater> {
        val camera = ZenbeVanSDKService.getZenbeVanSDK()?.camera() ?: return emptyList()
        return GsonUtils.fromJson<List<CameraParamater>>(
            camera.cameraParams(),
            object : TypeToken<List<CameraParamater>>() {}.type
        )
    }

    override fun getFrame(): CameraFrame? {
        val camera = ZenbeVanSDKService.getZenbeVanSDK()?.camera() ?: return null
        // The frame bytes arrive through the channel callback, the rest in the returned frame
        var image: ByteArray? = null
        // The image is read right after this call returns, so the frame only carries pixels if the
        // callback ran before then; otherwise data stays null while the width, height and format
        // are still filled in.
        val frame = camera.getFrame(object : IMemoryFileChannel.Stub() {
            override fun write(fileDescriptor: ParcelFileDescriptor?) {
                if (fileDescriptor != null) {
                    image = parseData(fileDescriptor)
                }
            }
        })
        return CameraFrame().apply {
            width = frame.width
            height = frame.height
            data = image
            format = frame.format
        }
    }

    override fun setCameraParamaters(cameraParamater: CameraParamater): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.camera()?.setCameraParam(
            GsonUtils.toJson(
                cameraParamater
            )
        )
            ?: false
    }

    /**
     * A null area never reaches the SDK and yields a default RecogAreaInfo. Otherwise the eight
     * coordinates go out in the order left-top, right-top, left-bottom, right-bottom, x before y,
     * and the JSON reply is parsed back into a RecogAreaInfo.
     */
    override fun setRecogArea(recogAreaInfo: RecogAreaInfo?): RecogAreaInfo {
        return if (recogAreaInfo != null) {
            GsonUtils.fromJson(
                ZenbeVanSDKService.getZenbeVanSDK()?.camera()?.setRecogArea(
                    recogAreaInfo.leftTopX,
                    recogAreaInfo.leftTopY,
                    recogAreaInfo.rightTopX,
                    recogAreaInfo.rightTopY,
                    recogAreaInfo.leftBottomX,
                    recogAreaInfo.leftBottomY,
                    recogAreaInfo.rightBottomX,
                    recogAreaInfo.rightBottomY,
                ),
                RecogAreaInfo::class.java
            )
        } else {
            RecogAreaInfo()
        }
    }

    /**
     * The switch type is ignored and the result is always false.
     */
    override fun switchCamera(switchType: Int): Boolean {
        return false
    }

}
