/*
 * Immutable, serializable pair of non-null code and sign strings.
 */
package com.zenbevan.ai.core.bean

import java.io.Serializable

data class OriginInfo(
    val code: String,
    val sign: String
): Serializable {
    /**
     * Prints both values.
     */
    override fun toString(): String {
        return "OriginInfo(code=$code, sign=$sign)"
    }
}
