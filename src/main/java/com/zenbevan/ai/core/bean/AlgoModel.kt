/*
 * Holds an algorithm's code and name, both nullable, with a compact brace-style toString.
 */
package com.zenbevan.ai.core.bean

class AlgoModel {
    var code: Int? = null
    var name: String? = null
    override fun toString(): String {
        return "{code:$code,name:$name}"
    }
}
