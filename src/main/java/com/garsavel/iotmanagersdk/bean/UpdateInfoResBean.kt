/*
 * Carries terminalId, serviceId and deviceId, all three required non-null strings.
 */
package com.garsavel.iotmanagersdk.bean

data class UpdateInfoResBean(
    val terminalId: String,
    val serviceId: String,
    val deviceId: String
)
