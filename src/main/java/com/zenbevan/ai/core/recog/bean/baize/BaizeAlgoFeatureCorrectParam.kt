/*
 * Pairs a Long id, default 0, with an optional BaizeAlgoUp.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoFeatureCorrectParam {
    var id: Long = 0
    var up: BaizeAlgoUp? = null
}
