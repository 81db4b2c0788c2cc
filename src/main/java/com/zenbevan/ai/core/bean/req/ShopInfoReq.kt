/*
 * Optional shop name and scale alias, both null until set.
 */
package com.zenbevan.ai.core.bean.req

class ShopInfoReq {
    // 商铺名
    var shopName: String? = null
    // 秤别名
    var scaleAlias: String? = null
}
