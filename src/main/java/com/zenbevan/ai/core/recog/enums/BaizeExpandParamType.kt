package com.zenbevan.ai.core.recog.enums

/**
 * 扩展参数
 */
enum class BaizeExpandParamType(var type: Int = -1) {

    /*直播学习*/
    BAIZE_MODE_LIVE_LEARN(10),

    /*阈值设置仅供测试*/
    BAIZE_MODE_THRESHOLD(11),

}
