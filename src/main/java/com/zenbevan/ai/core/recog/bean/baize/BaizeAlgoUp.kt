/*
 * code, name and kind are non-null strings that stay empty until assigned.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoUp {
    var code: String = ""
    var name: String  = ""
    var kind: String = ""
}
