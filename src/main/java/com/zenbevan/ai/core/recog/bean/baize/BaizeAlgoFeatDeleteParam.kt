/*
 * Mutable holder pairing an integer upSize with a nullable BaizeAlgoUp array.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoFeatDeleteParam {
    var upSize = 0
    var upList: Array<BaizeAlgoUp>? = null
}
