/*
 * Forwards learned-data operations to the learnData service of the SDK. Goods lists are serialized
 * to JSON bytes and passed as a ParcelFileDescriptor, and imported data bytes are wrapped the same
 * way without conversion. Exported bytes come back through a memory-file channel callback. With no
 * SDK, the Boolean methods return false, export returns an empty LearnDataInfo and queryFeatData
 * returns null.
 */
package com.zenbevan.ai.core.controller

import android.os.ParcelFileDescriptor
import com.google.gson.reflect.TypeToken
import com.zenbevan.ai.core.bean.BaseGoodsInfo
import com.zenbevan.ai.core.bean.GoodsFeatInfo
import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.ai.lib.bean.LearnDataInfo
import com.zenbevan.sdk.client.ZenbeVanSDKService
import com.zenbevan.sdk.client.generateParcelFileDescriptor
import com.zenbevan.sdk.client.parseData
import com.zenbevan.sdk.server.IMemoryFileChannel

object LearnDataController : BaseController(), ILearnData {

    override fun iimport(data: ByteArray, mode: Int): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.learnData()
            ?.iimport(mode, generateParcelFileDescriptor(data))
            ?: false
    }

    override fun export(mode: Int, time: Long): LearnDataInfo {
        val learnData = ZenbeVanSDKService.getZenbeVanSDK()?.learnData() ?: return LearnDataInfo()
        // The exported bytes arrive through the channel callback, the time as the return value
        var bytes: ByteArray? = null
        // bytes is read right after export returns, so it stays null if the callback did not run
        // by then or got a null descriptor.
        val data =
            learnData.export(mode, time, object : IMemoryFileChannel.Stub() {
                override fun write(fileDescriptor: ParcelFileDescriptor?) {
                    if (fileDescriptor != null) {
                        bytes = parseData(fileDescriptor)
                    }

                }

            })
        return LearnDataInfo().apply {
            this.data = bytes
            // The time stored is the value returned by the service, not the time passed in.
            this.time = data
        }
    }

    override fun clean(list: List<BaseGoodsInfo>?): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.learnData()?.cleanData(generateParcelFileDescriptor(GsonUtils.toJson(list).toByteArray()))
            ?: false
    }

    override fun uploadLearnData(): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.learnData()?.uploadLearnData() ?: false
    }

    override fun queryFeatData(list: List<BaseGoodsInfo>): List<GoodsFeatInfo>? {
        val learnData = ZenbeVanSDKService.getZenbeVanSDK()?.learnData() ?: return null
        // The query result comes back as a JSON string, and the TypeToken lets Gson build
        // GoodsFeatInfo elements.
        val data = learnData.queryFeatData(generateParcelFileDescriptor(GsonUtils.toJson(list).toByteArray()))
        return GsonUtils.fromJson(
            data,
            object : TypeToken<List<GoodsFeatInfo>>() {}.type
        )
    }

    override fun goodsFeatCorrect(goodsInfo: BaseGoodsInfo, id: Long): Boolean {
        // Unlike the list operations, a single goods item is sent as a JSON string with its id
        // beside it, not through a descriptor.
        return ZenbeVanSDKService.getZenbeVanSDK()?.learnData()?.goodsFeatCorrect(GsonUtils.toJson(goodsInfo),id) ?: false
    }

}
