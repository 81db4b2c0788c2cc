/*
 * Carries one MAC address and its type, and both may be null.
 */
package com.zenbevan.ai.core.bean

class MacAddressRequest(
    var mac_address: String?,
    var mac_type: String?,
)
