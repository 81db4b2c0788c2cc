/*
 * preData starts as an empty array, never null, and count is set separately.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoPreData {
    var preData = emptyArray<BaizeAlgoPreSingleData>()
    var count = 0
}
