/*
 * Describes an in-memory image buffer by its bytes, size, dimensions, row stride and format, with
 * no Parcel support.
 */
package com.zenbevan.ai.core.recog.bean

class VIVMatBean {
    // 图像数据
    var data: ByteArray ?=null
    var dataSize: Int=0

    // 图像宽度和高度
    var width: Int=0
    var height: Int=0

    // 每行字节数
    var step: Int=0

    // 图像格式
    var format: Int=0

    // 默认裁剪图像
    var crop: Boolean = true
}
