/*
 * Mutable response wrapper whose code, data and message all default to null.
 */
package com.garsavel.kpos.bean

data class RespFacePrePay(
    var code: String? = null,
    var data: DataDTO? = null,
    var message: String? = null
){
    /**
     * Unlike the wrapper, all ten fields are non-null with no defaults, so each must be supplied.
     */
    data class DataDTO(
        val type: String,
        val zimId: String,
        val zimInitClientData: String,
        val storeId: String,
        val appid: String,
        val mchId: String,
        val subAppid: String,
        val subMchId: String,
        val expiresIn: String,
        val authinfo: String
    )

}
