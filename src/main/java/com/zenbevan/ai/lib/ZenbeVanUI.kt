/*
 * Client-side calls that forward UI requests to the bound SDK service through
 * ZenbeVanSDKService.getZenbeVanSDK()?.ui(). When no service or UI interface is available,
 * goodsLearn and setting return false and learnDataSync does nothing, so its callback is never
 * invoked. learnDataSync hands the service an IResponse stub whose JSON reply is parsed into
 * Response<Boolean>.
 */
package com.zenbevan.ai.lib

import android.os.RemoteException
import com.google.gson.reflect.TypeToken
import com.zenbevan.ai.core.bean.BaseGoodsInfo
import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.sdk.client.ZenbeVanSDKService
import com.zenbevan.sdk.server.IResponse

object ZenbeVanUI {

    /**
     * 上报商品学习数据
     */
    @Throws(RemoteException::class)
    fun goodsLearn(goodsInfo: BaseGoodsInfo): Boolean {
        // Goods data is sent as a JSON string; a null result from the chain compares unequal to
        // true and yields false.
        return ZenbeVanSDKService.getZenbeVanSDK()?.ui()?.goodsLearn(GsonUtils.toJson(goodsInfo)) == true
    }

    /**
     * 同步云端数据
     */
    @Throws(RemoteException::class)
    fun learnDataSync(ip: String, callback: Callback<Boolean>? = null) {
        ZenbeVanSDKService.getZenbeVanSDK()?.ui()?.learnDataSync(ip, object : IResponse.Stub() {
            override fun response(json: String?) {
                // Without a callback the reply JSON is ignored and never parsed.
                if (callback != null) {
                    // The TypeToken keeps the Boolean type argument that would otherwise be
                    // erased; the parsed value is nullable and is passed on as is.
                    val resp = GsonUtils.fromJson<Response<Boolean>?>(
                        json,
                        object : TypeToken<Response<Boolean>>() {}.type
                    )
                    callback.callback(resp)
                }
            }
        })
    }

    /**
     * 打开设置页面
     */
    fun setting(): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.ui()?.setting() == true
    }

}
