/*
 * Shared scale status; Weight reads decimalCount to decide whether fraction digits count.
 */
package com.torlafen.data

/**
 * [QHADScale]携带收到的天平参数（可根据实际情况设值）
 */
object QHADScale {
    var isStableStatus = false
    var isTaredStatus = false
    var isZeroStatus = false
    var weight: WeightV2? = null
    var decimalCount = 0
}
