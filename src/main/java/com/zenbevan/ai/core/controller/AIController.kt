/*
 * Forwards recognition calls to the SDK's ai() interface. Typed requests are turned into JSON
 * strings with GsonUtils, and JSON replies are parsed back into RecogData. The SDK is looked up
 * again on every call and nothing is cached, so each method falls back to 0, null or false when
 * the SDK or its ai() is null.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.ai.lib.OnRecogListener
import com.zenbevan.ai.lib.bean.RecogData
import com.zenbevan.ai.lib.call.AI
import com.zenbevan.sdk.client.ZenbeVanSDKService
import com.zenbevan.sdk.server.IResponse

object AIController : BaseController(), IAI {

    override fun aIModel(): Int {
        return ZenbeVanSDKService.getZenbeVanSDK()?.ai()?.aIModel() ?: 0
    }

    override fun getImage(): RecogData? {
        // The return inside let exits getImage directly with the parsed RecogData; let runs only
        // when ai() is non-null, otherwise getImage yields null.
        return ZenbeVanSDKService.getZenbeVanSDK()?.ai()?.let { iai ->
            return GsonUtils.fromJson(iai.image, RecogData::class.java)
        }
    }

    override fun mark(markData: AI.MarkCall.Data): Boolean {
        // recogId is widened with toLong(), goodsInfo is sent as a JSON string and markType is
        // passed as its value field.
        return ZenbeVanSDKService.getZenbeVanSDK()?.ai()?.mark(
            markData.recogId.toLong(),
            GsonUtils.toJson(markData.goodsInfo),
            markData.markType.value,
            markData.isKeyFilter
        ) ?: false
    }

    override fun recog(aiRecogRequest: AI.RecogCall.Data): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.ai()?.recog(
            aiRecogRequest.weight,
            aiRecogRequest.weightStable(),
            aiRecogRequest.isFore
        ) ?: false
    }

    override fun setAIModel(aiModel: Int): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.ai()?.setAIModel(aiModel) ?: false
    }

    override fun setOnRecogListener(listener: OnRecogListener): Boolean {
        // The listener is wrapped in an IResponse.Stub; each JSON string the SDK sends back is
        // parsed into RecogData before onRecog is called.
        return ZenbeVanSDKService.getZenbeVanSDK()?.ai()?.onRecogListener(object : IResponse.Stub() {
            override fun response(s: String?) {
                listener.onRecog(GsonUtils.fromJson(s, RecogData::class.java))
            }
        }) ?: false
    }
}
