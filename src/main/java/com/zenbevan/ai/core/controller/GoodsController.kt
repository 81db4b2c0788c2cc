/*
 * Sends goods lists to the goods service as JSON bytes wrapped in a ParcelFileDescriptor, rather
 * than as a string argument. It reads icon data back through the same descriptor helpers. update
 * returns false when no SDK or goods service is present.
 */
package com.zenbevan.ai.core.controller

import com.google.gson.reflect.TypeToken
import com.zenbevan.ai.core.bean.BaseGoodsInfo
import com.zenbevan.ai.core.common.GsonUtils
import com.zenbevan.sdk.client.generateParcelFileDescriptor
import com.zenbevan.sdk.client.ZenbeVanSDKService
import com.zenbevan.sdk.client.parseData

object GoodsController : BaseController(), IGoods {

    override fun update(mode: Int, goods: List<BaseGoodsInfo>): Boolean {
        return ZenbeVanSDKService.getZenbeVanSDK()?.goods()
            ?.update(mode, generateParcelFileDescriptor(GsonUtils.toJson(goods).toByteArray()))
            ?: false
    }

    override fun getGoodsIcon(goods: List<BaseGoodsInfo>): Map<String, String> {
        val data = ZenbeVanSDKService.getZenbeVanSDK()?.goods()?.getGoodsIcon(
            generateParcelFileDescriptor(
                GsonUtils.toJson(goods).toByteArray()
            )
        )

        // The reply bytes are decoded as a String and parsed into a map of String keys to String
        // values.
        return GsonUtils.fromJson(
            String(parseData(data)),
            object : TypeToken<Map<String, String>>() {}.type
        )
    }
}
