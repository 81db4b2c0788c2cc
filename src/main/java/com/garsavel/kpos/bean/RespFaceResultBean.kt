package com.garsavel.kpos.bean

/**
 * 人脸识别结果
 */
data class RespFaceResultBean(
    val result: Boolean = false,
    val msg: String = "",
    val ext: Any? = null
)
