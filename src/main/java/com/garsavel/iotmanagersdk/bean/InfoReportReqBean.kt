/*
 * Reads the app version, root state, MAC address, build facts, a serial and the uptime once, when
 * an instance is constructed, so those values reflect that moment. Customer, merchant, shop, POS
 * and location fields start null and are left for the caller to set. custTypeId and erpVersion
 * have defaults that can be overwritten.
 */
package com.garsavel.iotmanagersdk.bean

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils

class InfoReportReqBean {
    val appVersion: String = AppUtils.getAppVersionName()
    var custId: String? = null
    var custTypeId: String = "0"
    var erpMerchantDesc: String? = null
    var erpProductType: String? = null
    var erpShopId: String? = null
    var erpShopDesc: String? = null
    var erpVersion: String = AppUtils.getAppVersionName()
    var isDebug: String? = null
    /**
     * Root state is sent as the string "1" or "0", not as a Boolean.
     */
    val isRoot: String = if (DeviceUtils.isDeviceRooted()) "1" else "0"
    /**
     * Falls back to "no_mac" when the library returns an empty value or the text "please open
     * wifi".
     */
    val localMac: String =
        if (!TextUtils.isEmpty(DeviceUtils.getMacAddress()) && "please open wifi" != DeviceUtils.getMacAddress()) {
            DeviceUtils.getMacAddress()
        } else {
            "no_mac"
        }
    val manufacturer: String = Build.MANUFACTURER
    var merchantId: String? = null
    val model: String = Build.MODEL
    val osType: String = "2"
    val osVersionDesc: String = Build.VERSION.RELEASE
    val osVersionNum: String = Build.VERSION.SDK_INT.toString()
    var posId: String? = null
    var province: String? = null
    var rectangle: String? = null
    /**
     * Uses the IMEI when it is non-empty and otherwise the Android ID.
     */
    val sn: String =
        if (TextUtils.isEmpty(PhoneUtils.getIMEI())) DeviceUtils.getAndroidID() else PhoneUtils.getIMEI()
    val terminalType: String = "AGENT_APP"

    /**
     * Device uptime formatted as HH:mm:ss.
     */
    var useTime: String = (SystemClock.elapsedRealtime() / 1000L).let { elapsedSeconds ->
        String.format(
            "%02d:%02d:%02d",
            *arrayOf<Any?>(
                elapsedSeconds / 3600L,
                elapsedSeconds % 3600L / 60L,
                elapsedSeconds % 60L
            )
        )
    }

    var city: String? = null
}
