/*
 * Version-check reply: whether an upgrade is needed, plus its version, remark and download URL.
 */
package com.garsavel.iotmanagersdk.bean

data class AppVersionInfoBean(
    val fullUrl: String,
    val id: Int,
    val needUpgrade: Boolean,
    val remark: String,
    val version: String
)
