/*
 * Serializable shop name and code, both optional and defaulting to null.
 */
package com.zenbevan.ai.core.bean

import java.io.Serializable

data class ShopInfo(
    var name: String? = null,
    var code: String? = null
):Serializable{
    /**
     * Prints both fields, showing null when unset.
     */
    override fun toString(): String {
        return "ShopInfo(name=$name, code=$code)"
    }
}
