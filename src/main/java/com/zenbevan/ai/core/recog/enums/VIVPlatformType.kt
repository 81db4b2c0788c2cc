package com.zenbevan.ai.core.recog.enums

/*
VIV平台类型
 */

enum class VIVPlatformType(var type:Int = -1) {
    /*CPU*/
    CPU(0),
    /*NPU*/
    NPU(1),
    /*GPU*/
    GPU(2),
}
