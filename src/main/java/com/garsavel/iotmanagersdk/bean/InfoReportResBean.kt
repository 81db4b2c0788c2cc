/*
 * Pairs a deviceId with a terminalId, both required non-null strings.
 */
package com.garsavel.iotmanagersdk.bean

data class InfoReportResBean(
    val deviceId: String,
    val terminalId: String
)
