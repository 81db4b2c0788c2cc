/*
 * Two image sources are coded 0 and 1, so the -1 default never applies.
 */
package com.zenbevan.ai.core.recog.enums

enum class VIVImageOperateType(var type:Int = -1) {

    /*内部缓存*/
    INTERNAL_CACHE(0),

    /*外部传入*/
    EXTERNAL_INCOMING(1),


}
