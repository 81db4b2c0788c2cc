package com.zenbevan.ai.core.recog.enums

/*
特征模式
 */

enum class VIVFeatureModeType(var type:Int = -1) {

    /*通用模式*/
    UNIVERSAL(0),

    /*超市模式*/
    SMARKET(1),

    /*自助柜模式*/
    SSTORE(2),

}
