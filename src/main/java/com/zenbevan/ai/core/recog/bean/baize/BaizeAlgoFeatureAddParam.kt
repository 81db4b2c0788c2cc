package com.zenbevan.ai.core.recog.bean.baize

/**
 * The strings stay null unless set; imageId and mode default to 0.
 */
class BaizeAlgoFeatureAddParam {
    var spuCode: String? = null
    var skuCode: String? = null
    var skuName: String? = null
    var imageId: Long = 0
    var mode = 0 //0 default feat rect mask 1 scene feat rect mask 2 scene reject 3 gen rect 4 del rect 5 raw image
}
