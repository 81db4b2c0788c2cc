/*
 * Holds a nullable BaizeAlgoFeatureQueryInfo array plus an upSize integer that is set
 * independently.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoFeatQueryParam {
    var upSize = 0
    var upList: Array<BaizeAlgoFeatureQueryInfo>? = null
}
