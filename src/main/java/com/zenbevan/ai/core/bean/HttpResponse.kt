/*
 * Generic server response wrapper with a nullable payload, where success means the code equals
 * 200.
 */
package com.zenbevan.ai.core.bean

/**
 * 服务器请求返回通用数据类型
 */
class HttpResponse<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null

    fun isSuccess(): Boolean {
        return code == 200
    }
}
