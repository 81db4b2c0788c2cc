package com.zenbevan.ai.core.bean.resp

class ShopInfoResp {
    /**
     * shopName : 远程门店名称
     * scaleAlias : 秤别名
     */

    var shopName: String? = null
    var scaleAlias: String? = null

    /**
     * Explicit no-arg constructor. Both fields stay null until they are assigned.
     */
    constructor() {}
}
