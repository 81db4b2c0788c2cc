/*
 * Raw pixel layouts use format codes 0 to 4, while JPEG jumps to 22.
 */
package com.zenbevan.ai.core.recog.enums

/*
VIV图像类型
 */

enum class VIVImageType(var type:Int = -1) {

    Format_GRAY8(0),
    Format_RGB24(1),
    Format_BGR24(2),
    Format_RGBA32(3),
    Format_BGRA32(4),


    Format_JPEG(22),

}
