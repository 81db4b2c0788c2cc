/*
 * Response envelope: generic data plus code, msg, resultCode and a success flag.
 */
package com.garsavel.iotmanagersdk.bean

//响应数据类
data class HttpResult<T>(
    val code: Int,
    val data: T,
    val msg: String,
    val resultCode: String,
    val success: Boolean
) {
    override fun toString(): String {
        return "HttpResult(code=$code, data=$data, msg=$msg, resultCode=$resultCode, success=$success)"
    }
}
