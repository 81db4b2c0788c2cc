/*
 * Two nullable arrays, UPs and labels, each with its own separately set size.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoOpenSearchInfo {
    var upList: Array<BaizeAlgoOpenSearchUP>? = null
    var upSize = 0
    var labelList: Array<BaizeAlgoOpenSearchLabel>? = null
    var labelSize = 0
}
