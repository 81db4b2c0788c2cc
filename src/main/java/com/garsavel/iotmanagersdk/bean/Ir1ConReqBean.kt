package com.garsavel.iotmanagersdk.bean

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Defaults are evaluated per instance, so each request gets its own timestamp and random.
 * terminalId is read from the "garsavel_iot" preferences and is empty until stored there.
 */
data class Ir1ConReqBean(
    val terminalType: String = "AND-SDK",
    val appId: String = "AND-SDK_CONTROL",
    val localMac: String = DeviceUtils.getMacAddress().let { mac ->
        if (!TextUtils.isEmpty(mac) && "please open wifi" != mac) {
            mac
        } else {
            "no_mac"
        }
    },
    val sn: String = PhoneUtils.getSerial(),
    val timestamp: String = System.currentTimeMillis().toString(),
    val random: String = buildString {
        repeat(13) {
            append((0..9).random())
        }
    },
    val terminalId: String = SPUtils.getInstance("garsavel_iot").getString("terminalId", ""),
    val reqData: ReqData? = null
)
