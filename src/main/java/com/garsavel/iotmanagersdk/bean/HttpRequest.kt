/*
 * Wraps any request payload in one envelope with device fields and a signature. The MAC, serial,
 * terminal type and timestamp default from the device at construction. createBaseRequest builds an
 * envelope and signs it at once. sign overwrites the sign field from the other fields, so a field
 * changed afterwards needs another sign call. reqData is not part of the signature.
 */
package com.garsavel.iotmanagersdk.bean

import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import draberio.ErpEventReporter
import java.util.Locale

//sdk 统一请求数据类
data class HttpRequest<T>(
    val localMac: String? = if (TextUtils.isEmpty(DeviceUtils.getMacAddress()) || "please open wifi" == DeviceUtils.getMacAddress()) "no_mac" else DeviceUtils.getMacAddress(),
    val reqData: T,
    var sign: String = "",
    val deviceId: String? = null,
    val sn: String = PhoneUtils.getSerial(),
    val terminalId: String? = null,
    val terminalType: String = (ErpEventReporter.reporterLazy.value as ErpEventReporter).countText,
    val timestamp: String = System.currentTimeMillis().toString()
) {
    companion object {
        fun <T> createBaseRequest(t: T): HttpRequest<T> {
            return HttpRequest<T>(reqData = t).apply {
                sign("YOUR_SIGN_KEY")
            }
        }
    }

    // 非空字段按名称排序拼接，Base64 后截至 128 位，再拼接密钥做摘要
    fun sign(key: String) {
        // Only non-empty fields count; each entry keeps a trailing '&' so the entries join without
        // separators.
        val mutableListOf = mutableListOf<String>()
        if (!TextUtils.isEmpty(localMac)) mutableListOf.add("localMac=$localMac&")
        if (!TextUtils.isEmpty(deviceId)) mutableListOf.add("deviceId=$deviceId&")
        if (!TextUtils.isEmpty(timestamp)) mutableListOf.add("timestamp=$timestamp&")
        if (!TextUtils.isEmpty(sn)) mutableListOf.add("sn=$sn&")
        if (!TextUtils.isEmpty(terminalId)) mutableListOf.add("terminalId=$terminalId&")
        if (!TextUtils.isEmpty(terminalType)) mutableListOf.add("terminalType=$terminalType&")

        val length = mutableListOf.size
        val entries = mutableListOf.toTypedArray()
        // The case-insensitive sort gives deviceId, localMac, sn, terminalId, terminalType,
        // timestamp, whatever order they were added in.
        entries.sortWith(String.CASE_INSENSITIVE_ORDER)
        val sb = StringBuilder()
        for (i in 0 until length) sb.append(entries[i])
        // Drops the last entry's trailing '&'; timestamp defaults to a non-empty value, so there
        // is normally at least one entry.
        sb.deleteCharAt(sb.length - 1)
        LogUtils.d("sign = $sb")
        this.sign = Base64.encodeToString(sb.toString().toByteArray(charset("UTF-8")), 2)
        if (this.sign.length > 128) {
            this.sign = this.sign.substring(0, 128)
        }
        // For example, localMac=no_mac&timestamp=5 is Base64-encoded, cut to 128 characters, has
        // the key appended, then is MD5-hashed to lowercase hex.
        this.sign = EncryptUtils.encryptMD5ToString(this.sign + key).lowercase(Locale.getDefault())
    }

    override fun toString(): String {
        return "HttpRequest(localMac=$localMac, reqData=$reqData, sign=$sign, deviceId=$deviceId, sn=$sn, terminalId=$terminalId, terminalType=$terminalType, timestamp=$timestamp)"
    }
}
