/*
 * Links an optional sku to featNum and a nullable imageIdList.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeSkuFeatInfo {
    var sku: BaizeAlgoUp? = null
    var featNum = 0
    var imageIdList: LongArray? = null
}
