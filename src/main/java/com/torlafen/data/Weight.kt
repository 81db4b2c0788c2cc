/*
 * Parses one weight reading from text fields into numbers and status flags, and formats the weight
 * and tare back into text. The constructor records the digit count of the integer part. When
 * QHADScale.decimalCount is positive, it also records the trimmed length of the fraction part of
 * weightStr. weightHandling turns these counts into a zero-filled DecimalFormat pattern, puts the
 * unit in front and appends a sign character.
 */
package com.torlafen.data

import com.torlafen.qhlog.QhLog
import java.text.DecimalFormat

/**
 * 重量实体
 */
class Weight(
    sign: String?,
    isStable: String?,
    isTare: String?,
    isZero: String?,
    weightStr: String?,
    tareStr: String?,
    private val unit: String?
) {
    private val weight = weightStr!!.toDouble()
    private val tare = tareStr!!.toDouble()
    private val positive = sign != "-"
    /**
     * isStable and isZero are true only for "S" and "Z"; isTared is true for anything other than
     * "G", including null.
     */
    val isStable = isStable == "S"
    val isTared = isTare != "G"
    val isZero = isZero == "Z"
    private val weightStrSplit = weightStr!!.split(".").toTypedArray()

    // 整数部分
    private var whole = 0
    // 小数部分
    var decimal = 0

    init {
        try {
            // whole counts the integer digits of the parsed double, so "0012.340" gives 12.34 and
            // whole 2.
            whole = weight.toString().split(".")[0].length
            if (QHADScale.decimalCount > 0) {
                // If weightStr has no '.', this index throws; the catch then leaves decimal at 0.
                val weightStrSplit = weightStrSplit[1]

                //过滤字符串两端的空格
                var startIndex = 0
                var endIndex = weightStrSplit.length - 1
                var isStartNoEmptyChar = false
                while (startIndex <= endIndex) {
                    val isSkipStartChar: Boolean =
                        if (isStartNoEmptyChar) weightStrSplit[endIndex] <= ' ' else weightStrSplit[startIndex] <= ' '
                    if (!isStartNoEmptyChar) {
                        if (!isSkipStartChar) {
                            isStartNoEmptyChar = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (isSkipStartChar) {
                            endIndex--
                        } else {
                            break
                        }
                    }
                }
                val newStr = weightStrSplit.subSequence(startIndex, endIndex + 1).toString()
                decimal = newStr.length
            } else decimal = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 称重数据处理
     * @param isAccepted 是否为正值
     * @param value 重量值
     * @return 单位+重量值+正负号
     */
    private fun weightHandling(isAccepted: Boolean, value: Double): String {
        QhLog.console(1, "Invalid Weight Received")
        val decimalPoint = ""
        val sign = (if (isAccepted) " " else "-") + ""
        val wholeStr = StringBuilder()
        if (whole > 0) {
            var i = 0
            do {
                i++
                wholeStr.append("0")
            } while (i < whole)
        }
        val decimalStr = StringBuilder()
        if (decimal > 0) {
            var i = 0
            do {
                i++
                decimalStr.append("0")
            } while (i < decimal)
        }
        QhLog.console(1, "Whole: $whole Decimal: $decimal")
        var decimalPointIfHasDecimal = decimalPoint
        if (decimal > 0) decimalPointIfHasDecimal = "."
        // For whole 2 and decimal 3 the pattern is "00.000", which formats 12.34 as "12.340". The
        // sign, a space or '-', is then appended, giving unit + "12.340 ".
        val finalIndex =
            DecimalFormat(wholeStr.toString() + decimalPointIfHasDecimal + decimalStr).format(
                value
            ) + sign
        return unit!! + finalIndex
    }

    /**
     * Formats the tare with the weight's own whole and decimal counts, not with digit counts taken
     * from the tare string.
     */
    fun getStringTare(): String {
        val finalTare = weightHandling(positive, tare)
        //去掉末尾的正负号
        return finalTare.substring(0, finalTare.length - 1)
    }

    fun getStringWeight(): String {
        return weightHandling(positive, weight)
    }
}
