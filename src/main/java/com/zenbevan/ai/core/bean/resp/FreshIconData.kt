package com.zenbevan.ai.core.bean.resp

/**
 * Every field is nullable, so a payload without these keys leaves them null. Callers must check
 * them.
 */
class FreshIconData {
    /**
     * version : 小程序版本
     * prefix : url 前缀
     * records : 商品图标列表
     */

    var version: String? = null
    var prefix: String? = null
    var records: List<FreshIconInfo>? = null
}
