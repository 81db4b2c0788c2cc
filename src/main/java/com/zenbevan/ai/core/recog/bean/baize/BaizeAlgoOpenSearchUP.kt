/*
 * Attaches a Float score, default 0, to an optional BaizeAlgoUp.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoOpenSearchUP {
    var baizeAlgoUp: BaizeAlgoUp? = null
    var score = 0f
}
