/*
 * Couples an Int status, default 0, with an optional BaizeAlgoUp.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoUpInfo {
    var status = 0
    var up: BaizeAlgoUp? = null
}
