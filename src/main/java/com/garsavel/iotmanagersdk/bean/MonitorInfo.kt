/*
 * Holds a resolution string and a main flag, defaulting to empty and false.
 */
package com.garsavel.iotmanagersdk.bean

data class MonitorInfo(
    val resolution: String = "",
    val main: Boolean = false
)
