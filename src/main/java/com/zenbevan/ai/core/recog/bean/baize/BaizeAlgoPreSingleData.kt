/*
 * Entry with an Int label and code and name strings that start empty, never null.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoPreSingleData {
    var label = 0
    var code: String = ""
    var name: String = ""
}
