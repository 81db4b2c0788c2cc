/*
 * Holds the AD protocol parameters as one mutable singleton and turns them into a SETALL command.
 * Callers set the fields first, then call toWriteEntity. It appends every field in a fixed order,
 * each followed by '#', adds an XOR check value computed over that text, and passes the result
 * through DataConversion.stringToHexString. toString only reports the same fields for logging.
 */
package com.torlafen.data

import com.torlafen.qhlog.QhLog
import com.torlafen.utils.XorVerifyUtils
import com.tscale.tsscale.utils.DataConversion

/**
 * 协议参数模型
 * AD协议 参数存储类
 */
object ProtocolAnalysis {
    var model = 1
    var decimal = 3
    /**
     * Range values are stored as text and appended verbatim, so their exact formatting, for
     * example "15.0", is what goes into the command.
     */
    var maxRange = "15.0"
    var firstRange = "6.0"
    var division1 = 1
    var division2 = 2
    var unit = 0

    // zero
    var autoZeroRange = 3
    var manualZeroRange = 2
    var trackZeroRange = 2

    // 去皮
    var isTare = 1

    // 最小显示
    var miniWeight = "0.100"

    // 标准码重
    var calAdWeight = "10.000"

    // ADC版本号
    var adVersion = "V1.02"

    var protocol = 0

    var outSpeed = 4

    // 通讯延时
    var comWaitTime = 0

    override fun toString(): String {
        return "protocolAnalysis(model='$model', decimal='$decimal', maxRange=$maxRange, firstRange=$firstRange," +
                " division1=$division1," +
                " division2=$division2, unit=$unit, " +
                " autoZeroRange=$autoZeroRange, manualZeroRange=$manualZeroRange, trackZeroRange=$trackZeroRange," +
                " miniWeight= $miniWeight, calAdWeight=$calAdWeight, adVersion= $adVersion, protocol= $protocol , " +
                "outSpeed = $outSpeed comWaitTime = $comWaitTime)"
    }

    /**
     * ASCII模式格式
     * S←SETALL:12345#0.10E#5.0000#3.0000#5#1#0#0#1#1#2#0.030#5.0000#V1.23#
     * 0#1#10#C
     * 最后写入的是16进制
     */
    fun toWriteEntity(): String {
        // The buffer is created outside the try, so whatever was appended before any exception is
        // still hex-encoded and returned at the end.
        val stringBuffer = StringBuffer()
        try {
            stringBuffer.append("SETALL:").apply {
                append(model)
                append("#")

                append(decimal)
                append("#")

                append(maxRange)
                append("#")

                append(firstRange)
                append("#")

                append(division1)
                append("#")

                append(division2)
                append("#")

                append(unit)
                append("#")

                append(autoZeroRange)
                append("#")

                append(manualZeroRange)
                append("#")

                append(trackZeroRange)
                append("#")

                append(isTare)
                append("#")

                append(miniWeight)
                append("#")

                append(calAdWeight)
                append("#")

                append(adVersion)
                append("#")

                append(protocol)
                append("#")

                append(outSpeed)
                append("#")

                append(comWaitTime)
                append("#")

                // The XOR is taken over the UTF-8 bytes of everything built so far, that is
                // "SETALL:" plus all 17 fields with their trailing '#'. It must stay after the
                // last field and before its own append, or the check value would cover the wrong
                // text.
                val string = stringBuffer.toString()
                val xorValue = XorVerifyUtils.xorComputeResult(string.toByteArray(Charsets.UTF_8))
                append(xorValue)
                append("#")

                QhLog.console(2, "$stringBuffer == $xorValue")
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return DataConversion.stringToHexString(stringBuffer.toString())
    }
}
