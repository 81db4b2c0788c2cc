/*
 * Pairs a nullable label string with a Float value, default 0.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoOpenSearchLabel {
    var label: String? = null
    var value = 0f
}
