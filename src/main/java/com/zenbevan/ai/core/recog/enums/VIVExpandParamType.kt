/*
 * Expand-parameter keys: debug mode uses code 1 and inference thread count uses code 2.
 */
package com.zenbevan.ai.core.recog.enums

enum class VIVExpandParamType(var type:Int = -1) {

    /*debug模式*/
    DEBUG_MODE(1),

    /*推理线程数量*/
    INFER_THREAD(2),

}
