/*
 * Computes a running XOR across the array in place and hex-formats the last byte; arrays shorter
 * than two bytes skip the loop and return null.
 */
package com.torlafen.utils

import com.tscale.tsscale.utils.DataConversion

object XorVerifyUtils {

    fun xorComputeResult(intgResult: ByteArray): String? {
        val len = intgResult.size
        for (i in 1 until len step 1) {
            // Each byte becomes the XOR of all bytes up to it, so 01,02,04 becomes 01,03,07 and
            // the result is 07 formatted as hex.
            intgResult[i] = (intgResult[i - 1].toInt() xor intgResult[i].toInt()).toByte()
            if (i == intgResult.size - 1) {
                return DataConversion.byteToHex(intgResult[i])
            }
        }
        return null
    }
}
