/*
 * Holds numeric scale settings as a mutable singleton and builds two hex-encoded write commands
 * from them. toWriteEntity joins writeHead and the settings, with '0' digits between them, then
 * appends a two-character digit-sum checksum. calibration builds a CAL command from a weight that
 * is scaled to an integer by the decimal count and zero-padded to seven characters. Both pass
 * their text through DataConversion.stringToHexString.
 */
package com.torlafen.data

import com.tscale.tsscale.utils.DataConversion
import java.math.BigDecimal

object ScaleSettings {
    var readHead = "R"
    var writeHead = "W"
    var speed =0
    var baudtrate =3
    var communicationMode =2
    var protocol =6
    //zero 磁滞范围，即自动清零启动
    var zeroTracking =2
    var decimal =3
    var maxRange =2
    var division =1

    /**
     * Left-pads strValue with '0' until it reaches strLength characters, and returns longer input
     * unchanged; for example ("1050", 7) gives "0001050".
     */
    private fun addZeroForNum(strValue: String, strLength: Int): String {
        var string = strValue
        var strLen = string.length
        while (strLen < strLength) {
            //前面补0
            string = "0$string"
            strLen = string.length
        }
        return string
    }

    /**
     * 校准值写入 Cal
     * @return ASCII 转为16进制后的string
     */
    fun calibration(weightValue: String, decimal: Int): String {
        // 有效值校验
        if (weightValue.toDouble() < 0) {
            // Negative weights yield a single space instead of a hex command; a non-numeric
            // weightValue has already thrown NumberFormatException on the check above.
            return " "
        }
        var bigDecimal: BigDecimal =
            BigDecimal.valueOf(java.lang.Double.valueOf(weightValue) as Double)
        // Scales by 10^decimal and rounds half-up to a whole number; for example "10.5" with
        // decimal 2 gives 1050, then "0001050" and "CAL0001050".
        if (decimal == 0) {
            bigDecimal = bigDecimal.multiply(BigDecimal.ONE).setScale(0, BigDecimal.ROUND_HALF_UP)
        } else if (decimal == 1) {
            bigDecimal = bigDecimal.multiply(BigDecimal.TEN).setScale(0, BigDecimal.ROUND_HALF_UP)
        } else if (decimal == 2) {
            bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(100))
                .setScale(0, BigDecimal.ROUND_HALF_UP)
        } else if (decimal == 3) {
            bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(1000))
                .setScale(0, BigDecimal.ROUND_HALF_UP)
        } else if (decimal == 4) {
            bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(10000))
                .setScale(0, BigDecimal.ROUND_HALF_UP)
        }
        val bigD = addZeroForNum(bigDecimal.toString(), 7)

        val stringBuffer = StringBuffer()
            .append("CAL")
            .append(bigD)
        return DataConversion.stringToHexString(stringBuffer.toString())
    }

    /**
     * 写入格式：写入头 + 各参数 + 两位校验和
     * @return ASCII 转为16进制后的string
     */
    fun toWriteEntity():String {
        val stringBuffer = StringBuffer()
        try {
            stringBuffer.append(writeHead)
                .append(speed)
                .append(baudtrate)
                .append(0)
                .append(communicationMode)
                .append(0)
                .append(protocol)
                .append(0)
                .append(zeroTracking)
                .append(0)
                .append(decimal)
                .append(0)
                .append(maxRange)
                .append(0)
                .append(division)

            //校验和
            val charArray = stringBuffer.toString().toCharArray()
            // Sums every character except writeHead as a single digit, so a multi-digit setting
            // adds each of its digits separately; with the defaults the digits
            // 0,3,0,2,0,6,0,2,0,3,0,2,0,1 sum to 19.
            var verify = 0
            for (i in charArray) {
                if (i.toString() == writeHead) {
                    continue
                }
                verify += Integer.parseInt(i.toString())
            }

            // The first two decimal digits of the sum become the two check characters, so 19 gives
            // '1' then '9'.
            val string = verify.toString()
            val firstCheckValue = string.substring(0, 1)
            val secondCheckValue = string.substring(1, 2)

            stringBuffer
                .append(firstCheckValue)
                .append(secondCheckValue)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return DataConversion.stringToHexString(stringBuffer.toString())
    }

    override fun toString(): String {
        return ("ScaleSettings(readHead='$readHead', writeHead='$writeHead'," +
                " speed=$speed, baudtrate=$baudtrate, communicationMode=$communicationMode," +
                " protocol=$protocol, zeroTracking=$zeroTracking," +
                " decimal=$decimal, maxRange=$maxRange, division=$division)")
    }
}
