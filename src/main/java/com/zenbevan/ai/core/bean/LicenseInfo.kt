/*
 * Holds five mutable license values, and any of them may be null.
 */
package com.zenbevan.ai.core.bean

data class LicenseInfo(
    var sn: String?,
    var license: String?,
    var key: String?,
    var checkMode: Int?,
    var permission: String?,
) {
    /**
     * Prints all five properties by name, with null printed for unset ones.
     */
    override fun toString(): String {
        return "LicenseInfo(sn=$sn, license=$license, key=$key, checkMode=$checkMode, permission=$permission)"
    }
}
