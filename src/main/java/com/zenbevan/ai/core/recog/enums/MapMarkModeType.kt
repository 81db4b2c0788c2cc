/*
 * Mark modes map to codes 0 and 1, and the constructor's -1 default never applies.
 */
package com.zenbevan.ai.core.recog.enums

/*
标记算法模式
 */
enum class MapMarkModeType(var type:Int = -1) {

    /* 历史所有货物 */
    NORMAL_MODE(0),
    LEARNING_MODE(1),

}
