package com.zenbevan.ai.core.bean.resp

class FreshIconInfo {

    /**
     * keys : 关键字列表
     * label : 商品名称
     * urls : 图标列表
     */

    var label = ""
    /**
     * label starts non-null, but keys and urls stay null when absent.
     */
    var keys: List<String>? = null
    var urls: List<String>? = null
}
