/*
 * Wraps a data string with a version field that defaults to "2.0".
 */
package com.garsavel.iotmanagersdk.bean

data class UpdateInfoDataBean(
    val version: String = "2.0",
    val data: String = ""
)
